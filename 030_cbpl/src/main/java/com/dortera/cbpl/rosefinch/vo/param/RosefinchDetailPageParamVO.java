/*
 * Carries a detail-log query, adding a required parent log id and a status filter to the inherited
 * order query parameters.
 */
package com.dortera.cbpl.rosefinch.vo.param;

import com.elitescloud.boot.common.param.AbstractOrderQueryParam;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import javax.validation.constraints.NotNull;

/**
 * 批处理日志明细表 参数
 *
 */
@Data
@ApiModel(description = "批处理日志查询")
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class RosefinchDetailPageParamVO extends AbstractOrderQueryParam {

    /**
     * Bean validation rejects a null id with this message, so each query names one parent log.
     */
    @NotNull(message = "参数错误：日志ID必传")
    @ApiModelProperty("主表id")
    private Long masId;

    /**
     * Has no constraint, so it may be null.
     */
    @ApiModelProperty("日志行状态")
    private String logStatus;


}
