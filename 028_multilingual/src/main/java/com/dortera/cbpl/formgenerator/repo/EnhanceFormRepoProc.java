/*
 * Reads enabled, undeleted forms by form code through Querydsl.
 */
package com.dortera.cbpl.formgenerator.repo;

import com.dortera.cbpl.common.constant.ActiveStatus;
import com.dortera.cbpl.formgenerator.entity.EnhanceFormDO;
import com.dortera.cbpl.formgenerator.entity.QEnhanceFormDO;
import com.querydsl.jpa.impl.JPAQueryFactory;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Component;

/**
 * 自定义表单
 */
@Component
@RequiredArgsConstructor
public class EnhanceFormRepoProc {

    /**
     * Shared query-type alias; the only other state is the injected query factory.
     */
    private static final QEnhanceFormDO enhanceFormDO = QEnhanceFormDO.enhanceFormDO;

    private final JPAQueryFactory jpaQueryFactory;

    /**
     * 启用的表单；不存在或未启用时为 null
     */
    public EnhanceFormDO findByFormCode(String formCode) {
        // All three conditions must hold, and fetchFirst limits the result to one row; without an
        // ordering, which row comes back is unspecified if several enabled forms share a code.
        return jpaQueryFactory.selectFrom(enhanceFormDO)
                .where(enhanceFormDO.formCode.eq(formCode),
                        enhanceFormDO.status.eq(ActiveStatus.ACTIVE.getCode()),
                        enhanceFormDO.deleteFlag.eq(0))
                .fetchFirst();
    }
}
