/*
 * Query parameters for paging batch-processing logs: paging and ordering come from
 * AbstractOrderQueryParam, with an extra log-type filter.
 */
package com.dortera.cbpl.rosefinch.vo.param;

import com.dortera.yst.common.base.param.AbstractOrderQueryParam;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@ApiModel(description = "批处理日志分页查询")
public class RosefinchPageParamVO extends AbstractOrderQueryParam {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "日志类型")
    private String logType;
}
