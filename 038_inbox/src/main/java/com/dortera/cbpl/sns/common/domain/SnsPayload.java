package com.dortera.cbpl.sns.common.domain;

/**
 * 消息载荷: 主题、内容和扩展信息
 */
public interface SnsPayload {

    /**
     * 主题
     */
    String getSubject();

    /**
     * 内容
     */
    String getContent();

    /**
     * 扩展信息(如 eventType: 消息模板编码, linkUrl: 链接)
     */
    Object getExtInfo();

}
