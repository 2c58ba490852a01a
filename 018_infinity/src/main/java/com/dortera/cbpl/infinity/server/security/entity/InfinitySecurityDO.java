/*
 * Maps one row of sys_infinity_security_storage: the platform, folder and interface codes, the
 * client and server keys and a status flag, with id, tenant and audit columns inherited from
 * BaseEntity. Hibernate writes only non-null columns on insert and only changed columns on update.
 * Lombok generates the remaining accessors, and the hand-written ones here take precedence.
 * Equality also compares the superclass fields, and toString shows only the fields marked for
 * inclusion.
 */
package com.dortera.cbpl.infinity.server.security.entity;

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
 * <p> 接口认证方式扩展表(用于动态数据持久化) 数据源实体定义 </p>
 *
 */
@DynamicInsert
@DynamicUpdate
@Entity
@Table(name = "sys_infinity_security_storage")
@org.hibernate.annotations.Table(appliesTo = "sys_infinity_security_storage", comment = "接口认证方式扩展表(用于动态数据持久化)")
@ApiModel("接口认证方式扩展表(用于动态数据持久化)")
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = true)
@ToString(onlyExplicitlyIncluded = true)
public class InfinitySecurityDO extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 2423589442395299156L;

    /**
     * Platform and interface codes are limited to 64 characters by the column definition.
     */
    @ApiModelProperty("平台编码")
    @Column(name = "platform_code", length = 64)
    @ToString.Include
    private String platformCode;

    @ApiModelProperty("分组id")
    @Column(name = "folder_id", length = 20)
    @ToString.Include
    private Long folderId;

    @ApiModelProperty("接口编码")
    @Column(name = "api_code", length = 64)
    @ToString.Include
    private String apiCode;

    /**
     * Keys are stored in text columns and carry no length attribute, unlike the 64-character
     * codes.
     */
    @ApiModelProperty("客户端公钥")
    @Column(name = "local_public_key", columnDefinition = "text")
    @ToString.Include
    private String localPublicKey;

    /**
     * Left out of toString, as is the server secret below, so printing the entity shows neither
     * value.
     */
    @ApiModelProperty("客户端私钥")
    @Column(name = "local_private_key", columnDefinition = "text")
    @ToString.Exclude
    private String localPrivateKey;

    @ApiModelProperty("服务端公钥")
    @Column(name = "server_public_key", columnDefinition = "text")
    @ToString.Include
    private String serverPublicKey;

    @ApiModelProperty("服务端密钥")
    @Column(name = "server_secret", columnDefinition = "text")
    @ToString.Exclude
    private String serverSecret;

    /**
     * 状态：1 启用，0 禁用（启用/禁用接口写入）
     */
    @ApiModelProperty("状态")
    @Column(name = "status", length = 1)
    @ToString.Include
    private String status;

    public String getPlatformCode() {
        return this.platformCode;
    }

    public Long getFolderId() {
        return this.folderId;
    }

    public String getApiCode() {
        return this.apiCode;
    }

    public String getLocalPublicKey() {
        return this.localPublicKey;
    }

    public String getLocalPrivateKey() {
        return this.localPrivateKey;
    }

    public String getServerPublicKey() {
        return this.serverPublicKey;
    }

    public String getServerSecret() {
        return this.serverSecret;
    }

    /**
     * Setters return this, matching the chain accessors, so calls can be chained as in new
     * InfinitySecurityDO().setApiCode(code).setFolderId(1L). The converter ignores the return
     * value.
     */
    public InfinitySecurityDO setPlatformCode(final String platformCode) {
        this.platformCode = platformCode;
        return this;
    }

    public InfinitySecurityDO setFolderId(final Long folderId) {
        this.folderId = folderId;
        return this;
    }

    public InfinitySecurityDO setApiCode(final String apiCode) {
        this.apiCode = apiCode;
        return this;
    }

    public InfinitySecurityDO setLocalPublicKey(final String localPublicKey) {
        this.localPublicKey = localPublicKey;
        return this;
    }

    public InfinitySecurityDO setLocalPrivateKey(final String localPrivateKey) {
        this.localPrivateKey = localPrivateKey;
        return this;
    }

    public InfinitySecurityDO setServerPublicKey(final String serverPublicKey) {
        this.serverPublicKey = serverPublicKey;
        return this;
    }

    public InfinitySecurityDO setServerSecret(final String serverSecret) {
        this.serverSecret = serverSecret;
        return this;
    }
}
