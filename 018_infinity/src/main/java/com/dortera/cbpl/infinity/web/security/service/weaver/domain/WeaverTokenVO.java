/*
 * E9 token reply: the common response fields plus the token, with equals and hashCode also
 * comparing the inherited fields.
 */
package com.dortera.cbpl.infinity.web.security.service.weaver.domain;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @description: 获取token返回数据
 */
@Data
@ApiModel(value = "E9 token")
@EqualsAndHashCode(callSuper = true)
public class WeaverTokenVO extends WeaverRespVO {

    @ApiModelProperty(value = "访问token")
    private String token;
}
