package com.dortera.cbpl.bpmn.spi;

/**
 * @name BpmnInitializeSpi
 * @description 编排应用程序初始化流程
 */
public interface BpmnInitializeSpi {

  /**
   * 初始化完成
   *
   * @return boolean
   */
  boolean initializeCompleted();
}
