/*
 * The authentication details that InfinityPlatformServiceImpl.queryOneAuth returns. RouterConvert
 * builds it from the newest live platform matching the platform code and organisation code. When
 * no platform matches, the caller gets null instead of an instance.
 */
package com.dortera.cbpl.infinity.server.platform.vo.resp;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 外部平台认证信息（路由调用）
 */
@Data
@ApiModel(value = "外部平台")
public class InfinityPlatformRespVO {

    @ApiModelProperty(value = "唯一标识")
    private Long id;

    /**
     * Null for a platform matched through a blank organisation code, because that lookup selects
     * rows whose buCode is null.
     */
    @ApiModelProperty(value = "组织编码")
    private String buCode;

    @ApiModelProperty(value = "平台编码")
    private String platformCode;

    @ApiModelProperty(value = "认证账号")
    private String username;

    /**
     * Copied as the converter supplies it. This class neither masks nor encodes the value.
     */
    @ApiModelProperty(value = "认证密码")
    private String password;

    @ApiModelProperty(value = "登录名")
    private String loginName;

    @ApiModelProperty(value = "应用key")
    private String appKey;

    @ApiModelProperty(value = "目标应用key")
    private String targetAppKey;

    @ApiModelProperty(value = "应用密钥")
    private String appSecret;

    @ApiModelProperty(value = "是否加密")
    private String isEncrypt;

    @ApiModelProperty(value = "加密方式")
    private String encryptMethod;

    @ApiModelProperty(value = "会话id")
    private String sid;

    @ApiModelProperty(value = "备注")
    private String remark;
}
