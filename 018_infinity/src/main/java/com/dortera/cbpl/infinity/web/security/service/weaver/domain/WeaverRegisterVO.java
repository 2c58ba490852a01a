/*
 * Holds the registration reply, adding secret and system public key fields to the common response
 * fields.
 */
package com.dortera.cbpl.infinity.web.security.service.weaver.domain;

import cn.hutool.core.util.StrUtil;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @description: 注册返回数据, 注意E9 回传 secrit(录入)  E10 回传 secret(录入)
 */
@Data
@ApiModel(value = "许可证注册")
@EqualsAndHashCode(callSuper = true)
public class WeaverRegisterVO extends WeaverRespVO {

    @ApiModelProperty(value = "秘钥信息")
    private String secrit;

    @ApiModelProperty(value = "秘钥信息")
    private String secret;

    @ApiModelProperty(value = "系统公钥信息")
    private String spk;

    @JsonProperty
    public String getSecret() {
        // Prefers secrit when it is not blank, else uses secret; with secrit null and secret "k"
        // the result is "k", so both spellings read the same.
        return StrUtil.blankToDefault(this.secrit, secret);
    }
}
