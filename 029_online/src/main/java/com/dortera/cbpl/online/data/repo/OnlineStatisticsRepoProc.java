/*
 * Queries and updates the per-visitor online statistics rows. One shared predicate, online status
 * and not deleted, drives the list, count and page queries, so the count and the page cover the
 * same rows. updateStatus writes the latest state of a visitor and user pair in place.
 */
package com.dortera.cbpl.online.data.repo;

import com.dortera.cbpl.online.constant.OnlineConstant;
import com.dortera.cbpl.online.data.entity.OnlineStatisticsDO;
import com.dortera.cbpl.online.data.entity.QOnlineStatisticsDO;
import com.dortera.cbpl.online.vo.query.StatisticsPagingParamVO;
import com.querydsl.core.types.Predicate;
import com.querydsl.jpa.impl.JPAQuery;
import com.querydsl.jpa.impl.JPAQueryFactory;

import java.util.List;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Component;

/**
 * 在线用户统计
 */
@Component
@RequiredArgsConstructor
public class OnlineStatisticsRepoProc {

    /**
     * CURRENT_ONLINE below is built from this static alias, so this field must be declared first.
     */
    private static final QOnlineStatisticsDO onlineStatisticsDO = QOnlineStatisticsDO.onlineStatisticsDO;

    /**
     * 当前在线的会话（未删除）
     */
    private static final Predicate CURRENT_ONLINE = onlineStatisticsDO.status.eq(OnlineConstant.SESSION_STATUS_ONLINE)
            .and(onlineStatisticsDO.deleteFlag.eq(0));

    private final JPAQueryFactory jpaQueryFactory;

    /**
     * 按访客和用户更新在线状态及最近一次的访问信息，返回更新的行数
     */
    public long updateStatus(OnlineStatisticsDO curr) {
        // Matches by visitorId and uid among undeleted rows and returns 0 when none match;
        // location columns are left as stored.
        return jpaQueryFactory.update(onlineStatisticsDO)
                .set(onlineStatisticsDO.status, curr.getStatus())
                .set(onlineStatisticsDO.lastActiveTime, curr.getLastActiveTime())
                .set(onlineStatisticsDO.username, curr.getUsername())
                .set(onlineStatisticsDO.nickname, curr.getNickname())
                .set(onlineStatisticsDO.ip, curr.getIp())
                .where(onlineStatisticsDO.visitorId.eq(curr.getVisitorId()),
                        onlineStatisticsDO.uid.eq(curr.getUid()),
                        onlineStatisticsDO.deleteFlag.eq(0))
                .execute();
    }

    /**
     * 当前在线的会话
     */
    public List<OnlineStatisticsDO> queryCurrentOnline() {
        return jpaQueryFactory.selectFrom(onlineStatisticsDO)
                .where(CURRENT_ONLINE)
                .fetch();
    }

    /**
     * Counts by loading the ids of current online rows and taking the list size.
     */
    public long statisticsCountBy(StatisticsPagingParamVO query) {
        return jpaQueryFactory.select(onlineStatisticsDO.id).from(onlineStatisticsDO)
                .where(CURRENT_ONLINE)
                .fetch().size();
    }

    /**
     * 当前在线的会话，默认最近活跃的在前
     */
    public List<OnlineStatisticsDO> statisticsPageBy(StatisticsPagingParamVO query) {
        JPAQuery<OnlineStatisticsDO> jpaQuery = jpaQueryFactory.selectFrom(onlineStatisticsDO)
                .where(CURRENT_ONLINE);
        // Paging and any requested orders come from the query object before the default order is
        // added.
        query.setPaging(jpaQuery);
        query.fillOrders(jpaQuery, onlineStatisticsDO);
        // Querydsl appends order terms, so this sort applies after any order fillOrders added, or
        // on its own when there is none.
        jpaQuery.orderBy(onlineStatisticsDO.lastActiveTime.desc());
        return jpaQuery.fetch();
    }
}
