/*
 * Common fields of an E9 response, with failed deciding the outcome from status alone; code and
 * msg are not consulted.
 */
package com.dortera.cbpl.infinity.web.security.service.weaver.domain;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @description: E9 接口返回的公共部分
 */
@Data
@ApiModel(value = "E9返回数据")
public class WeaverRespVO {

    @ApiModelProperty(value = "返回编码")
    private String code;

    @ApiModelProperty(value = "返回信息")
    private String msg;

    @ApiModelProperty(value = "信息展示方式")
    private String msgShowType;

    @ApiModelProperty(value = "是否成功")
    private Boolean status;

    /**
     * status 不为 true 即失败
     */
    public boolean failed() {
        // Boolean.TRUE.equals treats a null status as failure, so a reply without status fails.
        return !Boolean.TRUE.equals(status);
    }
}
