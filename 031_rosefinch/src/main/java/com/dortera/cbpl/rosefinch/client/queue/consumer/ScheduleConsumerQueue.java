package com.dortera.cbpl.rosefinch.client.queue.consumer;

import cn.hutool.core.util.StrUtil;

import com.dortera.cbpl.rosefinch.client.constant.ScheduleClientConstant;
import com.dortera.cbpl.rosefinch.client.queue.producer.message.TaskInfo;
import com.dortera.cbpl.rosefinch.client.queue.producer.message.TaskMessage;
import com.dortera.cbpl.rosefinch.common.queue.ConsumerQueue;
import com.dortera.cbpl.tool.extra.spring.SpringUtils;
import com.dortera.cbpl.unicom.annotation.UnicomTag;

import java.lang.reflect.Method;

import org.springframework.stereotype.Component;
import org.springframework.util.ReflectionUtils;

/**
 * Runs REFLECT tasks, which ConsumerWrapper hands on under the tag "__SCHEDULE": the bean of the
 * task's class gets its method called, with no argument when methodArgs is null (or the text
 * null/undefined), otherwise with methodArgs as its one String argument.
 */
@Component
@UnicomTag(ScheduleClientConstant.SCHEDULE_CONSUMER_TAG)
public class ScheduleConsumerQueue implements ConsumerQueue {

    @Override
    public void run(TaskMessage consumerMono) {
        TaskInfo taskInfo = consumerMono.getHeader().getTaskInfo();
        Object bean = SpringUtils.getClassBean(taskInfo.getClassName());
        if (StrUtil.isNullOrUndefined(taskInfo.getMethodArgs())) {
            Method method = ReflectionUtils.findMethod(bean.getClass(), taskInfo.getMethod());
            ReflectionUtils.invokeMethod(method, bean);
        } else {
            Method method = ReflectionUtils.findMethod(bean.getClass(), taskInfo.getMethod(), String.class);
            ReflectionUtils.invokeMethod(method, bean, taskInfo.getMethodArgs());
        }
    }
}
