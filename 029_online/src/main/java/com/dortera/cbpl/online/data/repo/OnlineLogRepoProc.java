/*
 * Reads online login and logout logs to work out each visitor's current state.
 */
package com.dortera.cbpl.online.data.repo;

import com.dortera.cbpl.online.data.entity.OnlineLogDO;
import com.dortera.cbpl.online.data.entity.QOnlineLogDO;
import com.querydsl.jpa.JPAExpressions;
import com.querydsl.jpa.impl.JPAQueryFactory;

import java.util.List;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Component;

/**
 * 在线人数统计-日志
 */
@Component
@RequiredArgsConstructor
public class OnlineLogRepoProc {

    private static final QOnlineLogDO onlineLogDO = QOnlineLogDO.onlineLogDO;

    private final JPAQueryFactory jpaQueryFactory;

    /**
     * 每个访客（及其用户）最近一次操作的日志
     */
    public List<OnlineLogDO> queryCurrentStatus() {
        // A separate alias lets the correlated subquery range over the table independently of the
        // outer row.
        QOnlineLogDO latest = new QOnlineLogDO("latest");
        // Keeps a row only when its time equals the newest undeleted time for the same visitor and
        // user: logs at 10:00 (login) and 10:30 (logout) for one pair return just the 10:30 row.
        return jpaQueryFactory.selectFrom(onlineLogDO)
                .where(onlineLogDO.deleteFlag.eq(0),
                        onlineLogDO.now.eq(JPAExpressions.select(latest.now.max()).from(latest)
                                .where(latest.visitorId.eq(onlineLogDO.visitorId),
                                        latest.uid.eq(onlineLogDO.uid),
                                        latest.deleteFlag.eq(0))))
                .fetch();
    }
}
