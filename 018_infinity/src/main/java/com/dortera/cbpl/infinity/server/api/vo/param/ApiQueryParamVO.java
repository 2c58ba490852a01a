/*
 * Query filter for listing apis; platformCode is required under bean validation, though the
 * repository filter skips it when blank.
 */
package com.dortera.cbpl.infinity.server.api.vo.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

@Data
@ApiModel(value = "接口定义")
public class ApiQueryParamVO {

    @ApiModelProperty(value = "平台编码")
    @NotBlank(message = "平台编码必填")
    private String platformCode;
}
