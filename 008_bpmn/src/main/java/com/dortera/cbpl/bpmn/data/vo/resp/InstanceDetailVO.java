/*
 * Adds no fields to the logging module's class of the same simple name, so it is extended by its
 * fully qualified name.
 */
package com.dortera.cbpl.bpmn.data.vo.resp;

import io.swagger.annotations.ApiModel;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 流程编排执行实例的系统日志明细：与系统日志明细相同的字段
 */
@ApiModel("流程编排执行实例 - 日志明细")
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class InstanceDetailVO extends com.dortera.cbpl.logging.syslog.vo.resp.InstanceDetailVO {

    private static final long serialVersionUID = 1L;
}
