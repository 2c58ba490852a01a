/*
 * OAuth 2.0 client credentials and token address, kept as JSON.
 */
package com.dortera.cbpl.infinity.web.security.domain;

import cn.hutool.core.util.StrUtil;

import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * OAuth2.0认证账号（以JSON保存在 authAccount 中）
 */
@Data
@ApiModel(value = "OAuth2.0认证账号")
public class OAuth2AccountVO {

    @ApiModelProperty(value = "获取token地址")
    private String tokenUrl;

    @ApiModelProperty(value = "客户端ID")
    private String clientId;

    @ApiModelProperty(value = "客户端密钥")
    private String clientSecret;

    /**
     * Only the client id and secret are checked; a blank tokenUrl alone does not make the account
     * empty, and isEmpty is excluded from JSON.
     */
    @JsonIgnore
    public boolean isEmpty() {
        return StrUtil.isBlank(clientId) || StrUtil.isBlank(clientSecret);
    }
}
