/*
 * Renders a BotRequest into one markdown-style quoted text block with font tags for the bot
 * notification. It shows mode, type in red and scene from the request, adds the current time and
 * the SkyWalking trace id of the calling thread, and ends with the message groups produced by
 * SnsBotUtil.concat.
 */
package com.dortera.cbpl.sns.bot.service;

import com.dortera.cbpl.sns.bot.domain.BotRequest;
import com.dortera.cbpl.sns.bot.provider.BotMessageBuilder;
import com.dortera.cbpl.sns.bot.util.SnsBotUtil;
import com.dortera.cbpl.tool.core.date.DateUtils;

import org.apache.skywalking.apm.toolkit.trace.TraceContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 默认的消息模板
 */
public class BotMessageDefaultBuilder implements BotMessageBuilder {
    private static final Logger logger = LoggerFactory.getLogger(BotMessageDefaultBuilder.class);

    @Override
    public String templateBuilder(BotRequest request) {
        // Each line starts with a quote marker and ends with a newline; null mode, type or scene
        // print as the text null through string concatenation, and the trace id is read at call
        // time.
        return "> 调用方式：" + request.getSnsMode() + "\n"
                + "> 异常类型：<font color='red'>" + request.getSnsType() + "</font>" + "\n"
                + "> 异常单据类型：" + request.getSnsScene() + "\n"
                + "> 时间：" + DateUtils.nowStr() + "\n"
                + "> TraceID：" + TraceContext.traceId() + "\n"
                + "> 异常信息：" + SnsBotUtil.concat(request.getMessages());
    }
}
