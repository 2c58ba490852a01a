/*
 * JPA mapped superclass with no table of its own. It gives every business entity a
 * database-generated id plus the shared tenant, audit, logical-delete, version and data-security
 * columns. Hibernate fills createTime on insert and modifyTime on each update.
 */
package com.dortera.yst.common.base;

import lombok.Data;
import org.hibernate.annotations.Comment;
import org.hibernate.annotations.CreationTimestamp;
import org.hibernate.annotations.UpdateTimestamp;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;
import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * Common columns of the business tables: id, tenant, audit and data-security fields.
 */
@Data
@MappedSuperclass
public abstract class BaseModel implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * IDENTITY generation: the database assigns id on insert, so it stays null until the entity is
     * persisted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Comment("记录唯一ID")
    private Long id;

    @Comment("租户ID")
    @Column
    private Long tenantId;

    @Comment("备注")
    @Column
    private String remark;

    /**
     * updatable = false keeps the creator columns fixed after insert, even if a later update
     * changes the fields.
     */
    @Comment("记录创建者ID")
    @Column(updatable = false)
    private Long createUserId;

    @Comment("记录创建者")
    @Column(updatable = false)
    private String creator;

    /**
     * Hibernate sets this at insert time, overwriting any value the caller put in.
     */
    @CreationTimestamp
    @Comment("记录创建时间")
    @Column(updatable = false)
    private LocalDateTime createTime;

    @Comment("记录最后更新者ID")
    @Column
    private Long modifyUserId;

    @Comment("记录最后更新者")
    @Column
    private String updater;

    /**
     * Refreshed by Hibernate on every update flush.
     */
    @UpdateTimestamp
    @Comment("记录最后更新时间")
    @Column
    private LocalDateTime modifyTime;

    /**
     * A new record is not deleted: the list queries keep only rows with 0.
     */
    @Comment("逻辑删除，0：未删除，1：已删除")
    @Column
    private Integer deleteFlag = 0;

    @Comment("锁版本")
    @Column
    private Integer auditDataVersion;

    @Comment("sec_bu_id")
    @Column
    private Long secBuId;

    @Comment("sec_user_id")
    @Column
    private Long secUserId;

    @Comment("sec_ou_id")
    @Column
    private Long secOuId;

    @Comment("所属组织ID")
    @Column
    private Long belongOrgId;

    @Comment("租户组织ID")
    @Column
    private Long tenantOrgId;
}
