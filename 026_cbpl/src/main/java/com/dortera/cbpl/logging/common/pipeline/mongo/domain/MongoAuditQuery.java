/*
 * Builds the MongoDB query for audit-log searches from the caller's parameters. The constructor
 * fixes paging and a descending sort on _id. getStoreName reads the store name from the audit
 * logging configuration. buildQuery always restricts records to the audit track type and adds the
 * bizId and bizType filters only when they are supplied.
 */
package com.dortera.cbpl.logging.common.pipeline.mongo.domain;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.dortera.cbpl.logging.audit.data.vo.param.AuditQueryParamVO;
import com.dortera.cbpl.logging.common.config.LoggingProperties;
import com.dortera.cbpl.logging.common.constant.TrackType;
import com.dortera.cbpl.tool.db.OrderItem;
import com.dortera.cbpl.tool.mongo.repository.MongoQuery;

import java.util.List;

import lombok.Builder;
import lombok.ToString;
import lombok.extern.slf4j.Slf4j;

import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;

@Slf4j
@ToString
public class MongoAuditQuery extends MongoQuery {

    private static final long serialVersionUID = 156455708394499780L;
    /**
     * Kept so buildQuery can read the filters after construction.
     */
    private final AuditQueryParamVO params;

    @Override
    public String getStoreName() {
        String storeName = LoggingProperties.LOG_AUDIT_CFG.getMongoStoreName();
        log.debug("[MONGO] query use {}", storeName);
        return storeName;
    }

    @Builder
    public MongoAuditQuery(AuditQueryParamVO params) {
        // The sort is always descending on _id and ignores any order carried in params.
        final OrderItem order = new OrderItem();
        order.setAsc(false);
        order.setColumn("_id");
        super.setOrders(List.of(order));
        // params must not be null, because it is dereferenced here before any check.
        super.setCurrent(params.getCurrent());
        super.setSize(params.getSize());
        this.params = params;
    }

    @Override
    protected Query buildQuery() {
        final Query query = new Query();

        // 审计事件
        query.addCriteria(
                Criteria.where("trackType")
                        .in(TrackType.LOG_AUDIT.getCode()));

        // A null, empty or whitespace-only bizId adds no filter, so every audit record matches.
        if (StrUtil.isNotBlank(params.getBizId())) {
            query.addCriteria(Criteria.where("eventParam.bizId").is(params.getBizId()));
        }

        // A null or empty bizTypes list skips this filter; otherwise a record matches when its
        // eventParam.bizType equals any listed value.
        if (CollUtil.isNotEmpty(params.getBizTypes())) {
            query.addCriteria(Criteria.where("eventParam.bizType").in(params.getBizTypes()));
        }
        return query;
    }

}
