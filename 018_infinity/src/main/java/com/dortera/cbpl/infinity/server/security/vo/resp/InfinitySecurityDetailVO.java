package com.dortera.cbpl.infinity.server.security.vo.resp;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

/**
 * 接口认证方式扩展表(用于动态数据持久化) VO类
 */
@Data
@ApiModel(value="接口认证方式扩展表(用于动态数据持久化)")
public class InfinitySecurityDetailVO {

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

    /**
     * 状态：1 启用，0 禁用
     */
    @ApiModelProperty(value = "状态：1 启用，0 禁用")
    private String status;

    /**
     * 租户ID
     */
    @ApiModelProperty(value = "租户ID")
    private Long tenantId;

    /**
     * 备注
     */
    @ApiModelProperty(value = "备注")
    private String remark;

    /**
     * 记录创建者id
     */
    @ApiModelProperty(value = "记录创建者id")
    private Long createUserId;

    /**
     * 记录创建者
     */
    @ApiModelProperty(value = "记录创建者")
    private String creator;

    /**
     * 记录创建时间
     */
    @ApiModelProperty(value = "记录创建时间")
    private LocalDateTime createTime;

    /**
     * 记录最后更新者id
     */
    @ApiModelProperty(value = "记录最后更新者id")
    private Long modifyUserId;

    /**
     * 记录最后更新者
     */
    @ApiModelProperty(value = "记录最后更新者")
    private String updater;

    /**
     * 记录最后更新时间
     */
    @ApiModelProperty(value = "记录最后更新时间")
    private LocalDateTime modifyTime;

    /**
     * 删除标记
     */
    @ApiModelProperty(value = "删除标记")
    private Integer deleteFlag;
}
