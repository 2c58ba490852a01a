/*
 * Declares the single inbox category; as a StoreDef it supplies the prefix SNS_ and its own
 * constant name as the code.
 */
package com.dortera.cbpl.sns.inbox.domain;

import com.dortera.cbpl.tool.mongo.domain.StoreDef;

/**
 * 站内信消息分类: 每个分类的消息存放在自己的 MongoDB 集合中(前缀 + 分类编码)
 */
public enum InboxType implements StoreDef {

    /**
     * 待办消息
     */
    INBOX_TODO;

    @Override
    public String getPrefix() {
        return "SNS_";
    }

    @Override
    public String getCode() {
        return this.name();
    }
}
