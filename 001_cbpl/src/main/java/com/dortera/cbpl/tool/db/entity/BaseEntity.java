/*
 * Gives every subclass entity the same columns: a generated id, tenant id, creator and updater ids
 * and names, creation and modification times, a delete flag, a remark and a JSON string of custom
 * fields. The id comes from the generator class whose name IdGeneratorStrategy.DEFAULT holds. The
 * Hibernate filter filterByTenantId, once enabled on a session with a tenant_id parameter, limits
 * queries to rows whose tenant_id equals it. Hibernate fills createTime on insert and modifyTime
 * when the row is written. Setters return this so calls can be chained.
 */
package com.dortera.cbpl.tool.db.entity;

import com.dortera.cbpl.tool.db.constant.IdGeneratorStrategy;

import java.io.Serializable;
import java.time.LocalDateTime;

import javax.persistence.Column;
import javax.persistence.EntityListeners;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

import org.hibernate.annotations.Comment;
import org.hibernate.annotations.CreationTimestamp;
import org.hibernate.annotations.Filter;
import org.hibernate.annotations.FilterDef;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.ParamDef;
import org.hibernate.annotations.UpdateTimestamp;
import org.springframework.data.jpa.domain.support.AuditingEntityListener;

/**
 * 实体类基类
 */
@Filter(
        name = "filterByTenantId"
)
@FilterDef(
        name = "filterByTenantId",
        defaultCondition = ":tenant_id = tenant_id",
        parameters = {@ParamDef(name = "tenant_id", type = "long")}
)
@EntityListeners(AuditingEntityListener.class)
@MappedSuperclass
public abstract class BaseEntity implements Serializable {

    /**
     * 唯一标识
     */
    @Id
    @GenericGenerator(name = "phoenix-id", strategy = IdGeneratorStrategy.DEFAULT)
    @GeneratedValue(strategy = GenerationType.AUTO, generator = "phoenix-id")
    @Comment("唯一标识")
    @Column
    private Long id;

    /**
     * 租户ID
     */
    @Comment("租户ID")
    @Column(updatable = false)
    private Long tenantId;

    /**
     * 记录创建者 user id
     */
    @Comment("记录创建者ID")
    @Column(updatable = false)
    private Long createUserId;

    /**
     * 记录创建者
     */
    @Comment("记录创建者")
    @Column
    private String creator;

    /**
     * 记录创建时间
     */
    @CreationTimestamp
    @Comment("记录创建时间")
    @Column(updatable = false)
    private LocalDateTime createTime;

    /**
     * 记录最后更新者 user id
     */
    @Comment("记录最后更新者ID")
    @Column
    private Long modifyUserId;

    /**
     * 记录最后更新者
     */
    @Comment("记录最后更新者")
    @Column
    private String updater;

    /**
     * 记录最后更新时间
     */
    @UpdateTimestamp
    @Comment("记录最后更新时间")
    @Column
    private LocalDateTime modifyTime;

    /**
     * 删除标记
     */
    @Comment("删除标记")
    @Column
    private Integer deleteFlag = 0;

    /**
     * 备注
     */
    @Comment("备注")
    @Column
    private String remark;

    /**
     * 自定义字段(JSON字符串)
     */
    @Comment("自定义字段(JSON字符串)")
    @Column
    private String customFields;

    // Null on a new instance until an id is assigned.
    public Long getId() {
        return id;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public Long getCreateUserId() {
        return createUserId;
    }

    public String getCreator() {
        return creator;
    }

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public Long getModifyUserId() {
        return modifyUserId;
    }

    public String getUpdater() {
        return updater;
    }

    public LocalDateTime getModifyTime() {
        return modifyTime;
    }

    // A new instance starts at 0; no other value is given a meaning here.
    public Integer getDeleteFlag() {
        return deleteFlag;
    }

    public String getRemark() {
        return remark;
    }

    public String getCustomFields() {
        return customFields;
    }

    // Returns BaseEntity, so a chain started on a subclass has the BaseEntity type after any of
    // these setters and needs a cast to reach subclass setters.
    public BaseEntity setId(final Long id) {
        this.id = id;
        return this;
    }

    // tenantId is not updatable, so a value changed after insert is not written by later updates.
    public BaseEntity setTenantId(final Long tenantId) {
        this.tenantId = tenantId;
        return this;
    }

    // createUserId is not updatable either; only the value present at insert is stored.
    public BaseEntity setCreateUserId(final Long createUserId) {
        this.createUserId = createUserId;
        return this;
    }

    public BaseEntity setCreator(final String creator) {
        this.creator = creator;
        return this;
    }

    // Hibernate sets createTime itself on insert and the column is excluded from updates.
    public BaseEntity setCreateTime(final LocalDateTime createTime) {
        this.createTime = createTime;
        return this;
    }

    public BaseEntity setModifyUserId(final Long modifyUserId) {
        this.modifyUserId = modifyUserId;
        return this;
    }

    public BaseEntity setUpdater(final String updater) {
        this.updater = updater;
        return this;
    }

    // Hibernate replaces this with the current time when the entity is written, so a value set
    // here is not what gets stored.
    public BaseEntity setModifyTime(final LocalDateTime modifyTime) {
        this.modifyTime = modifyTime;
        return this;
    }

    public BaseEntity setDeleteFlag(final Integer deleteFlag) {
        this.deleteFlag = deleteFlag;
        return this;
    }

    public BaseEntity setRemark(final String remark) {
        this.remark = remark;
        return this;
    }

    // Stored as given; nothing here checks that the text is valid JSON.
    public BaseEntity setCustomFields(final String customFields) {
        this.customFields = customFields;
        return this;
    }
}
