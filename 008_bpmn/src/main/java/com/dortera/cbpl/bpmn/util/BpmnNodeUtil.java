package com.dortera.cbpl.bpmn.util;

import com.yomahub.liteflow.core.NodeComponent;

import java.util.List;

/**
 * @name BpmnNodeUtil
 * @description 编排节点工具
 */
public class BpmnNodeUtil {

  private static final List<String> NODE_BOUNDARY =
      List.of("__start", "__end");

  /**
   * 业务组件
   *
   * @param cmp 节点组件
   * @return boolean
   */
  public static boolean bizComponent(NodeComponent cmp) {
    // Nodes other than __start and __end count as business components.
    return !NODE_BOUNDARY.contains(cmp.getNodeId());
  }
}
