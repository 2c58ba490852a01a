package com.dortera.cbpl.sns.inbox.service;

import com.dortera.cbpl.sns.inbox.domain.InboxType;
import com.dortera.cbpl.sns.notifier.vo.payload.SnsPayload;

import java.util.Set;

/**
 * 消息接收业务代码
 *
 */
public interface InboxService {

    /**
     * 创建消息
     *
     * @param type      消息主题
     * @param receivers 接收人列表(被审批人，被抄送人，流程相关人...等)
     * @param payload   消息内容
     */
    void sendInbox(InboxType type, Set<String> receivers, SnsPayload payload);

}
