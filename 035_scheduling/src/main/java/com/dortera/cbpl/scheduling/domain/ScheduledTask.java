/*
 * Holds one scheduled job's id, name, code and a Spring TriggerTask, built through the Lombok
 * builder. setTrigger fills the TriggerTask so that each run looks up a bean by class name, finds
 * its no-argument method by name and invokes it through reflection, while the next fire time comes
 * from a cron expression.
 */
package com.dortera.cbpl.scheduling.domain;

import com.dortera.cbpl.tool.extra.spring.SpringUtils;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.lang.reflect.Method;

import lombok.Builder;
import lombok.Data;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.scheduling.config.TriggerTask;
import org.springframework.scheduling.support.CronTrigger;
import org.springframework.util.ReflectionUtils;

/**
 * 任务管理
 */
@Data
@Builder
@ApiModel("任务管理")
public class ScheduledTask {
    private static final Logger logger = LoggerFactory.getLogger(ScheduledTask.class);

    @ApiModelProperty("任务ID")
    private Long taskId;

    @ApiModelProperty("任务名称")
    private String taskName;

    @ApiModelProperty("任务编码")
    private String taskCode;

    @ApiModelProperty("触发任务")
    private TriggerTask triggerTask;


    public ScheduledTask setTrigger(String className, String methodName, String cron) {
        triggerTask = new TriggerTask(() -> {
            // 获取定时任务实例
            Object bean = SpringUtils.getClassBean(className);
            // 获取实例的方法
            Method method = ReflectionUtils.findMethod(bean.getClass(), methodName);
            // 调用方法
            ReflectionUtils.invokeMethod(method, bean);
        }, triggerContext -> {
            // The cron string is parsed on every next-time request, so a malformed expression
            // throws here when the scheduler asks, not when setTrigger is called.
            CronTrigger trigger = new CronTrigger(cron);
            return trigger.nextExecutionTime(triggerContext);
        });

        return this;
    }


}
