/*
 * Builds and runs Querydsl reads and bulk updates over task definitions, joining their versions
 * for detail lookups. Paging callers use taskDefineCountBy for the total and taskDefinePageBy for
 * one page. Both build their filter with pagingWhere, so the count and the page agree on which
 * rows match. taskDefineByParam left-joins non-deleted version rows onto each definition and maps
 * the columns into response beans by property name. Every read filters out soft-deleted
 * definitions (deleteFlag 1), and updateDeleteFlag is the only method here that sets that flag.
 */
package com.dortera.cbpl.bpmn.data.repo;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.dortera.cbpl.bpmn.data.entity.QTaskDefineDO;
import com.dortera.cbpl.bpmn.data.entity.QTaskVersionDO;
import com.dortera.cbpl.bpmn.data.vo.param.TaskDefinePagingParamVO;
import com.dortera.cbpl.bpmn.data.vo.param.TaskDefineQueryParamVO;
import com.dortera.cbpl.bpmn.data.vo.resp.TaskDefinePagingVO;
import com.dortera.cbpl.bpmn.data.vo.resp.TaskDefineRespVO;
import com.dortera.cbpl.common.constant.ActiveStatus;
import com.querydsl.core.types.ExpressionUtils;
import com.querydsl.core.types.Predicate;
import com.querydsl.core.types.Projections;
import com.querydsl.core.types.QBean;
import com.querydsl.jpa.impl.JPAQueryFactory;

import java.util.ArrayList;
import java.util.List;

import lombok.RequiredArgsConstructor;
import org.springframework.stereotype.Component;

/**
 * 任务定义repo impl
 */

@Component
@RequiredArgsConstructor
public class TaskDefineRepoProc {

    private final JPAQueryFactory jpaQueryFactory;
    /**
     * Static Querydsl paths for the definition and version tables. The instance projections and
     * every query below refer to them.
     */
    private final static QTaskDefineDO taskDefineDO = QTaskDefineDO.taskDefineDO;
    private final static QTaskVersionDO taskVersionDO = QTaskVersionDO.taskVersionDO;


    /**
     * 分页返回
     */
    private final QBean<TaskDefinePagingVO> taskDefinePagingVO = Projections
            .bean(TaskDefinePagingVO.class, taskDefineDO.id, taskDefineDO.taskCode, taskDefineDO.taskName,
                    taskDefineDO.taskType, taskDefineDO.status, taskDefineDO.deletionStrategy,
                    taskDefineDO.remark, taskDefineDO.createUserId, taskDefineDO.creator,
                    taskDefineDO.createTime, taskDefineDO.modifyUserId, taskDefineDO.updater,
                    taskDefineDO.modifyTime);

    /**
     * Builds the filter shared by the count and page queries. A null or blank input adds no
     * condition. Each given field must match exactly, not by pattern, so taskName "abc" does not
     * match "abcd".
     */
    private Predicate pagingWhere(TaskDefinePagingParamVO query) {

        var predicates = new ArrayList<Predicate>();
        // 去除已删除的记录
        predicates.add(taskDefineDO.deleteFlag.eq(0));
        // 编号查询
        if (ObjectUtil.isNotNull(query.getId())) {
            predicates.add(taskDefineDO.id.eq(query.getId()));
        }
        // 任务编码查询
        if (StrUtil.isNotBlank(query.getTaskCode())) {
            predicates.add(taskDefineDO.taskCode.eq(query.getTaskCode()));
        }
        // 任务名称查询
        if (StrUtil.isNotBlank(query.getTaskName())) {
            predicates.add(taskDefineDO.taskName.eq(query.getTaskName()));
        }
        // 任务类别查询
        if (StrUtil.isNotBlank(query.getTaskType())) {
            predicates.add(taskDefineDO.taskType.eq(query.getTaskType()));
        }
        // 任务状态查询
        if (ObjectUtil.isNotNull(query.getStatus())) {
            predicates.add(taskDefineDO.status.eq(query.getStatus()));
        }
        // 备注查询
        if (StrUtil.isNotBlank(query.getRemark())) {
            predicates.add(taskDefineDO.remark.eq(query.getRemark()));
        }
        // allOf joins the conditions with AND. The list always holds the deleteFlag check, so the
        // result is never null, and a query with no filters matches every live definition.
        return ExpressionUtils.allOf(predicates);
    }

    /**
     * 分页统计条数
     */
    public long taskDefineCountBy(TaskDefinePagingParamVO query) {

        // Fetches only the ids and counts them in memory. The total is therefore the number of
        // rows that taskDefinePageBy would return with the same filter and no paging.
        var jpaQuery = jpaQueryFactory.select(taskDefineDO.id).from(taskDefineDO);
        jpaQuery.where(pagingWhere(query));
        return jpaQuery.fetch().size();
    }

    /**
     * 分页获取
     */
    public List<TaskDefinePagingVO> taskDefinePageBy(TaskDefinePagingParamVO query) {

        // Paging and ordering come from the param object's own helpers. The where clause is the
        // same one taskDefineCountBy uses, so the page stays consistent with the total.
        var jpaQuery = jpaQueryFactory.select(taskDefinePagingVO).from(taskDefineDO);
        query.setPaging(jpaQuery);
        query.fillOrders(jpaQuery, taskDefineDO);
        jpaQuery.where(pagingWhere(query));
        return jpaQuery.fetch();
    }

    /**
     * 详情返回
     */
    private final QBean<TaskDefineRespVO> taskDefineVO = Projections
            .bean(TaskDefineRespVO.class, taskDefineDO.id, taskDefineDO.taskCode, taskDefineDO.taskName,
                    taskDefineDO.taskType, taskDefineDO.status, taskDefineDO.deletionStrategy,
                    taskVersionDO.version, taskVersionDO.taskParam,
                    taskVersionDO.taskSpel);

    /**
     * The version filters apply to the left-joined version table. Setting version or versionStatus
     * drops definitions that have no version row, because their joined columns are null.
     * deleteFlag is checked on the definition here; deleted version rows are excluded in the join condition.
     */
    private Predicate where(TaskDefineQueryParamVO query) {

        // Matches on the same definition columns as pagingWhere, except that remark is replaced by
        // the version number and version status.
        var predicates = new ArrayList<Predicate>();
        // 去除已删除的记录
        predicates.add(taskDefineDO.deleteFlag.eq(0));
        // 编号查询
        if (ObjectUtil.isNotNull(query.getId())) {
            predicates.add(taskDefineDO.id.eq(query.getId()));
        }
        // 任务编码查询
        if (StrUtil.isNotBlank(query.getTaskCode())) {
            predicates.add(taskDefineDO.taskCode.eq(query.getTaskCode()));
        }
        // 任务名称查询
        if (StrUtil.isNotBlank(query.getTaskName())) {
            predicates.add(taskDefineDO.taskName.eq(query.getTaskName()));
        }
        // 任务类别查询
        if (StrUtil.isNotBlank(query.getTaskType())) {
            predicates.add(taskDefineDO.taskType.eq(query.getTaskType()));
        }
        // 任务状态查询
        if (ObjectUtil.isNotNull(query.getStatus())) {
            predicates.add(taskDefineDO.status.eq(query.getStatus()));
        }
        // 版本编号查询
        if (ObjectUtil.isNotNull(query.getVersion())) {
            predicates.add(taskVersionDO.version.eq(query.getVersion()));
        }
        // 版本状态查询
        if (ObjectUtil.isNotNull(query.getVersionStatus())) {
            predicates.add(taskVersionDO.status.eq(query.getVersionStatus()));
        }
        // As in pagingWhere, the deleteFlag check keeps the list non-empty, so allOf always yields
        // a predicate.
        return ExpressionUtils.allOf(predicates);
    }

    /**
     * 根据条件查询详情
     */
    public List<TaskDefineRespVO> taskDefineByParam(TaskDefineQueryParamVO query) {

        // Returns one row per non-deleted version. A definition with versions 1 and 2 yields two
        // rows. A definition with no live version yields one row whose version, taskParam and
        // taskSpel are null.
        var jpaQuery = jpaQueryFactory.select(taskDefineVO).from(taskDefineDO)
                .leftJoin(taskVersionDO).on(taskVersionDO.masId.eq(taskDefineDO.id)
                        .and(taskVersionDO.deleteFlag.eq(0)));
        jpaQuery.where(where(query));
        return jpaQuery.fetch();
    }

    /**
     * 更新状态
     */
    public long updateStatus(Long id, Integer status) {

        // Changes status by id without checking deleteFlag, so soft-deleted rows are updated too.
        // Returns the affected row count, which is 0 when no row has that id.
        var update = jpaQueryFactory.update(taskDefineDO)
                .set(taskDefineDO.status, status)
                .where(taskDefineDO.id.eq(id));
        return update.execute();
    }

    /**
     * 更新删除标记
     */
    public long updateDeleteFlag(List<Long> ids) {

        // Soft delete that flags only definitions whose status is INACTIVE and leaves active ones
        // unchanged. For ids [1, 2, 3] where 2 is active, two rows change and 2 is returned rather
        // than 3.
        var update = jpaQueryFactory.update(taskDefineDO)
                .set(taskDefineDO.deleteFlag, 1)
                .where(taskDefineDO.id.in(ids)
                        .and(taskDefineDO.status.eq(ActiveStatus.INACTIVE.getCode())));
        return update.execute();
    }
}
