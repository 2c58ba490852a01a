/*
 * One inbox message, used both as the stored MongoDB document and as the query result.
 * InboxServiceImpl fills it and saves it. The page and unread queries match on its field names
 * tos, read, subject, createTime and extInfo.eventType, so renaming a field changes what they
 * find.
 */
package com.dortera.cbpl.sns.inbox.vo.resp;

import com.dortera.cbpl.sns.inbox.domain.InboxType;
import com.dortera.cbpl.sns.inbox.vo.save.InboxSaveParamVO;
import com.dortera.cbpl.tool.mongo.domain.MongoDoc;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.temporal.TemporalAccessor;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import lombok.Data;

import org.springframework.data.annotation.Id;
import org.springframework.data.annotation.Transient;

/**
 * 站内信消息: MongoDB 文档(集合为其分类的存储名称), 也是查询返回的消息
 */
@Data
public class InboxRespVO implements InboxSaveParamVO, MongoDoc {

    private static final long serialVersionUID = 1L;

    @Id
    private String id;

    /**
     * 消息分类
     */
    private InboxType type;

    /**
     * 收件人ID(为空时所有人可读)
     */
    private Set<String> tos = new HashSet<>();

    /**
     * 主题
     */
    private String subject;

    /**
     * 内容
     */
    private String content;

    /**
     * 扩展信息(eventType: 消息模板编码, linkUrl: 链接...)
     */
    private Object extInfo = new HashMap<>();

    /**
     * 已读记录: 阅读人ID -> 阅读时间
     */
    private Map<String, Instant> read = new HashMap<>();

    /**
     * 创建时间(查询按其倒序)
     */
    private LocalDateTime createTime;

    /**
     * 当前查询人是否已读(不存储)
     */
    @Transient
    private boolean readFlag;

    /**
     * Supplies createTime as the document's time for MongoDoc.
     */
    @Override
    public TemporalAccessor getTime() {
        return createTime;
    }
}
