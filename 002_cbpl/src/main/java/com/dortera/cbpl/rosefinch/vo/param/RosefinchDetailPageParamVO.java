/*
 * Carries the query parameters for the detail rows of one batch-processing log, extending
 * AbstractOrderQueryParam, whose fields Lombok includes in equality and toString.
 */
package com.dortera.cbpl.rosefinch.vo.param;

import com.dortera.yst.common.base.param.AbstractOrderQueryParam;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import javax.validation.constraints.NotNull;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@ApiModel(description = "批处理日志查询")
public class RosefinchDetailPageParamVO extends AbstractOrderQueryParam {
    private static final long serialVersionUID = -6105525656825652361L;

    /**
     * When the object is validated, a null value here is rejected with the message shown.
     */
    @ApiModelProperty(value = "主表id")
    @NotNull(message = "参数错误：日志ID必传")
    private Long masId;

    /**
     * Optional, since it carries no validation constraint.
     */
    @ApiModelProperty(value = "日志行状态")
    private String logStatus;
}
