/*
 * QueryDSL access to the log record table. Count, page and full list share one where builder and
 * one projection, and the page and full list share one ordering, so a total from trackDocCountBy
 * fits the pages of trackDocPageBy. Deletion builds its own filter from trace ids and a cutoff
 * time.
 */
package com.dortera.cbpl.logging.common.pipeline.mysql.repo;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.dortera.cbpl.logging.common.data.vo.param.TrackDocDeleteParamVO;
import com.dortera.cbpl.logging.common.data.vo.param.TrackDocQueryParamVO;
import com.dortera.cbpl.logging.common.data.vo.resp.TrackDocRespVO;
import com.dortera.cbpl.logging.common.pipeline.mysql.entity.QTrackDocDO;
import com.querydsl.core.types.ExpressionUtils;
import com.querydsl.core.types.Predicate;
import com.querydsl.core.types.Projections;
import com.querydsl.core.types.QBean;
import com.querydsl.jpa.impl.JPAQuery;
import com.querydsl.jpa.impl.JPAQueryFactory;

import java.util.ArrayList;
import java.util.List;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Component;

/**
 * 统一日志记录（MySQL）的查询与删除
 */
@Component
@RequiredArgsConstructor
public class MysqlTrackDocRepoProc {

    private final JPAQueryFactory jpaQueryFactory;
    private static final QTrackDocDO trackDocDO = QTrackDocDO.trackDocDO;

    /**
     * Fields are matched to TrackDocRespVO properties by name; this column list decides what each
     * select query returns.
     */
    private final QBean<TrackDocRespVO> trackDocRespVO = Projections.bean(TrackDocRespVO.class,
            trackDocDO.id,
            trackDocDO.trackType,
            trackDocDO.bizKey,
            trackDocDO.traceId,
            trackDocDO.eventMessage,
            trackDocDO.eventParam,
            trackDocDO.errorMessage,
            trackDocDO.addressIp,
            trackDocDO.createUserId,
            trackDocDO.creator,
            trackDocDO.createTime,
            trackDocDO.modifyUserId,
            trackDocDO.updater,
            trackDocDO.modifyTime
    );

    /**
     * Blank filters are left out.
     */
    private Predicate where(TrackDocQueryParamVO query) {
        List<Predicate> predicates = new ArrayList<>();
        if (StrUtil.isNotBlank(query.getTrackType())) {
            predicates.add(trackDocDO.trackType.eq(query.getTrackType()));
        }
        if (StrUtil.isNotBlank(query.getBizKey())) {
            predicates.add(trackDocDO.bizKey.eq(query.getBizKey()));
        }
        if (StrUtil.isNotBlank(query.getTraceId())) {
            predicates.add(trackDocDO.traceId.eq(query.getTraceId()));
        }
        // allOf gives null for an empty list and a null where adds no condition, so a query with
        // no filters matches every row; otherwise the filters are joined with AND.
        return ExpressionUtils.allOf(predicates);
    }

    public long trackDocCountBy(TrackDocQueryParamVO query) {
        // Counts ids under the same filter as the page query.
        return jpaQueryFactory.select(trackDocDO.id)
                .from(trackDocDO)
                .where(where(query))
                .fetchCount();
    }

    /**
     * 最新的在前
     */
    public List<TrackDocRespVO> trackDocPageBy(TrackDocQueryParamVO query) {
        // pageNumber counts from 0: page 2 of size 20 skips 40 rows, and the long cast keeps the
        // product from overflowing int. Ordering by id after createTime fixes the order of rows
        // with equal times, so pages neither repeat nor skip them.
        JPAQuery<TrackDocRespVO> jpaQuery = jpaQueryFactory.select(trackDocRespVO)
                .from(trackDocDO)
                .where(where(query))
                .orderBy(trackDocDO.createTime.desc(), trackDocDO.id.desc())
                .offset((long) query.getPageNumber() * query.getSize())
                .limit(query.getSize());
        return jpaQuery.fetch();
    }

    /**
     * Same filter and order without offset or limit, so every match is loaded.
     */
    public List<TrackDocRespVO> trackDocByParam(TrackDocQueryParamVO query) {
        return jpaQueryFactory.select(trackDocRespVO)
                .from(trackDocDO)
                .where(where(query))
                .orderBy(trackDocDO.createTime.desc(), trackDocDO.id.desc())
                .fetch();
    }

    /**
     * Physical delete of the rows with the given trace ids, and with beforeTime given, created
     * before it. Without either filter nothing is deleted.
     */
    public long trackDocDelete(TrackDocDeleteParamVO paramVO) {
        if (paramVO.isEmpty()) {
            return 0;
        }
        // Given both filters, only listed traces created before the time are removed.
        List<Predicate> predicates = new ArrayList<>();
        if (CollUtil.isNotEmpty(paramVO.getTraceIds())) {
            predicates.add(trackDocDO.traceId.in(paramVO.getTraceIds()));
        }
        if (ObjectUtil.isNotNull(paramVO.getBeforeTime())) {
            // lt is strict, so rows created exactly at beforeTime are kept.
            predicates.add(trackDocDO.createTime.lt(paramVO.getBeforeTime()));
        }
        // execute runs one bulk delete and returns the number of rows removed.
        return jpaQueryFactory.delete(trackDocDO)
                .where(ExpressionUtils.allOf(predicates))
                .execute();
    }
}
