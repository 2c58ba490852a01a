/*
 * Builds Querydsl queries over task configs. The private where() turns the optional filters into
 * one predicate, and it always excludes rows whose deleteFlag is not 0. The count, the page and
 * the unpaged list all reuse that predicate, so a total and the page cut with it match the same
 * rows. updateStatus is separate: it writes one column for a single id.
 */
package com.dortera.cbpl.rosefinch.data.repo;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.dortera.cbpl.rosefinch.data.entity.QRosefinchConfigDO;
import com.dortera.cbpl.rosefinch.data.entity.RosefinchConfigDO;
import com.dortera.cbpl.rosefinch.data.vo.param.RosefinchConfigPagingParamVO;
import com.dortera.cbpl.rosefinch.data.vo.param.RosefinchConfigQueryParamVO;
import com.dortera.cbpl.tool.db.SqlUtil;
import com.querydsl.core.types.ExpressionUtils;
import com.querydsl.core.types.Predicate;
import com.querydsl.jpa.impl.JPAQuery;
import com.querydsl.jpa.impl.JPAQueryFactory;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

/**
 * <p>
 * 任务配置表 查询实现。
 * </p>
 */
@Component
public class RosefinchConfigRepoProc {

    private final JPAQueryFactory jpaQueryFactory;

    /**
     * Querydsl metamodel root that every query here builds on; it holds no per-call state, so one
     * static instance serves all calls.
     */
    private static final QRosefinchConfigDO rosefinchConfigDO = QRosefinchConfigDO.rosefinchConfigDO;

    public RosefinchConfigRepoProc(final JPAQueryFactory jpaQueryFactory) {
        this.jpaQueryFactory = jpaQueryFactory;
    }

    /**
     * Conditions shared by the paged and the unpaged query; all of them are ANDed.
     */
    private Predicate where(String appCodeName, String taskCodeName, String taskTag, Integer status) {
        List<Predicate> predicates = new ArrayList<>();
        // Soft-deleted rows are left out of every result, even when every filter is blank and this
        // is the only condition.
        predicates.add(rosefinchConfigDO.deleteFlag.eq(0));
        if (StrUtil.isNotBlank(appCodeName)) { //应用编码/名称
            // One text matches either the exact app code or the app name through the like pattern
            // that SqlUtil.toSqlLikeString makes of it; both sides are wrapped in one OR, so this
            // filter stays a single AND term.
            predicates.add(rosefinchConfigDO.appCode.eq(appCodeName)
                    .or(rosefinchConfigDO.appName.like(SqlUtil.toSqlLikeString(appCodeName))));
        }
        if (StrUtil.isNotBlank(taskCodeName)) { //任务编码/名称
            predicates.add(rosefinchConfigDO.taskCode.eq(taskCodeName)
                    .or(rosefinchConfigDO.taskName.like(SqlUtil.toSqlLikeString(taskCodeName))));
        }
        // The tag is matched exactly, with no like pattern, unlike the two code/name filters
        // above.
        if (StrUtil.isNotBlank(taskTag)) { //分组标签
            predicates.add(rosefinchConfigDO.taskTag.eq(taskTag));
        }
        // Null means any status; 0 is a real value and is filtered on, not skipped.
        if (ObjectUtil.isNotNull(status)) { //状态
            predicates.add(rosefinchConfigDO.status.eq(status));
        }
        // allOf ANDs the collected predicates; when no filter is given, only the delete-flag
        // condition remains.
        return ExpressionUtils.allOf(predicates);
    }

    /**
     * 分页获取总数
     */
    public long rosefinchConfigCountBy(RosefinchConfigPagingParamVO query) {
        // Loads every matching id and returns the size of that list as the total.
        return jpaQueryFactory.select(rosefinchConfigDO.id).from(rosefinchConfigDO)
                .where(where(query.getAppCodeName(), query.getTaskCodeName(), query.getTaskTag(), query.getStatus()))
                .fetch().size();
    }

    /**
     * 任务配置表分页获取
     */
    public List<RosefinchConfigDO> rosefinchConfigPageBy(RosefinchConfigPagingParamVO query) {
        JPAQuery<RosefinchConfigDO> jpaQuery = jpaQueryFactory.selectFrom(rosefinchConfigDO);
        // The page window and the sort both come from the param and are set on the query before
        // the filters are added.
        query.setPaging(jpaQuery);
        query.fillOrders(jpaQuery, rosefinchConfigDO);
        jpaQuery.where(where(query.getAppCodeName(), query.getTaskCodeName(), query.getTaskTag(), query.getStatus()));
        return jpaQuery.fetch();
    }

    /**
     * 条件查询
     */
    public List<RosefinchConfigDO> rosefinchConfigByParam(RosefinchConfigQueryParamVO query) {
        return jpaQueryFactory.selectFrom(rosefinchConfigDO)
                .where(where(query.getAppCodeName(), query.getTaskCodeName(), query.getTaskTag(), query.getStatus()))
                .fetch();
    }

    /**
     * 更新状态，返回更新的行数
     */
    public long updateStatus(Long id, Integer status) {
        // Bulk update keyed only on id: the delete flag is not checked, and the row count returned
        // is 0 when no row has that id.
        return jpaQueryFactory.update(rosefinchConfigDO)
                .set(rosefinchConfigDO.status, status)
                .where(rosefinchConfigDO.id.eq(id))
                .execute();
    }
}
