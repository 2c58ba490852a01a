/*
 * Defines the tag string that marks scheduled process tasks.
 */
package com.dortera.cbpl.bpmn.constant;

/**
 * 流程定时任务Tag标记
 */
public interface BpmnScheduleTag {

    String SCHEDULE_BPMN_TASK_TAG = "ST_BPMN";
}
