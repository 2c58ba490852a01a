/*
 * Reads head-log rows for the paged list view with Querydsl over JPA. A shared filter built by
 * where feeds both the count query and the page query, so the total and the page always agree on
 * which rows match. The service calls the count first and asks for a page only when it is above
 * zero.
 */
package com.dortera.cbpl.rosefinch.repo;

import cn.hutool.core.util.ObjectUtil;

import com.dortera.cbpl.rosefinch.entity.QRosefinchLogDO;
import com.dortera.cbpl.rosefinch.vo.param.RosefinchPageParamVO;
import com.dortera.cbpl.rosefinch.vo.resp.RosefinchListRespVO;
import com.querydsl.core.types.ExpressionUtils;
import com.querydsl.core.types.Predicate;
import com.querydsl.core.types.Projections;
import com.querydsl.core.types.QBean;
import com.querydsl.jpa.impl.JPAQuery;
import com.querydsl.jpa.impl.JPAQueryFactory;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class RosefinchRepoProc {

    private final JPAQueryFactory jpaQueryFactory;

    private static final QRosefinchLogDO Q_ROSEFINCH_LOG_DO = QRosefinchLogDO.rosefinchLogDO;

    /**
     * Fills RosefinchListRespVO through its setters by property name, so each listed path needs a
     * matching property on that class.
     */
    private final QBean<RosefinchListRespVO> rosefinchListVO = Projections.bean(RosefinchListRespVO.class,
            Q_ROSEFINCH_LOG_DO.id,
            Q_ROSEFINCH_LOG_DO.logNo,
            Q_ROSEFINCH_LOG_DO.logStatus,
            Q_ROSEFINCH_LOG_DO.logType,
            Q_ROSEFINCH_LOG_DO.successCount,
            Q_ROSEFINCH_LOG_DO.failCount,
            Q_ROSEFINCH_LOG_DO.totalCount,
            Q_ROSEFINCH_LOG_DO.createTime,
            Q_ROSEFINCH_LOG_DO.endTime
    );

    /**
     * Always keeps only rows whose deleteFlag is 0, and adds a logType match only when one is
     * given; a null logType gives deleteFlag = 0 alone.
     */
    private Predicate where(RosefinchPageParamVO paramVO)  {
        List<Predicate> predicates = new ArrayList<>();
        predicates.add(Q_ROSEFINCH_LOG_DO.deleteFlag.eq(0));

        if(ObjectUtil.isNotNull(paramVO.getLogType())) {
            predicates.add(Q_ROSEFINCH_LOG_DO.logType.eq(paramVO.getLogType()));
        }

        return ExpressionUtils.allOf(predicates);
    }

    /**
     * Loads every matching id with no paging and returns how many came back, so the result is the
     * full match count, not the page size.
     */
    public long rosefinchCountBy(RosefinchPageParamVO paramVO){

        final JPAQuery<Long> jpaQuery = jpaQueryFactory.select(Q_ROSEFINCH_LOG_DO.id)
                .from(Q_ROSEFINCH_LOG_DO);

        jpaQuery.where(where(paramVO));

        return jpaQuery.fetch().size();
    }

    /**
     * Applies paging and the caller's orders from paramVO, then the shared filter, and adds
     * createTime descending after whatever fillOrders set.
     */
    public List<RosefinchListRespVO> rosefinchPageBy(RosefinchPageParamVO paramVO) {

        final JPAQuery<RosefinchListRespVO> jpaQuery = jpaQueryFactory.select(this.rosefinchListVO)
                .from(Q_ROSEFINCH_LOG_DO);

        paramVO.setPaging(jpaQuery);
        paramVO.fillOrders(jpaQuery, Q_ROSEFINCH_LOG_DO);

        jpaQuery.where(where(paramVO));
        jpaQuery.orderBy(Q_ROSEFINCH_LOG_DO.createTime.desc());

        return jpaQuery.fetch();
    }

    public RosefinchRepoProc(final JPAQueryFactory jpaQueryFactory) {
        this.jpaQueryFactory = jpaQueryFactory;
    }

}
