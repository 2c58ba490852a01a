/*
 * Builds one page of inbox messages for one reader. The constructor copies the paging values from
 * the parameters and keeps them. getStoreName picks the collection from the message category, and
 * buildQuery starts from an audience filter and then ANDs on the optional time, read-state,
 * subject and type filters. A parameter left null or blank adds no filter.
 */
package com.dortera.cbpl.sns.inbox.mongo;

import cn.hutool.core.util.StrUtil;

import com.dortera.cbpl.sns.inbox.vo.param.InboxPageParamVO;
import com.dortera.cbpl.tool.mongo.repository.MongoQuery;

import java.util.regex.Pattern;

import lombok.Builder;
import lombok.ToString;

import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;

/**
 * 站内信分页查询: 发给收信人(或发给所有人)的消息, 按时间段、已读/未读、主题、消息类型过滤
 */
@ToString
public class InboxPageQuery extends MongoQuery {

    private static final long serialVersionUID = 1L;

    private final InboxPageParamVO params;

    @Builder
    public InboxPageQuery(InboxPageParamVO params) {
        // Paging is read here, so params must not be null.
        super.setCurrent(params.getCurrent());
        super.setSize(params.getSize());
        this.params = params;
    }

    @Override
    public String getStoreName() {
        return params.getType().getStoreName();
    }

    @Override
    protected Query buildQuery() {
        final String reader = params.getRecipientId();
        // An empty tos marks a message for everyone; otherwise the reader must be one of the
        // recipients.
        final Query query = Query.query(new Criteria().orOperator(
                Criteria.where("tos").size(0),
                Criteria.where("tos").is(reader)));

        // Both bounds go into one Criteria on createTime because Spring Data's Query rejects a
        // second criteria on a key it already holds.
        if (params.getSinceTime() != null || params.getUntilTime() != null) {
            Criteria time = Criteria.where("createTime");
            if (params.getSinceTime() != null) {
                time.gte(params.getSinceTime());
            }
            if (params.getUntilTime() != null) {
                time.lte(params.getUntilTime());
            }
            query.addCriteria(time);
        }
        if (params.getUnread() != null) {
            // read maps reader id to read time. For reader u1, unread=true gives read.u1 exists
            // false and unread=false gives read.u1 exists true.
            query.addCriteria(Criteria.where("read." + reader).exists(!params.getUnread()));
        }
        if (StrUtil.isNotBlank(params.getSubject())) {
            // Pattern.quote makes the subject match as a literal substring, so characters such as
            // . or * are not regex operators.
            query.addCriteria(Criteria.where("subject").regex(Pattern.quote(params.getSubject())));
        }
        if (StrUtil.isNotBlank(params.getMsgType())) {
            query.addCriteria(Criteria.where("extInfo.eventType").is(params.getMsgType()));
        }
        return query;
    }
}
