/*
 * Reads account rows through Querydsl and maps them into response objects, keeping only rows whose
 * delete flag is zero and optionally narrowing to one username. The query factory is injected
 * through the generated constructor.
 */
package com.dortera.cbpl.infinity.server.account.repo;

import cn.hutool.core.util.StrUtil;

import com.dortera.cbpl.infinity.server.account.entity.QInfinityAccountDO;
import com.dortera.cbpl.infinity.server.account.vo.resp.InfinityAccountRespVO;
import com.querydsl.core.types.ExpressionUtils;
import com.querydsl.core.types.Predicate;
import com.querydsl.core.types.Projections;
import com.querydsl.jpa.impl.JPAQuery;
import com.querydsl.jpa.impl.JPAQueryFactory;

import java.util.ArrayList;
import java.util.List;

import lombok.RequiredArgsConstructor;
import org.springframework.stereotype.Repository;

@RequiredArgsConstructor
@Repository
public class InfinityAccountRepoProc {
    private final JPAQueryFactory jpaQueryFactory;
    private static final QInfinityAccountDO Q_INFINITY_ACCOUNT_DO = QInfinityAccountDO.infinityAccountDO;

    public List<InfinityAccountRespVO> queryAccounts(String username) {
        List<Predicate> predicates = new ArrayList<>();
        // This filter is always added, so allOf always receives at least one predicate.
        predicates.add(Q_INFINITY_ACCOUNT_DO.deleteFlag.eq(0));

        // A null or blank username adds no filter and every non-deleted account is returned;
        // "alice" keeps only rows whose username equals it exactly.
        if (StrUtil.isNotBlank(username)) {
            predicates.add(Q_INFINITY_ACCOUNT_DO.username.eq(username));
        }

        // Projections.bean fills each response object through its setters, matching the selected
        // property names.
        JPAQuery<InfinityAccountRespVO> query = jpaQueryFactory.select(
                Projections.bean(InfinityAccountRespVO.class,
                        Q_INFINITY_ACCOUNT_DO.id,
                        Q_INFINITY_ACCOUNT_DO.username,
                        Q_INFINITY_ACCOUNT_DO.password,
                        Q_INFINITY_ACCOUNT_DO.belongTenant,
                        Q_INFINITY_ACCOUNT_DO.platformCode,
                        Q_INFINITY_ACCOUNT_DO.tags,
                        Q_INFINITY_ACCOUNT_DO.interceptUri
                )
        ).from(Q_INFINITY_ACCOUNT_DO);

        query.where(ExpressionUtils.allOf(predicates));

        // Yields an empty list when no row matches.
        return query.fetch();
    }
}
