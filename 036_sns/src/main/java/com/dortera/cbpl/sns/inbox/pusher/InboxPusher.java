package com.dortera.cbpl.sns.inbox.pusher;

import com.dortera.cbpl.sns.inbox.vo.save.InboxSaveParamVO;

/**
 * 通过浏览器WebSocket端点推送消息给接收方
 *
 */
@FunctionalInterface
public interface InboxPusher {

    /**
     * 通过浏览器端通知新消息
     *
     * @param t 消息数据
     */
    void push(InboxSaveParamVO t);

}
