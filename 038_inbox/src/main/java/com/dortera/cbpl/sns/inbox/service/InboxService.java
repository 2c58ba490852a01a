package com.dortera.cbpl.sns.inbox.service;

import com.dortera.cbpl.sns.common.domain.SnsPayload;
import com.dortera.cbpl.sns.inbox.domain.InboxType;

import java.util.Set;

/**
 * 离线消息服务
 */
public interface InboxService {

    /**
     * 发送离线消息
     * @param inboxType 离线消息类型
     * @param recipientIds 接收者ID列表
     * @param payload 消息载荷
     */
    void sendInbox(InboxType inboxType, Set<String> recipientIds, SnsPayload payload);

}
