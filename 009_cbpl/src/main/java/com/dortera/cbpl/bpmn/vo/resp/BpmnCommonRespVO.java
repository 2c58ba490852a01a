/*
 * Serializable type with no state; its serialized form holds nothing beyond the class.
 */
package com.dortera.cbpl.bpmn.vo.resp;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

/**
 * UDC值（BpmnCommonService的返回类型；无实现、无调用方，故无字段）
 */
@ApiModel(description = "UDC值")
public class BpmnCommonRespVO implements Serializable {

    private static final long serialVersionUID = 1L;
}
