package com.dortera.cbpl.sns.inbox.repo;

import com.dortera.cbpl.sns.inbox.vo.save.InboxSaveParamVO;

/**
 * 消息接收数据库仓库写入器
 *
 */
@FunctionalInterface
public interface InboxStorer {

    /**
     * 保存消息
     *
     * @param t 消息数据
     */
    void save(InboxSaveParamVO t);

}
