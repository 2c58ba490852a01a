/*
 * Turns a task message and an exception into a bot alert. push wraps the payload in a BotRequest
 * and passes it, the exception and getDefaultTemplate to BotSender. The template sets the request
 * title and renders tenant, message id, three timestamps, trace id, batch counts and error
 * messages as quote lines.
 */
package com.dortera.cbpl.rosefinch.client.util;

import cn.hutool.core.date.DateUtil;

import com.dortera.cbpl.rosefinch.client.constant.RosefinchType;
import com.dortera.cbpl.rosefinch.client.queue.producer.dto.InstanceDTO;
import com.dortera.cbpl.rosefinch.client.queue.producer.message.TaskMessage;
import com.dortera.cbpl.sns.bot.domain.BotRequest;
import com.dortera.cbpl.sns.bot.util.BotSender;
import com.dortera.cbpl.sns.bot.util.SnsBotUtil;

import java.time.LocalDateTime;

public class InstanceBotUtil {

    public static <T extends TaskMessage> void push(T payload, Exception e) {
        // Messages whose warnFlag is false are dropped without sending anything.
        if (payload.warnFlag()) {
            BotSender.push(() -> {
                BotRequest request = new BotRequest();
                request.setExtObj(payload);
                return request;
            }, e, InstanceBotUtil::getDefaultTemplate);
        }
    }

    public static boolean match(BotRequest request) {
        return request.getExtObj() instanceof TaskMessage;
    }

    public static String getDefaultTemplate(BotRequest request) {
        // Requests whose extra object is not a TaskMessage get an empty string, so this template
        // only formats task alerts.
        if (match(request)) {
            TaskMessage message = request.resolveExtObj(TaskMessage.class);
            InstanceDTO instanceDTO = message.getInstanceDTO();
            // The title is the task name with its code in parentheses, e.g. name Sync and code 42
            // give Sync(42).
            request.setSnsTitle(message.getTaskName() + "(" + message.getTaskCode() + ")");
            return "> 消息来源：任务中心(" + message.getTenantCode() + ")\n" +
                    "> MessageId：" + message.getMessageId() + "\n" +
                    "> 请求时间：" + format(instanceDTO.getStartTime()) + "\n" +
                    "> 执行时间：" + format(instanceDTO.getExecuteTime()) + "\n" +
                    "> 结束时间：" + format(instanceDTO.getEndTime()) + "\n" +
                    "> TraceID：" + instanceDTO.getTraceId() + "\n" +
                    batchTypeMessage(message.getTaskType(), instanceDTO) +
                    "> 异常信息：" + SnsBotUtil.concat(request.getMessages());
        }
        return "";
    }

    private static String format(LocalDateTime localDateTime) {
        // Formats to millisecond precision on a 24-hour clock.
        return DateUtil.format(localDateTime, "yyyy-MM-dd HH:mm:ss.SSS");
    }

    private static String batchTypeMessage(Integer taskType, InstanceDTO instanceDTO) {
        // Only tasks whose type equals the BATCH code get the success/fail/total line, e.g.
        // 8/2/10; other types add nothing.
        if (RosefinchType.BATCH.getCode().compareTo(taskType) == 0) {
            return "> 处理结果：成功/失败/总数 => " + instanceDTO.getSuccessCount() + "/" + instanceDTO.getFailCount() + "/" + instanceDTO.getTotalCount() + "\n";
        } else {
            return "";
        }
    }

}
