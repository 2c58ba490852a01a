/*
 * Request body naming one approval instance by id; Lombok generates accessors, equality and
 * toString.
 */
package com.dortera.cbpl.bpmn.vo.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <pre>
 * 说明: 审批相关参数
 * </pre>
 */
@ApiModel("审批参数")
@Data
public class BpmnParamVO {

    @ApiModelProperty("审批实例id")
    private Long bpmnInstId;
}
