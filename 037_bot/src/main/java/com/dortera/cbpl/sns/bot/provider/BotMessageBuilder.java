package com.dortera.cbpl.sns.bot.provider;

import com.dortera.cbpl.sns.bot.domain.BotRequest;

/**
 * Bot消息构建器
 */
public interface BotMessageBuilder {

    /**
     * 构建消息模板
     */
    String templateBuilder(BotRequest request);
}
