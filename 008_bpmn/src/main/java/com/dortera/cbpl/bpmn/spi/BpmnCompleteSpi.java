package com.dortera.cbpl.bpmn.spi;

import com.dortera.cbpl.bpmn.data.vo.resp.TaskInstanceRespVO;

/**
 * @name BpmnCompleteSpi
 * @description 编排流程完成监听器<br>
 * <p/>
 * 说明：该接口扩展的核心流程为整个编排实例的入口和出口
 * </p>
 */
public interface BpmnCompleteSpi {

  /**
   * @param instance 任务实例
   * @description 开始
   */
  void start(TaskInstanceRespVO instance);

  /**
   * @param instance 任务实例
   * @param throwable 抛出异常
   * @description 完成
   */
  void whenComplete(TaskInstanceRespVO instance, Throwable throwable);
}
