/*
 * Querydsl queries on the run table that the instance service uses for paging, partial updates and
 * retention deletion. Paging builds a single filter in pagingWhere, which the count and the page
 * query share so that the total and the rows agree. The page query also applies the parameter's
 * paging and orders. Update writes only the fields the caller filled. Delete collects trace ids
 * before removing rows, so the caller can act on the matching logs.
 */
package com.dortera.cbpl.bpmn.data.repo;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.dortera.cbpl.bpmn.data.entity.QTaskInstanceDO;
import com.dortera.cbpl.bpmn.data.vo.param.TaskInstanceDeleteParamVO;
import com.dortera.cbpl.bpmn.data.vo.param.TaskInstancePagingParamVO;
import com.dortera.cbpl.bpmn.data.vo.param.TaskInstanceSaveParamVO;
import com.dortera.cbpl.bpmn.data.vo.resp.TaskInstancePagingVO;
import com.querydsl.core.types.ExpressionUtils;
import com.querydsl.core.types.Predicate;
import com.querydsl.core.types.Projections;
import com.querydsl.core.types.QBean;
import com.querydsl.jpa.impl.JPAQueryFactory;
import com.querydsl.jpa.impl.JPAUpdateClause;

import java.util.ArrayList;
import java.util.List;

import lombok.RequiredArgsConstructor;
import org.springframework.stereotype.Component;

/**
 * 执行实例 repo impl
 */
@Component
@RequiredArgsConstructor
public class TaskInstanceRepoProc {

    private final JPAQueryFactory jpaQueryFactory;
    /**
     * Static alias shared by every query here, so all of them render the table as taskInstanceDO.
     */
    private final static QTaskInstanceDO taskInstanceDO = QTaskInstanceDO.taskInstanceDO;

    /**
     * 分页返回
     */
    private final QBean<TaskInstancePagingVO> taskInstancePagingVO = Projections
            .bean(TaskInstancePagingVO.class, taskInstanceDO.id, taskInstanceDO.taskCode, taskInstanceDO.version,
                    taskInstanceDO.instanceStatus, taskInstanceDO.currNodeId, taskInstanceDO.currNodeName,
                    taskInstanceDO.errorMessage, taskInstanceDO.startTime, taskInstanceDO.endTime,
                    taskInstanceDO.traceId, taskInstanceDO.remark, taskInstanceDO.createUserId,
                    taskInstanceDO.creator, taskInstanceDO.createTime, taskInstanceDO.modifyUserId,
                    taskInstanceDO.updater, taskInstanceDO.modifyTime, taskInstanceDO.deleteFlag);

    /**
     * Soft-deleted rows are always excluded. Each non-blank text filter and each non-null version
     * adds an equality test.
     */
    private Predicate pagingWhere(TaskInstancePagingParamVO query) {

        var predicates = new ArrayList<Predicate>();
        // 去除已删除的记录
        predicates.add(taskInstanceDO.deleteFlag.eq(0));
        // 任务编码查询
        if (StrUtil.isNotBlank(query.getTaskCode())) {
            predicates.add(taskInstanceDO.taskCode.eq(query.getTaskCode()));
        }
        // 版本编号查询
        if (ObjectUtil.isNotNull(query.getVersion())) {
            predicates.add(taskInstanceDO.version.eq(query.getVersion()));
        }
        // 实例状态查询
        if (StrUtil.isNotBlank(query.getInstanceStatus())) {
            predicates.add(taskInstanceDO.instanceStatus.eq(query.getInstanceStatus()));
        }
        // The list is never empty because of the deleteFlag test, so allOf always returns a
        // predicate.
        return ExpressionUtils.allOf(predicates);
    }

    /**
     * 分页统计条数
     */
    public long taskInstanceCountBy(TaskInstancePagingParamVO query) {
        // Counts by fetching every matching id and taking the list size. It uses the same filter
        // as the page query, with no paging or ordering.
        var jpaQuery = jpaQueryFactory.select(taskInstanceDO.id).from(taskInstanceDO);
        jpaQuery.where(pagingWhere(query));
        return jpaQuery.fetch().size();
    }

    /**
     * 分页获取
     */
    public List<TaskInstancePagingVO> taskInstancePageBy(TaskInstancePagingParamVO query) {
        var jpaQuery = jpaQueryFactory.select(taskInstancePagingVO).from(taskInstanceDO);
        // Where, paging and orders are set independently, so the order of these calls does not
        // change the query.
        query.setPaging(jpaQuery);
        query.fillOrders(jpaQuery, taskInstanceDO);
        jpaQuery.where(pagingWhere(query));
        return jpaQuery.fetch();
    }

    /**
     * 更新执行结果：只写有值的字段
     */
    public long update(TaskInstanceSaveParamVO saveParam) {
        // Bulk JPQL update by id. Querydsl rejects eq(null), so a save parameter without an id
        // throws here.
        JPAUpdateClause update = jpaQueryFactory.update(taskInstanceDO)
                .where(taskInstanceDO.id.eq(saveParam.getId()));
        // Blank text and null end time leave the column unchanged, so this method cannot clear a
        // field.
        if (StrUtil.isNotBlank(saveParam.getInstanceStatus())) {
            update.set(taskInstanceDO.instanceStatus, saveParam.getInstanceStatus());
        }
        if (StrUtil.isNotBlank(saveParam.getCurrNodeId())) {
            update.set(taskInstanceDO.currNodeId, saveParam.getCurrNodeId());
        }
        if (StrUtil.isNotBlank(saveParam.getCurrNodeName())) {
            update.set(taskInstanceDO.currNodeName, saveParam.getCurrNodeName());
        }
        if (StrUtil.isNotBlank(saveParam.getErrorMessage())) {
            update.set(taskInstanceDO.errorMessage, saveParam.getErrorMessage());
        }
        if (ObjectUtil.isNotNull(saveParam.getEndTime())) {
            update.set(taskInstanceDO.endTime, saveParam.getEndTime());
        }
        if (StrUtil.isNotBlank(saveParam.getRemark())) {
            update.set(taskInstanceDO.remark, saveParam.getRemark());
        }
        // Returns the number of rows updated, which is 0 when no row has this id.
        return update.execute();
    }

    /**
     * 按删除策略删除实例，返回被删实例的链路ID
     */
    public List<String> delete(TaskInstanceDeleteParamVO paramVO) {
        // Both taskCode and instanceStatus are always added to the filter. deleteFlag is not
        // tested, so soft-deleted runs match too.
        var predicates = new ArrayList<Predicate>();
        predicates.add(taskInstanceDO.taskCode.eq(paramVO.getTaskCode()));
        predicates.add(taskInstanceDO.instanceStatus.in(paramVO.getInstanceStatus()));
        // With no cutoff, every run of the code in the given statuses matches. With a cutoff, only
        // runs started before it match.
        if (ObjectUtil.isNotNull(paramVO.getBeforeTime())) {
            predicates.add(taskInstanceDO.startTime.lt(paramVO.getBeforeTime()));
        }
        Predicate predicate = ExpressionUtils.allOf(predicates);
        // Trace ids are read before deleting because the rows are gone afterwards. For example,
        // three matching runs sharing two traces return two ids.
        List<String> traceIds = jpaQueryFactory.select(taskInstanceDO.traceId).from(taskInstanceDO)
                .where(predicate).fetch().stream().distinct().toList();
        // The list is non-empty exactly when some row matched, even if its trace id is null, so no
        // delete statement runs when nothing matches.
        if (CollUtil.isNotEmpty(traceIds)) {
            jpaQueryFactory.delete(taskInstanceDO).where(predicate).execute();
        }
        return traceIds;
    }
}
