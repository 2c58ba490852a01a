package com.dortera.cbpl.bpmn.spi;

import java.util.List;

/**
 * @name BpmnContextSpi
 * @description 自定义组件上下文扩展
 */
public interface BpmnContextSpi {

  /**
   * @return 上下文类型列表
   * @description 额外上下文
   */
  List<Class<?>> extraContext();
}
