/*
 * Maps one row of sys_infinity_account to an entity that adds tenant, credential, intercept-path,
 * platform, tag and status columns to the common BaseEntity fields. @DynamicInsert and
 * @DynamicUpdate make Hibernate leave null fields out of inserts and unchanged fields out of
 * updates, so a partly filled instance writes only the columns it sets. Lombok supplies accessors
 * whose setters return this for chaining, and equals/hashCode that also compare the BaseEntity
 * fields.
 */
package com.dortera.cbpl.infinity.server.account.entity;

import com.dortera.cbpl.tool.db.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * 对外提供接口的认证账号 sys_infinity_account
 */
@DynamicInsert
@DynamicUpdate
@Entity
@Table(name = "sys_infinity_account")
@org.hibernate.annotations.Table(appliesTo = "sys_infinity_account", comment = "对外提供接口的认证账号")
@ApiModel(value = "对外提供接口的认证账号")
@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
public class InfinityAccountDO extends BaseEntity implements Serializable {

    /**
     * Fixed serialization id, so a recompile alone does not change the class identity; changing it
     * makes earlier serialized instances unreadable.
     */
    private static final long serialVersionUID = 990846881582855895L;
    /**
     * 所属租户
     */
    @ApiModelProperty(value = "所属租户")
    @Column(name = "belong_tenant", nullable = true, length = 20)
    private Long belongTenant;

    /**
     * 认证账号
     */
    @ApiModelProperty(value = "认证账号")
    @Column(name = "username", nullable = true, length = 64)
    private String username;

    /**
     * 认证密码
     */
    @ApiModelProperty(value = "认证密码")
    @Column(name = "password", nullable = true, length = 64)
    private String password;

    /**
     * 拦截地址：逗号分隔
     */
    @ApiModelProperty(value = "拦截地址：逗号分隔")
    @Column(name = "intercept_uri", nullable = true, length = 255)
    private String interceptUri;

    /**
     * 平台编码：wms、boh、美团、旺店通等
     */
    @ApiModelProperty(value = "平台编码：wms、boh、美团、旺店通等")
    @Column(name = "platform_code", nullable = true, length = 64)
    private String platformCode;

    /**
     * 自定义标签
     */
    @ApiModelProperty(value = "自定义标签")
    @Column(name = "tags", nullable = true, length = 255)
    private String tags;

    /**
     * 状态：1 启用，0 禁用
     */
    @ApiModelProperty(value = "状态：1 启用，0 禁用")
    @Column(name = "status", nullable = true, length = 1)
    private String status;

}
