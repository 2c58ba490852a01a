/*
 * Looks up one route (interface) definition with a Querydsl JPA query and copies the result into a
 * response object. A row matches when it is live, its authId equals the request's authId and its
 * routerCode equals the request's routerCode.
 */
package com.dortera.cbpl.infinity.server.router.service.impl;

import cn.hutool.core.bean.BeanUtil;

import com.dortera.cbpl.infinity.server.router.entity.InfinityRouterDO;
import com.dortera.cbpl.infinity.server.router.entity.QInfinityRouterDO;
import com.dortera.cbpl.infinity.server.router.service.InfinityRouterService;
import com.dortera.cbpl.infinity.server.router.vo.param.InfinityRouterParamVO;
import com.dortera.cbpl.infinity.server.router.vo.resp.InfinityRouterRespVO;
import com.querydsl.jpa.impl.JPAQueryFactory;

import org.springframework.stereotype.Service;

/**
 * 接口定义（路由）服务实现
 */
@Service
public class InfinityRouterServiceImpl implements InfinityRouterService {

    /**
     * The Querydsl root for the route entity, used in the query below.
     */
    private static final QInfinityRouterDO Q_ROUTER = QInfinityRouterDO.infinityRouterDO;

    private final JPAQueryFactory jpaQueryFactory;

    /**
     * 未删除、认证表id与接口编码相同的一条；没有时为 null
     */
    @Override
    public InfinityRouterRespVO queryOneApi(InfinityRouterParamVO routerParam) {
        // If several rows match, ordering by id descending together with fetchFirst (limit 1)
        // keeps the one with the highest id.
        InfinityRouterDO router = jpaQueryFactory.selectFrom(Q_ROUTER)
                .where(Q_ROUTER.deleteFlag.eq(0),
                        Q_ROUTER.authId.eq(routerParam.getAuthId()),
                        Q_ROUTER.routerCode.eq(routerParam.getRouterCode()))
                .orderBy(Q_ROUTER.id.desc())
                .fetchFirst();
        // Returns null when nothing matches. Otherwise hutool's BeanUtil copies properties by name
        // into a new response object, so only properties whose names match are carried over.
        return router == null ? null : BeanUtil.copyProperties(router, InfinityRouterRespVO.class);
    }

    public InfinityRouterServiceImpl(final JPAQueryFactory jpaQueryFactory) {
        this.jpaQueryFactory = jpaQueryFactory;
    }
}
