/*
 * Resolves which form version is in effect for a business entity class and lists the fields
 * defined for that version. The two queries chain: the formCode and version from
 * queryEffectiveByTableClass can go straight into queryFieldsByFormCode. A class with no enabled
 * form yields an empty FormHistoryVO, and its null code makes the field query return an empty list
 * without touching the database.
 */
package com.dortera.cbpl.formgenerator.service;

import com.dortera.cbpl.common.constant.ActiveStatus;
import com.dortera.cbpl.formgenerator.entity.QEnhanceFormDO;
import com.dortera.cbpl.formgenerator.entity.QEnhanceFormFieldDO;
import com.dortera.cbpl.formgenerator.vo.resp.FormHistoryVO;
import com.dortera.cbpl.formgenerator.vo.resp.HistoryFieldVO;
import com.querydsl.core.types.Projections;
import com.querydsl.jpa.impl.JPAQueryFactory;

import java.util.Collections;
import java.util.List;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Service;

/**
 * 自定义表单字段：业务表实体生效的表单版本及该版本的字段定义
 */
@Service
@RequiredArgsConstructor
public class EnhanceFormFieldService {

    private static final QEnhanceFormDO enhanceFormDO = QEnhanceFormDO.enhanceFormDO;
    private static final QEnhanceFormFieldDO enhanceFormFieldDO = QEnhanceFormFieldDO.enhanceFormFieldDO;

    private final JPAQueryFactory jpaQueryFactory;

    /**
     * 实体类（全类名）对应的启用表单的编码和生效版本；没有表单时编码和版本为空
     */
    public FormHistoryVO queryEffectiveByTableClass(String className) {
        // Projections.bean fills FormHistoryVO through its setters from the two selected paths, so
        // the property names must match; fetchFirst takes one row if several enabled forms point
        // at the class.
        FormHistoryVO formVO = jpaQueryFactory.select(Projections.bean(FormHistoryVO.class, enhanceFormDO.formCode, enhanceFormDO.version))
                .from(enhanceFormDO)
                .where(enhanceFormDO.tableClass.eq(className),
                        enhanceFormDO.status.eq(ActiveStatus.ACTIVE.getCode()),
                        enhanceFormDO.deleteFlag.eq(0))
                .fetchFirst();
        // Never returns null, so callers can read the code and version without a null check.
        return formVO == null ? new FormHistoryVO() : formVO;
    }

    /**
     * 表单该版本的字段（按定义顺序）；没有表单编码时为空
     */
    public List<HistoryFieldVO> queryFieldsByFormCode(String formCode, Integer version) {
        if (formCode == null) {
            return Collections.emptyList();
        }
        return jpaQueryFactory.select(Projections.bean(HistoryFieldVO.class, enhanceFormFieldDO.fieldCode, enhanceFormFieldDO.fieldName))
                .from(enhanceFormFieldDO)
                .where(enhanceFormFieldDO.formCode.eq(formCode),
                        enhanceFormFieldDO.version.eq(version),
                        enhanceFormFieldDO.deleteFlag.eq(0))
                .orderBy(enhanceFormFieldDO.id.asc())
                .fetch();
    }
}
