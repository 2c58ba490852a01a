package com.dortera.cbpl.sns.bot.util;

import cn.hutool.core.collection.ListUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import com.dortera.cbpl.sns.bot.domain.BotMessage;
import com.dortera.cbpl.sns.bot.domain.BotRequest;
import com.dortera.cbpl.sns.bot.provider.BotMessageBuilder;
import com.dortera.cbpl.sns.bot.service.BotMessageDefaultBuilder;
import com.dortera.cbpl.tool.extra.spring.SpringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 机器人告警：把请求按模板（未指定时用默认模板）做成 markdown 消息，推送到 cbpl.sns.bot.webhook 指定的机器人地址。
 * The request is built at once, on the calling thread. A failed push is only logged, so an alert
 * never breaks its caller.
 */
public class BotSender {

    private static final Logger logger = LoggerFactory.getLogger(BotSender.class);

    /**
     * 机器人地址的配置项
     */
    public static final String WEBHOOK_KEY = "cbpl.sns.bot.webhook";

    private BotSender() {
    }

    /**
     * Pushes the request with the default template (BotMessageDefaultBuilder).
     */
    public static void push(Supplier<BotRequest> supplier, Exception e) {
        push(supplier, e, new BotMessageDefaultBuilder());
    }

    /**
     * The exception is added to the request's messages (its class as the key, its message as the
     * text) before the template is built. The title is read after the template, which may set it.
     */
    public static void push(Supplier<BotRequest> supplier, Exception e, BotMessageBuilder builder) {
        try {
            BotRequest request = supplier.get();
            if (e != null) {
                BotMessage message = new BotMessage();
                message.setBizKey(e.getClass().getSimpleName());
                message.setMessages(ListUtil.toList(StrUtil.nullToDefault(e.getMessage(), e.toString())));
                List<BotMessage> messages = request.getMessages() == null ? new ArrayList<>() : new ArrayList<>(request.getMessages());
                messages.add(message);
                request.setMessages(messages);
            }
            String webhook = SpringUtils.getProperty(WEBHOOK_KEY);
            if (StrUtil.isBlank(webhook)) {
                logger.warn("[SNS-BOT] `{}` is not set, alert dropped: {}", WEBHOOK_KEY, request);
                return;
            }
            String text = builder.templateBuilder(request);
            JSONObject markdown = JSONUtil.createObj()
                    .set("title", StrUtil.blankToDefault(request.getSnsTitle(), "机器人通知"))
                    .set("text", text);
            JSONObject body = JSONUtil.createObj().set("msgtype", "markdown").set("markdown", markdown);
            try (HttpResponse response = HttpRequest.post(webhook).body(body.toString()).timeout(5000).execute()) {
                if (!response.isOk()) {
                    logger.warn("[SNS-BOT] push failed: {} {}", response.getStatus(), response.body());
                }
            }
        } catch (Exception pushError) {
            logger.error("[SNS-BOT] push failed: ", pushError);
        }
    }
}
