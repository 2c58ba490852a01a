/*
 * Carries the fields a caller sends to save a security record: its id, platform code, folder id,
 * API code, the client key pair, the server public key and the server secret. Lombok @Data
 * generates accessors, equals, hashCode and toString, and the Swagger annotations describe each
 * field.
 */
package com.dortera.cbpl.infinity.server.security.vo.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * Unlike the detail view, it has no status, tenant, remark, audit or delete-flag fields, so those
 * cannot be set through this object.
 */
@Data
@ApiModel(value="接口认证方式扩展表(用于动态数据持久化)")
public class InfinitySecuritySaveParamVO{
    /**
     * 唯一标识
     */
    @ApiModelProperty(value = "唯一标识")
    private Long id;

    /**
     * 平台编码
     */
    @ApiModelProperty(value = "平台编码")
    private String platformCode;

    /**
     * 分组id
     */
    @ApiModelProperty(value = "分组id")
    private Long folderId;

    /**
     * 接口编码
     */
    @ApiModelProperty(value = "接口编码")
    private String apiCode;

    /**
     * 客户端公钥
     */
    @ApiModelProperty(value = "客户端公钥")
    private String localPublicKey;

    /**
     * 客户端私钥
     */
    @ApiModelProperty(value = "客户端私钥")
    private String localPrivateKey;

    /**
     * 服务端公钥
     */
    @ApiModelProperty(value = "服务端公钥")
    private String serverPublicKey;

    /**
     * 服务端密钥
     */
    @ApiModelProperty(value = "服务端密钥")
    private String serverSecret;
}
