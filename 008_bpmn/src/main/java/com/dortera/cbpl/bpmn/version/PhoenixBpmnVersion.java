package com.dortera.cbpl.bpmn.version;

import com.dortera.cbpl.tool.version.annotation.PhoenixVersion;

/**
 * @name PhoenixBpmnVersion
 * @description 流程编排组件
 */
@PhoenixVersion(code = "BPMN", description = "流程编排整合方案")
public class PhoenixBpmnVersion {
}
