package com.dortera.cbpl.sns.inbox.notifier;

import com.dortera.cbpl.sns.inbox.vo.save.InboxSaveParamVO;

/**
 * 消息接收浏览器端通知
 *
 */
@FunctionalInterface
public interface InboxNotifier {

    /**
     * 通过浏览器端通知新消息
     *
     * @param t 消息主数据
     */
    void notify(InboxSaveParamVO t);

}
