/*
 * Reads, updates and deletes schedule instance rows with Querydsl, joining the schedule config so
 * task code and name fall back to the config's values when the instance's own are null. The paging
 * pair shares pagingWhere: scheduleInstanceCountBy gives the total and scheduleInstancePageBy
 * gives one page of the same filter, so the two must stay in step. scheduleInstanceByParam and
 * findById use the same join and a projection with the same columns, but they skip the tags
 * filter. All reads keep only rows whose deleteFlag is 0, while update and delete do not test it.
 */
package com.dortera.cbpl.scheduling.data.repo;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.dortera.cbpl.scheduling.data.entity.QScheduleConfigDO;
import com.dortera.cbpl.scheduling.data.entity.QScheduleInstanceDO;
import com.dortera.cbpl.scheduling.data.vo.param.ScheduleInstanceDeleteParamVO;
import com.dortera.cbpl.scheduling.data.vo.param.ScheduleInstancePagingParamVO;
import com.dortera.cbpl.scheduling.data.vo.param.ScheduleInstanceQueryParamVO;
import com.dortera.cbpl.scheduling.data.vo.param.ScheduleInstanceSaveParamVO;
import com.dortera.cbpl.scheduling.data.vo.resp.ScheduleInstancePagingVO;
import com.dortera.cbpl.scheduling.data.vo.resp.ScheduleInstanceRespVO;
import com.dortera.cbpl.tool.db.SqlUtil;
import com.querydsl.core.types.ExpressionUtils;
import com.querydsl.core.types.Predicate;
import com.querydsl.core.types.Projections;
import com.querydsl.core.types.QBean;
import com.querydsl.jpa.impl.JPADeleteClause;
import com.querydsl.jpa.impl.JPAQuery;
import com.querydsl.jpa.impl.JPAQueryFactory;
import com.querydsl.jpa.impl.JPAUpdateClause;

import java.util.ArrayList;
import java.util.List;

import lombok.RequiredArgsConstructor;
import org.springframework.stereotype.Component;

/**
 * Hand-written Querydsl queries that left-join each instance to its schedule config through masId
 * (the id of the task center config the schedule is linked to, its rosefinchId).
 */
@Component
@RequiredArgsConstructor
public class ScheduleInstanceRepoProc {

    private final JPAQueryFactory jpaQueryFactory;
    private static final QScheduleConfigDO scheduleConfigDO = QScheduleConfigDO.scheduleConfigDO;
    private static final QScheduleInstanceDO scheduleInstanceDO = QScheduleInstanceDO.scheduleInstanceDO;

    /**
     * Fills ScheduleInstancePagingVO by property name, so the two coalesce columns need their
     * aliases to land in taskCode and taskName. Each takes the instance value unless it is null,
     * then the joined config's value; for example, an instance taskCode of null with a config
     * taskCode of X gives X.
     */
    private final QBean<ScheduleInstancePagingVO> scheduleInstancePagingVO = Projections.bean(ScheduleInstancePagingVO.class,
            scheduleInstanceDO.id,
            scheduleInstanceDO.masId,
            scheduleInstanceDO.taskCode.coalesce(scheduleConfigDO.taskCode).as("taskCode"),
            scheduleInstanceDO.taskName.coalesce(scheduleConfigDO.taskName).as("taskName"),
            scheduleInstanceDO.instanceStatus,
            scheduleInstanceDO.errorMessage,
            scheduleInstanceDO.startTime,
            scheduleInstanceDO.executeTime,
            scheduleInstanceDO.endTime,
            scheduleInstanceDO.remark,
            scheduleInstanceDO.createUserId,
            scheduleInstanceDO.creator,
            scheduleInstanceDO.createTime,
            scheduleInstanceDO.modifyUserId,
            scheduleInstanceDO.updater,
            scheduleInstanceDO.modifyTime,
            scheduleInstanceDO.deleteFlag
    );

    /**
     * Lists the same columns as scheduleInstancePagingVO but maps them onto
     * ScheduleInstanceRespVO, so a column added to one projection is not added to the other.
     */
    private final QBean<ScheduleInstanceRespVO> scheduleInstanceVO = Projections.bean(ScheduleInstanceRespVO.class,
            scheduleInstanceDO.id,
            scheduleInstanceDO.masId,
            scheduleInstanceDO.taskCode.coalesce(scheduleConfigDO.taskCode).as("taskCode"),
            scheduleInstanceDO.taskName.coalesce(scheduleConfigDO.taskName).as("taskName"),
            scheduleInstanceDO.instanceStatus,
            scheduleInstanceDO.errorMessage,
            scheduleInstanceDO.startTime,
            scheduleInstanceDO.executeTime,
            scheduleInstanceDO.endTime,
            scheduleInstanceDO.remark,
            scheduleInstanceDO.createUserId,
            scheduleInstanceDO.creator,
            scheduleInstanceDO.createTime,
            scheduleInstanceDO.modifyUserId,
            scheduleInstanceDO.updater,
            scheduleInstanceDO.modifyTime,
            scheduleInstanceDO.deleteFlag
    );

    /**
     * Joins the conditions with AND, and a null query field adds no condition, so an empty query
     * still filters on deleteFlag and tags.
     */
    private Predicate pagingWhere(ScheduleInstancePagingParamVO query) {
        List<Predicate> predicates = new ArrayList<>();
        predicates.add(scheduleInstanceDO.deleteFlag.eq(0));

        // Matches on the config's columns, not the instance's own, so instances with no joined
        // config never pass this filter. Only null skips it; an empty string still adds the
        // condition.
        if (ObjectUtil.isNotNull(query.getTaskCodeName())) {
            String likeStr = SqlUtil.toSqlLikeString(query.getTaskCodeName());
            predicates.add(scheduleConfigDO.taskCode.eq(query.getTaskCodeName()).or(
                    scheduleConfigDO.taskName.like(likeStr)
            ));
        }

        if (StrUtil.isNotBlank(query.getInstanceStatus())) {
            predicates.add(scheduleInstanceDO.instanceStatus.eq(query.getInstanceStatus()));
        }

        if (StrUtil.isNotBlank(query.getErrorMessage())) {
            String likeStr = SqlUtil.toSqlLikeString(query.getErrorMessage());
            predicates.add(scheduleInstanceDO.errorMessage.like(likeStr));
        }

        // The bound is inclusive, and a row whose startTime is null fails the comparison in SQL
        // and drops out.
        if (ObjectUtil.isNotNull(query.getStartTime())) {
            predicates.add(scheduleInstanceDO.startTime.goe(query.getStartTime()));
        }

        // Bounds a different column from the start filter (endTime, inclusive), so a row still
        // running with a null endTime is excluded once an end is given.
        if (ObjectUtil.isNotNull(query.getEndTime())) {
            predicates.add(scheduleInstanceDO.endTime.loe(query.getEndTime()));
        }

        if (StrUtil.isNotBlank(query.getRemark())) {
            String likeStr = SqlUtil.toSqlLikeString(query.getRemark());
            predicates.add(scheduleInstanceDO.remark.like(likeStr));
        }

        // Given tags must match exactly, with no wildcard.
        if (StrUtil.isNotBlank(query.getTags())) {
            predicates.add(scheduleConfigDO.tags.eq(query.getTags()));
        } else {
            // With no tags given, only configs tagged ST_BUSINESS or untagged pass. The isNull
            // branch also keeps instances with no joined config, because the left join leaves
            // every config column null.
            predicates.add(scheduleConfigDO.tags.eq("ST_BUSINESS").or(scheduleConfigDO.tags.isNull()));
        }

        return ExpressionUtils.allOf(predicates);
    }

    /**
     * Runs the same join and pagingWhere as scheduleInstancePageBy but without paging, loads every
     * matching id and returns the list size. The total therefore counts one row per joined config,
     * just as the page rows do.
     */
    public long scheduleInstanceCountBy(ScheduleInstancePagingParamVO query) {
        JPAQuery<Long> jpaQuery = jpaQueryFactory.select(scheduleInstanceDO.id)
                .from(scheduleInstanceDO)
                .leftJoin(scheduleConfigDO)
                .on(scheduleConfigDO.rosefinchId.eq(scheduleInstanceDO.masId));
        jpaQuery.where(pagingWhere(query));
        return jpaQuery.fetch().size();
    }

    public List<ScheduleInstancePagingVO> scheduleInstancePageBy(ScheduleInstancePagingParamVO query) {
        JPAQuery<ScheduleInstancePagingVO> jpaQuery = jpaQueryFactory.select(scheduleInstancePagingVO)
                .from(scheduleInstanceDO)
                .leftJoin(scheduleConfigDO)
                .on(scheduleConfigDO.rosefinchId.eq(scheduleInstanceDO.masId));
        // Paging and ordering come from the param object, and fillOrders is given only the
        // instance path.
        query.setPaging(jpaQuery);
        query.fillOrders(jpaQuery, scheduleInstanceDO);
        jpaQuery.where(pagingWhere(query));
        return jpaQuery.fetch();
    }

    /**
     * Applies the same filters as pagingWhere except tags, so scheduleInstanceByParam returns
     * instances under any tag.
     */
    private Predicate where(ScheduleInstanceQueryParamVO query) {
        List<Predicate> predicates = new ArrayList<>();
        predicates.add(scheduleInstanceDO.deleteFlag.eq(0));

        if (ObjectUtil.isNotNull(query.getTaskCodeName())) {
            String likeStr = SqlUtil.toSqlLikeString(query.getTaskCodeName());
            predicates.add(scheduleConfigDO.taskCode.eq(query.getTaskCodeName()).or(
                    scheduleConfigDO.taskName.like(likeStr)
            ));
        }

        if (StrUtil.isNotBlank(query.getInstanceStatus())) {
            predicates.add(scheduleInstanceDO.instanceStatus.eq(query.getInstanceStatus()));
        }

        if (StrUtil.isNotBlank(query.getErrorMessage())) {
            String likeStr = SqlUtil.toSqlLikeString(query.getErrorMessage());
            predicates.add(scheduleInstanceDO.errorMessage.like(likeStr));
        }

        if (ObjectUtil.isNotNull(query.getStartTime())) {
            predicates.add(scheduleInstanceDO.startTime.goe(query.getStartTime()));
        }

        if (ObjectUtil.isNotNull(query.getEndTime())) {
            predicates.add(scheduleInstanceDO.endTime.loe(query.getEndTime()));
        }

        if (StrUtil.isNotBlank(query.getRemark())) {
            String likeStr = SqlUtil.toSqlLikeString(query.getRemark());
            predicates.add(scheduleInstanceDO.remark.like(likeStr));
        }

        return ExpressionUtils.allOf(predicates);
    }

    /**
     * Runs unpaged and returns every matching row in one list.
     */
    public List<ScheduleInstanceRespVO> scheduleInstanceByParam(ScheduleInstanceQueryParamVO query) {
        JPAQuery<ScheduleInstanceRespVO> jpaQuery = jpaQueryFactory.select(scheduleInstanceVO)
                .from(scheduleInstanceDO)
                .leftJoin(scheduleConfigDO)
                .on(scheduleConfigDO.rosefinchId.eq(scheduleInstanceDO.masId));
        jpaQuery.where(where(query));
        return jpaQuery.fetch();
    }

    /**
     * Writes executeTime every time, so a null there clears the column. The other four fields are
     * written only when present, so a blank value leaves the stored one unchanged rather than
     * clearing it. Matches by id alone without checking deleteFlag, and returns the number of rows
     * changed, which is 0 when the id does not exist.
     */
    public long update(ScheduleInstanceSaveParamVO saveParam) {
        JPAUpdateClause update = jpaQueryFactory.update(scheduleInstanceDO)
                .set(scheduleInstanceDO.executeTime, saveParam.getExecuteTime())
                .where(scheduleInstanceDO.id.eq(saveParam.getId()));
        if (ObjectUtil.isNotNull(saveParam.getEndTime())) {
            update.set(scheduleInstanceDO.endTime, saveParam.getEndTime());
        }
        if (StrUtil.isNotBlank(saveParam.getErrorMessage())) {
            update.set(scheduleInstanceDO.errorMessage, saveParam.getErrorMessage());
        }
        if (StrUtil.isNotBlank(saveParam.getInstanceStatus())) {
            update.set(scheduleInstanceDO.instanceStatus, saveParam.getInstanceStatus());
        }
        if (StrUtil.isNotBlank(saveParam.getRemark())) {
            update.set(scheduleInstanceDO.remark, saveParam.getRemark());
        }
        return update.execute();
    }

    /**
     * Returns null when no undeleted row has this id. fetchOne throws NonUniqueResultException if
     * the join yields more than one row, as when two configs share the instance's masId.
     */
    public ScheduleInstanceRespVO findById(Long instanceId) {
        List<Predicate> predicates = new ArrayList<>();
        predicates.add(scheduleInstanceDO.deleteFlag.eq(0));
        predicates.add(scheduleInstanceDO.id.eq(instanceId));
        JPAQuery<ScheduleInstanceRespVO> jpaQuery = jpaQueryFactory.select(scheduleInstanceVO)
                .from(scheduleInstanceDO)
                .leftJoin(scheduleConfigDO)
                .on(scheduleConfigDO.rosefinchId.eq(scheduleInstanceDO.masId));
        jpaQuery.where(ExpressionUtils.allOf(predicates));
        return jpaQuery.fetchOne();
    }

    /**
     * Removes rows outright rather than setting deleteFlag. Matches on the instance's own taskCode
     * with no fallback to the config, any status in the given collection, and, when beforeTime is
     * set, a startTime strictly earlier than it. Returns the number of rows removed.
     */
    public long delete(ScheduleInstanceDeleteParamVO paramVO) {
        List<Predicate> predicates = new ArrayList<>();
        predicates.add(scheduleInstanceDO.taskCode.eq(paramVO.getTaskCode()));
        predicates.add(scheduleInstanceDO.instanceStatus.in(paramVO.getInstanceStatus()));
        if (ObjectUtil.isNotNull(paramVO.getBeforeTime())) {
            predicates.add(scheduleInstanceDO.startTime.lt(paramVO.getBeforeTime()));
        }
        JPADeleteClause delete = jpaQueryFactory.delete(scheduleInstanceDO);
        delete.where(ExpressionUtils.allOf(predicates));
        return delete.execute();
    }
}
