package com.dortera.cbpl.sns.inbox.util;

import com.dortera.cbpl.sns.common.domain.SnsPayload;
import com.dortera.cbpl.sns.inbox.domain.InboxType;
import com.dortera.cbpl.sns.inbox.service.InboxService;
import com.dortera.cbpl.tool.extra.spring.SpringUtils;

import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 内部使用的工具类
 */
public class InboxUtil {

    /**
     * 日志
     */
    private static final Logger logger = LoggerFactory.getLogger(InboxUtil.class);

    /**
     * 信件发送
     *
     * @param inboxType 信件类型
     * @param tos       收件人
     * @param payload   消息体
     */
    public static void sendInbox(InboxType inboxType, Set<String> tos, SnsPayload payload) {
        // Looked up on every call rather than injected, because this class is only static; the
        // Spring context must already be running and hold an InboxService bean.
        InboxService inboxService = SpringUtils.getBean(InboxService.class);
        inboxService.sendInbox(inboxType, tos, payload);
    }
}
