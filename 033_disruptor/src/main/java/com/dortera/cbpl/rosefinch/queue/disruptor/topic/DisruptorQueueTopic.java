/*
 * Mutable ring buffer event carrying a task's parameters, work to run and tenant; Lombok generates
 * its accessors.
 */
package com.dortera.cbpl.rosefinch.queue.disruptor.topic;

import com.dortera.cbpl.rosefinch.data.vo.param.RosefinchInstanceSaveParamVO;
import lombok.Data;

import java.util.Map;

@Data
public class DisruptorQueueTopic {

    private Map<String, String> parentMdc;

    private RosefinchInstanceSaveParamVO instance;


    private Runnable runnable;

    private String tenantCode;


    /**
     * Throws NullPointerException if instance was never set.
     */
    public String getTaskCode(){
        return instance.getTaskCode();
    }
}
