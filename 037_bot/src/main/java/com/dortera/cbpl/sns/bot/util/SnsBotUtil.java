/*
 * Joins a list of BotMessage groups into one text block for bot notifications.
 */
package com.dortera.cbpl.sns.bot.util;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.dortera.cbpl.sns.bot.domain.BotMessage;

import java.util.List;

/**
 * 工具方法
 */
public class SnsBotUtil {


    /**
     * 拼接消息
     */
    public static String concat(List<BotMessage> messages) {
        // A null or empty list yields a fixed placeholder.
        if (CollUtil.isEmpty(messages)) {
            return "无";
        }
        return messages.stream().map(msg -> {
            // Groups are concatenated in list order, each on a new line: key A with texts x and y
            // becomes newline, bold red A, then x；y.
            String text = "\n**<font color='red'>" + msg.getBizKey() + "</font>** ";
            return text + StrUtil.join("；", msg.getMessages());
        }).reduce("", String::concat);


    }
}
