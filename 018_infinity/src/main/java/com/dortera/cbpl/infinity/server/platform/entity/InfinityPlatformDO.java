/*
 * A JPA entity mapped to table sys_infinity_platform, which stores an external platform's server
 * URL, auth method and credentials. @DynamicInsert and @DynamicUpdate make Hibernate write only
 * non-null columns on insert and only changed columns on update. toString prints only the members
 * marked @ToString.Include, so authAccount, description, username, password, loginName, appKey and
 * appSecret never appear in it. equals and hashCode include BaseEntity's fields, and setters
 * return this for chaining.
 */
package com.dortera.cbpl.infinity.server.platform.entity;

import com.dortera.cbpl.tool.db.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * 外部平台
 */
@DynamicInsert
@DynamicUpdate
@Entity
@Table(name = "sys_infinity_platform")
@org.hibernate.annotations.Table(appliesTo = "sys_infinity_platform", comment = "外部平台")
@ApiModel(value = "外部平台")
@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
@ToString(onlyExplicitlyIncluded = true)
public class InfinityPlatformDO extends BaseEntity implements Serializable {

    /**
     * A fixed serialization id, so serialized instances stay compatible while the class shape is
     * unchanged.
     */
    private static final long serialVersionUID = 2780375290214935217L;

    @ApiModelProperty(value = "平台名称")
    @Column(name = "platform_name", length = 64)
    @ToString.Include
    private String platformName;

    @ApiModelProperty(value = "平台编码")
    @Column(name = "platform_code", length = 64)
    @ToString.Include
    private String platformCode;

    @ApiModelProperty(value = "服务url前缀")
    @Column(name = "server_url", length = 255)
    @ToString.Include
    private String serverUrl;

    /**
     * Limited to 32 characters by the column definition.
     */
    @ApiModelProperty(value = "认证方式")
    @Column(name = "auth_method", length = 32)
    @ToString.Include
    private String authMethod;

    /**
     * Basic 或 OAuth2 认证时保存账号的JSON
     */
    @ApiModelProperty(value = "认证账号")
    @Column(name = "auth_account", columnDefinition = "text")
    private String authAccount;

    /**
     * A text column with no length limit, unlike the 64- and 255-character columns around it.
     */
    @ApiModelProperty(value = "文档说明(支持markdown)")
    @Column(name = "description", columnDefinition = "text")
    private String description;

    /**
     * InfinityPlatformServiceImpl.queryOneAuth matches on this column. A blank organisation code
     * in the request matches only rows where this column is null.
     */
    @ApiModelProperty(value = "组织编码")
    @Column(name = "bu_code", length = 64)
    @ToString.Include
    private String buCode;

    /**
     * Individual credential columns, stored apart from the authAccount JSON text above. All are
     * left out of toString.
     */
    @ApiModelProperty(value = "认证账号")
    @Column(name = "username", length = 64)
    private String username;

    @ApiModelProperty(value = "认证密码")
    @Column(name = "password", length = 255)
    private String password;

    @ApiModelProperty(value = "登录名")
    @Column(name = "login_name", length = 64)
    private String loginName;

    @ApiModelProperty(value = "应用key")
    @Column(name = "app_key", length = 255)
    private String appKey;

    /**
     * Stored as given by whatever sets it. This entity applies no encoding.
     */
    @ApiModelProperty(value = "应用密钥")
    @Column(name = "app_secret", length = 255)
    private String appSecret;
}
