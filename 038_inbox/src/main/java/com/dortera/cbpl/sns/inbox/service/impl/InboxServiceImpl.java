/*
 * Stores one inbox message per call. sendInbox copies the category, recipients and payload into an
 * InboxRespVO, stamps the creation time and saves it through a MongoStorer built around the
 * injected MongoTemplate.
 */
package com.dortera.cbpl.sns.inbox.service.impl;

import com.dortera.cbpl.sns.common.domain.SnsPayload;
import com.dortera.cbpl.sns.inbox.domain.InboxType;
import com.dortera.cbpl.sns.inbox.service.InboxService;
import com.dortera.cbpl.sns.inbox.vo.resp.InboxRespVO;
import com.dortera.cbpl.tool.mongo.repository.MongoStorer;

import java.time.LocalDateTime;
import java.util.HashSet;
import java.util.Set;

import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.stereotype.Service;

/**
 * 离线消息服务: 消息存入其分类的 MongoDB 集合, 由 InboxReader 读取
 */
@Service
public class InboxServiceImpl implements InboxService {

    private final MongoStorer mongoStorer;

    public InboxServiceImpl(MongoTemplate mongoTemplate) {
        this.mongoStorer = new MongoStorer(mongoTemplate);
    }

    @Override
    public void sendInbox(InboxType inboxType, Set<String> recipientIds, SnsPayload payload) {
        InboxRespVO message = new InboxRespVO();
        message.setType(inboxType);
        // Null recipients keep the default empty set, which the queries read as a message for
        // everyone. The set is copied, so later changes by the caller do not reach the message.
        if (recipientIds != null) {
            message.setTos(new HashSet<>(recipientIds));
        }
        message.setSubject(payload.getSubject());
        message.setContent(payload.getContent());
        // A null extInfo keeps the default empty map instead of storing null.
        if (payload.getExtInfo() != null) {
            message.setExtInfo(payload.getExtInfo());
        }
        message.setCreateTime(LocalDateTime.now());
        mongoStorer.save(message);
    }
}
