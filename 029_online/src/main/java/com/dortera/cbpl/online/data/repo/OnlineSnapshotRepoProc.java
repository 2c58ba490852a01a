/*
 * Loads online-count snapshots within an optional time window; the predicates are gathered in a
 * list and combined with AND.
 */
package com.dortera.cbpl.online.data.repo;

import com.dortera.cbpl.online.data.entity.OnlineSnapshotDO;
import com.dortera.cbpl.online.data.entity.QOnlineSnapshotDO;
import com.dortera.cbpl.online.vo.query.SnapshotParamVO;
import com.querydsl.core.types.ExpressionUtils;
import com.querydsl.core.types.Predicate;
import com.querydsl.jpa.impl.JPAQueryFactory;

import java.util.ArrayList;
import java.util.List;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Component;

/**
 * 在线人数统计-快照
 */
@Component
@RequiredArgsConstructor
public class OnlineSnapshotRepoProc {

    private static final QOnlineSnapshotDO onlineSnapshotDO = QOnlineSnapshotDO.onlineSnapshotDO;

    private final JPAQueryFactory jpaQueryFactory;

    /**
     * 快照时间范围内的快照，按时间先后
     */
    public List<OnlineSnapshotDO> querySnapshot(SnapshotParamVO query) {
        List<Predicate> predicates = new ArrayList<>();
        // The delete-flag filter is always present, so allOf always gets at least one predicate.
        predicates.add(onlineSnapshotDO.deleteFlag.eq(0));
        // Each bound is optional and inclusive: a start of 09:00 and an end of 10:00 keep a
        // snapshot taken at exactly 10:00, and a null start leaves the window open below.
        if (query.getStartTime() != null) {
            predicates.add(onlineSnapshotDO.snapshotTime.goe(query.getStartTime()));
        }
        if (query.getEndTime() != null) {
            predicates.add(onlineSnapshotDO.snapshotTime.loe(query.getEndTime()));
        }
        // Sorted ascending by snapshot time, so the earliest comes first.
        return jpaQueryFactory.selectFrom(onlineSnapshotDO)
                .where(ExpressionUtils.allOf(predicates))
                .orderBy(onlineSnapshotDO.snapshotTime.asc())
                .fetch();
    }
}
