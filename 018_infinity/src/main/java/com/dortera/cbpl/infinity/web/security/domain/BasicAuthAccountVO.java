/*
 * Username and password for Basic authentication, kept as JSON; isEmpty is excluded from JSON so
 * it is not written as a property.
 */
package com.dortera.cbpl.infinity.web.security.domain;

import cn.hutool.core.util.StrUtil;

import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * Basic认证账号（以JSON保存在 authAccount 中）
 */
@Data
@ApiModel(value = "Basic认证账号")
public class BasicAuthAccountVO {

    @ApiModelProperty(value = "认证账号")
    private String username;

    @ApiModelProperty(value = "认证密码")
    private String password;

    /**
     * True when either value is null, empty or whitespace.
     */
    @JsonIgnore
    public boolean isEmpty() {
        return StrUtil.isBlank(username) || StrUtil.isBlank(password);
    }
}
