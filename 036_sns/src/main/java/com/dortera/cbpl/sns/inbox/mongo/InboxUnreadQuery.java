/*
 * Selects, in one category's collection, the messages that a reader can see and has not yet read.
 */
package com.dortera.cbpl.sns.inbox.mongo;

import com.dortera.cbpl.sns.inbox.domain.InboxType;
import com.dortera.cbpl.tool.mongo.repository.MongoQuery;

import lombok.Builder;
import lombok.ToString;

import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;

/**
 * 未读消息统计: 发给阅读人(或发给所有人)且阅读人尚未读过的消息
 */
@ToString
public class InboxUnreadQuery extends MongoQuery {

    private static final long serialVersionUID = 1L;

    private final InboxType type;

    private final String reader;

    @Builder
    public InboxUnreadQuery(InboxType type, String reader) {
        this.type = type;
        this.reader = reader;
    }

    @Override
    public String getStoreName() {
        return type.getStoreName();
    }

    @Override
    protected Query buildQuery() {
        // Uses the same audience rule as the page query: tos is empty or contains the reader. It
        // adds the condition that read.<reader> is absent, and the and() after orOperator keeps
        // both conditions in one criteria object.
        return Query.query(new Criteria()
                .orOperator(
                        Criteria.where("tos").size(0),
                        Criteria.where("tos").is(reader))
                .and("read." + reader).exists(false));
    }
}
