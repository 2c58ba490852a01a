/*
 * Builds and runs Querydsl reads and bulk writes over task version rows. Paging uses
 * taskVersionCountBy and taskVersionPageBy with the shared pagingWhere. taskVersionByParam filters
 * by definition id (masId) through where. Publishing takes two calls: published marks one version
 * EFFECTIVE, and unPublished moves every other EFFECTIVE version with the same masId to PUBLISHED.
 * Together, given the version's own masId, they leave that version as its definition's only
 * effective one. queryMaxVersion and queryEffectiveVersion look versions up by taskCode and return
 * 0 when nothing matches.
 */
package com.dortera.cbpl.bpmn.data.repo;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.dortera.cbpl.bpmn.data.entity.QTaskVersionDO;
import com.dortera.cbpl.bpmn.data.vo.param.TaskVersionPagingParamVO;
import com.dortera.cbpl.bpmn.data.vo.param.TaskVersionQueryParamVO;
import com.dortera.cbpl.bpmn.data.vo.resp.TaskVersionPagingVO;
import com.dortera.cbpl.bpmn.data.vo.resp.TaskVersionRespVO;
import com.dortera.cbpl.common.constant.PublishStatus;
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
 * 任务版本 repo impl
 */

@Component
@RequiredArgsConstructor
public class TaskVersionRepoProc {
    private final JPAQueryFactory jpaQueryFactory;
    /**
     * Static Querydsl path for the version table, used by the instance projections and by every
     * query below.
     */
    private final static QTaskVersionDO taskVersionDO = QTaskVersionDO.taskVersionDO;

    /**
     * 分页返回
     */
    private final QBean<TaskVersionPagingVO> taskVersionPagingVO = Projections
            .bean(TaskVersionPagingVO.class, taskVersionDO.id, taskVersionDO.masId, taskVersionDO.taskCode,
                    taskVersionDO.status, taskVersionDO.version, taskVersionDO.taskParam,
                    taskVersionDO.taskSpel, taskVersionDO.remark, taskVersionDO.createUserId,
                    taskVersionDO.creator, taskVersionDO.createTime, taskVersionDO.modifyUserId,
                    taskVersionDO.updater, taskVersionDO.modifyTime, taskVersionDO.deleteFlag);

    /**
     * Filters by taskCode, whereas where filters by masId. A null or blank input adds no
     * condition, and every given field must match exactly. The deleteFlag check is always present.
     */
    private Predicate pagingWhere(TaskVersionPagingParamVO query) {

        var predicates = new ArrayList<Predicate>();
        // 去除已删除的记录
        predicates.add(taskVersionDO.deleteFlag.eq(0));
        // 编号查询
        if (ObjectUtil.isNotNull(query.getId())) {
            predicates.add(taskVersionDO.id.eq(query.getId()));
        }
        // 任务编码查询
        if (StrUtil.isNotBlank(query.getTaskCode())) {
            predicates.add(taskVersionDO.taskCode.eq(query.getTaskCode()));
        }
        // 状态查询
        if (ObjectUtil.isNotNull(query.getStatus())) {
            predicates.add(taskVersionDO.status.eq(query.getStatus()));
        }
        // 版本编号查询
        if (ObjectUtil.isNotNull(query.getVersion())) {
            predicates.add(taskVersionDO.version.eq(query.getVersion()));
        }
        // 备注查询
        if (StrUtil.isNotBlank(query.getRemark())) {
            predicates.add(taskVersionDO.remark.eq(query.getRemark()));
        }
        // The list is never empty, so allOf always returns an AND predicate, never null.
        return ExpressionUtils.allOf(predicates);
    }

    /**
     * 分页统计条数
     */
    public long taskVersionCountBy(TaskVersionPagingParamVO query) {

        // Fetches only the ids and counts them in memory. The total equals the number of rows that
        // taskVersionPageBy would return with the same filter and no paging.
        var jpaQuery = jpaQueryFactory.select(taskVersionDO.id).from(taskVersionDO);
        jpaQuery.where(pagingWhere(query));
        return jpaQuery.fetch().size();
    }

    /**
     * 分页获取
     */
    public List<TaskVersionPagingVO> taskVersionPageBy(TaskVersionPagingParamVO query) {

        // Paging and ordering come from the param object's helpers. The filter is the same
        // pagingWhere used for the count.
        var jpaQuery = jpaQueryFactory.select(taskVersionPagingVO).from(taskVersionDO);
        query.setPaging(jpaQuery);
        query.fillOrders(jpaQuery, taskVersionDO);
        jpaQuery.where(pagingWhere(query));
        return jpaQuery.fetch();
    }

    /**
     * 详情返回
     */
    private final QBean<TaskVersionRespVO> taskVersionVO = Projections
            .bean(TaskVersionRespVO.class, taskVersionDO.id, taskVersionDO.masId, taskVersionDO.taskCode,
                    taskVersionDO.status, taskVersionDO.version, taskVersionDO.taskParam,
                    taskVersionDO.taskSpel, taskVersionDO.remark, taskVersionDO.createUserId,
                    taskVersionDO.creator, taskVersionDO.createTime, taskVersionDO.modifyUserId,
                    taskVersionDO.updater, taskVersionDO.modifyTime, taskVersionDO.deleteFlag);

    /**
     * Uses masId instead of taskCode, unlike pagingWhere. A null id, masId, status or version and
     * a blank remark are each skipped.
     */
    private Predicate where(TaskVersionQueryParamVO query) {

        var predicates = new ArrayList<Predicate>();
        // 去除已删除的记录
        predicates.add(taskVersionDO.deleteFlag.eq(0));
        // 编号查询
        if (ObjectUtil.isNotNull(query.getId())) {
            predicates.add(taskVersionDO.id.eq(query.getId()));
        }
        // 任务定义ID查询
        if (ObjectUtil.isNotNull(query.getMasId())) {
            predicates.add(taskVersionDO.masId.eq(query.getMasId()));
        }
        // 状态查询
        if (ObjectUtil.isNotNull(query.getStatus())) {
            predicates.add(taskVersionDO.status.eq(query.getStatus()));
        }
        // 版本编号查询
        if (ObjectUtil.isNotNull(query.getVersion())) {
            predicates.add(taskVersionDO.version.eq(query.getVersion()));
        }
        // 备注查询
        if (StrUtil.isNotBlank(query.getRemark())) {
            predicates.add(taskVersionDO.remark.eq(query.getRemark()));
        }
        return ExpressionUtils.allOf(predicates);
    }

    /**
     * 根据条件查询详情
     */
    public List<TaskVersionRespVO> taskVersionByParam(TaskVersionQueryParamVO query) {

        // Adds no orderBy, so row order is whatever the database returns. With only masId set,
        // this returns every non-deleted version of that definition.
        var jpaQuery = jpaQueryFactory.select(taskVersionVO).from(taskVersionDO);
        jpaQuery.where(where(query));
        return jpaQuery.fetch();
    }

    /**
     * 删除
     */
    public long delete(Long id) {

        // Physical delete by id, unlike the deleteFlag soft delete that the reads filter on.
        // Returns the number of rows removed.
        var delete = jpaQueryFactory.delete(taskVersionDO).where(taskVersionDO.id.eq(id));
        return delete.execute();
    }

    /**
     * 将版本设为生效
     */
    public long published(Long id) {

        // Sets only this row to EFFECTIVE, without checking deleteFlag. Other effective versions
        // of the same definition stay effective until unPublished runs.
        var update = jpaQueryFactory.update(taskVersionDO)
                .set(taskVersionDO.status, PublishStatus.EFFECTIVE.getCode())
                .where(taskVersionDO.id.eq(id));
        return update.execute();
    }

    /**
     * 将同一任务下其他生效版本置为已发布
     */
    public long unPublished(Long id, Long masId) {

        var predicates = new ArrayList<Predicate>();
        // Excluding id lets this run before or after published without demoting the version being
        // published.
        predicates.add(taskVersionDO.id.ne(id));
        predicates.add(taskVersionDO.masId.eq(masId));
        // Only EFFECTIVE rows change, so versions in other states keep their status. deleteFlag is
        // not checked, so deleted effective rows are also demoted.
        predicates.add(taskVersionDO.status.eq(PublishStatus.EFFECTIVE.getCode()));
        var update = jpaQueryFactory.update(taskVersionDO)
                .set(taskVersionDO.status, PublishStatus.PUBLISHED.getCode())
                .where(ExpressionUtils.allOf(predicates));
        return update.execute();
    }

    /**
     * 获取最大版本
     */
    public int queryMaxVersion(String taskCode) {

        // Looks versions up by taskCode, not masId, and ignores deleted rows. With live versions
        // 1, 2 and 5, it returns 5.
        var predicates = new ArrayList<Predicate>();
        predicates.add(taskVersionDO.deleteFlag.eq(0));
        predicates.add(taskVersionDO.taskCode.eq(taskCode));
        var jpaQuery = jpaQueryFactory.select(taskVersionDO.version.max()).from(taskVersionDO);
        jpaQuery.where(ExpressionUtils.allOf(predicates));
        Integer maxVersion = jpaQuery.fetchOne();
        // max() over no matching rows gives null, which becomes 0 here. A taskCode with no live
        // versions therefore reports 0.
        return ObjectUtil.isNull(maxVersion) ? 0 : maxVersion;
    }

    /**
     * 获取生效的最大版本
     */
    public int queryEffectiveVersion(String taskCode) {

        // Same as queryMaxVersion but over EFFECTIVE rows only. Version 1 effective and version 3
        // published gives 1, and no effective version gives 0.
        var predicates = new ArrayList<Predicate>();
        predicates.add(taskVersionDO.deleteFlag.eq(0));
        predicates.add(taskVersionDO.taskCode.eq(taskCode));
        predicates.add(taskVersionDO.status.eq(PublishStatus.EFFECTIVE.getCode()));
        var jpaQuery = jpaQueryFactory.select(taskVersionDO.version.max()).from(taskVersionDO);
        jpaQuery.where(ExpressionUtils.allOf(predicates));
        Integer maxVersion = jpaQuery.fetchOne();
        // Returns 0 in place of a null max, so callers cannot tell "no effective version" from a
        // stored version number of 0.
        return ObjectUtil.isNull(maxVersion) ? 0 : maxVersion;
    }
}
