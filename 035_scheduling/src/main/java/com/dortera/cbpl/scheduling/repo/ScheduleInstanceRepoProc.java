/*
 * Hand-written Querydsl queries over schedule instance records, each left-joined to its schedule
 * config where the config id equals the instance's masId. A paged listing pairs
 * scheduleInstanceCountBy with scheduleInstancePageBy, both filtered by pagingWhere so the total
 * and the page agree; scheduleInstanceByParam returns the unpaged list under the same filters, and
 * findById returns a single row. Reads project into response beans through the two QBean fields
 * and skip rows whose deleteFlag is not 0, whereas update and delete write directly with bulk
 * clauses and do not look at deleteFlag.
 */
package com.dortera.cbpl.scheduling.repo;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.dortera.cbpl.scheduling.entity.QScheduleConfigDO;
import com.dortera.cbpl.scheduling.entity.QScheduleInstanceDO;
import com.dortera.cbpl.scheduling.vo.param.ScheduleInstanceDeleteParamVO;
import com.dortera.cbpl.scheduling.vo.param.ScheduleInstancePagingParamVO;
import com.dortera.cbpl.scheduling.vo.param.ScheduleInstanceQueryParamVO;
import com.dortera.cbpl.scheduling.vo.param.ScheduleInstanceSaveParamVO;
import com.dortera.cbpl.scheduling.vo.resp.ScheduleInstancePagingVO;
import com.dortera.cbpl.scheduling.vo.resp.ScheduleInstanceRespVO;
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

@Component
@RequiredArgsConstructor
public class ScheduleInstanceRepoProc {

    private final JPAQueryFactory jpaQueryFactory;

    private static final QScheduleConfigDO scheduleConfigDO = QScheduleConfigDO.scheduleConfigDO;
    private static final QScheduleInstanceDO scheduleInstanceDO = QScheduleInstanceDO.scheduleInstanceDO;

    /**
     * Aliases must match bean property names, since Projections.bean sets properties by name.
     * taskCode and taskName prefer the instance's own value and fall back to the joined config's:
     * an instance with a null taskCode whose config has code A yields A, and with no config row
     * both sides may be null.
     */
    private final QBean<ScheduleInstancePagingVO> scheduleInstancePagingVO  = Projections.bean(ScheduleInstancePagingVO.class,
            scheduleInstanceDO.id,
            scheduleInstanceDO.masId,
            scheduleInstanceDO.taskCode.
                    coalesce(scheduleConfigDO.taskCode).as("taskCode"),
            scheduleInstanceDO.taskName.
                    coalesce(scheduleConfigDO.taskName).as("taskName"),
            scheduleInstanceDO.instanceStatus,
            scheduleInstanceDO.errorMessage,
            scheduleInstanceDO.startTime,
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
     * Same column list as the paging projection, mapped onto ScheduleInstanceRespVO for the
     * unpaged and by-id reads.
     */
    private final QBean<ScheduleInstanceRespVO> scheduleInstanceVO  = Projections.bean(ScheduleInstanceRespVO.class,
            scheduleInstanceDO.id,
            scheduleInstanceDO.masId,
            scheduleInstanceDO.taskCode.
                    coalesce(scheduleConfigDO.taskCode).as("taskCode"),
            scheduleInstanceDO.taskName.
                    coalesce(scheduleConfigDO.taskName).as("taskName"),
            scheduleInstanceDO.instanceStatus,
            scheduleInstanceDO.errorMessage,
            scheduleInstanceDO.startTime,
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
     * Always restricts to deleteFlag 0, then adds one condition per filled filter and ANDs them
     * all; with no filters set it matches every non-deleted instance.
     */
    private Predicate pagingWhere(ScheduleInstancePagingParamVO query){
        List<Predicate> predicates = new ArrayList<>();
        predicates.add(scheduleInstanceDO.deleteFlag.eq(0));

        // Only a null check, unlike the isNotBlank checks below, so an empty string still adds
        // this condition. It tests the joined config's code for equality or its name with a like
        // pattern, so instances with no config row never match once it is set.
        if (ObjectUtil.isNotNull(query.getTaskCodeName())){
            final String likeStr = SqlUtil.toSqlLikeString(query.getTaskCodeName());
            predicates.add(
                    scheduleConfigDO.taskCode.eq(query.getTaskCodeName())
                            .or(scheduleConfigDO.taskName.like(likeStr)));
        }

        if (StrUtil.isNotBlank(query.getInstanceStatus())){
            predicates.add(scheduleInstanceDO.instanceStatus.eq(query.getInstanceStatus()));
        }

        if (StrUtil.isNotBlank(query.getErrorMessage())){
            final String likeStr = SqlUtil.toSqlLikeString(query.getErrorMessage());
            predicates.add(scheduleInstanceDO.errorMessage.like(likeStr));
        }

        // The two times bound separately: instances starting at or after startTime and ending at
        // or before endTime; an instance whose endTime is still null fails the second test.
        if (ObjectUtil.isNotNull(query.getStartTime())){
            predicates.add(scheduleInstanceDO.startTime.goe(query.getStartTime()));
        }

        if (ObjectUtil.isNotNull(query.getEndTime())){
            predicates.add(scheduleInstanceDO.endTime.loe(query.getEndTime()));
        }

        if (StrUtil.isNotBlank(query.getRemark())){
            final String likeStr = SqlUtil.toSqlLikeString(query.getRemark());
            predicates.add(scheduleInstanceDO.remark.like(likeStr));
        }

        return ExpressionUtils.allOf(predicates);
    }

    /**
     * Loads every matching id and counts them in memory, with no paging applied, so the cost grows
     * with the number of matches.
     */
    public long scheduleInstanceCountBy(ScheduleInstancePagingParamVO query){
        final JPAQuery<Long> jpaQuery = jpaQueryFactory.select(scheduleInstanceDO.id)
                .from(scheduleInstanceDO)
                .leftJoin(scheduleConfigDO)
                .on(scheduleConfigDO.id.eq(scheduleInstanceDO.masId));

        jpaQuery.where(pagingWhere(query));
        return jpaQuery.fetch().size();
    }

    /**
     * Paging and ordering come from the param object's own helpers; the where clause is added
     * last, but the JPAQuery builds one statement regardless of call order.
     */
    public List<ScheduleInstancePagingVO> scheduleInstancePageBy(ScheduleInstancePagingParamVO query){
        final JPAQuery<ScheduleInstancePagingVO> jpaQuery = jpaQueryFactory.select(scheduleInstancePagingVO)
                .from(scheduleInstanceDO)
                .leftJoin(scheduleConfigDO)
                .on(scheduleConfigDO.id.eq(scheduleInstanceDO.masId))
                ;

        query.setPaging(jpaQuery);
        query.fillOrders(jpaQuery, scheduleInstanceDO);

        jpaQuery.where(pagingWhere(query));
        return jpaQuery.fetch();
    }

    /**
     * Same filters as pagingWhere but on ScheduleInstanceQueryParamVO; a change to one filter set
     * must be mirrored in the other to keep list and page results consistent.
     */
    private Predicate where(ScheduleInstanceQueryParamVO query){
        List<Predicate> predicates = new ArrayList<>();
        predicates.add(scheduleInstanceDO.deleteFlag.eq(0));

        if (ObjectUtil.isNotNull(query.getTaskCodeName())){
            final String likeStr = SqlUtil.toSqlLikeString(query.getTaskCodeName());
            predicates.add(
                    scheduleConfigDO.taskCode.eq(query.getTaskCodeName())
                            .or(scheduleConfigDO.taskName.like(likeStr)));
        }

        if (StrUtil.isNotBlank(query.getInstanceStatus())){
            predicates.add(scheduleInstanceDO.instanceStatus.eq(query.getInstanceStatus()));
        }

        if (StrUtil.isNotBlank(query.getErrorMessage())){
            final String likeStr = SqlUtil.toSqlLikeString(query.getErrorMessage());
            predicates.add(scheduleInstanceDO.errorMessage.like(likeStr));
        }

        if (ObjectUtil.isNotNull(query.getStartTime())){
            predicates.add(scheduleInstanceDO.startTime.goe(query.getStartTime()));
        }

        if (ObjectUtil.isNotNull(query.getEndTime())){
            predicates.add(scheduleInstanceDO.endTime.loe(query.getEndTime()));
        }

        if (StrUtil.isNotBlank(query.getRemark())){
            final String likeStr = SqlUtil.toSqlLikeString(query.getRemark());
            predicates.add(scheduleInstanceDO.remark.like(likeStr));
        }

        return ExpressionUtils.allOf(predicates);
    }

    /**
     * Returns all matching instances in one list, with no paging or ordering.
     */
    public List<ScheduleInstanceRespVO> scheduleInstanceByParam(ScheduleInstanceQueryParamVO query){
        final JPAQuery<ScheduleInstanceRespVO> jpaQuery = jpaQueryFactory.select(scheduleInstanceVO)
                .from(scheduleInstanceDO)
                .leftJoin(scheduleConfigDO)
                .on(scheduleConfigDO.id.eq(scheduleInstanceDO.masId))
                ;

        jpaQuery.where(where(query));
        return jpaQuery.fetch();
    }

    /**
     * Bulk JPQL update of one instance by id, so entities already loaded in the persistence
     * context are not refreshed; it returns the number of rows changed, 0 when the id does not
     * exist.
     */
    public long update(ScheduleInstanceSaveParamVO saveParam){

        // endTime and errorMessage are always written, so a null in saveParam clears the stored
        // value.
        final JPAUpdateClause update = jpaQueryFactory.update(scheduleInstanceDO)
                .set(scheduleInstanceDO.endTime, saveParam.getEndTime())
                .set(scheduleInstanceDO.errorMessage, saveParam.getErrorMessage())
                .where(
                        scheduleInstanceDO.id.eq(saveParam.getId()));
        // Status and remark change only when non-blank; a blank or null value keeps the stored
        // one.
        if (StrUtil.isNotBlank(saveParam.getInstanceStatus())){
            update.set(scheduleInstanceDO.instanceStatus, saveParam.getInstanceStatus());
        }

        if (StrUtil.isNotBlank(saveParam.getRemark())){
            update.set(scheduleInstanceDO.remark, saveParam.getRemark());
        }

        return update.execute();
    }

    /**
     * Returns null when no non-deleted instance has this id; if the join yields more than one row,
     * fetchOne throws NonUniqueResultException.
     */
    public ScheduleInstanceRespVO findById(Long instanceId){
        final List<Predicate> predicates = new ArrayList<>();
        predicates.add(scheduleInstanceDO.deleteFlag.eq(0));
        predicates.add(scheduleInstanceDO.id.eq(instanceId));

        final JPAQuery<ScheduleInstanceRespVO> jpaQuery = jpaQueryFactory.select(scheduleInstanceVO)
                .from(scheduleInstanceDO)
                .leftJoin(scheduleConfigDO)
                .on(scheduleConfigDO.id.eq(scheduleInstanceDO.masId))
                ;

        jpaQuery.where(ExpressionUtils.allOf(predicates));
        return jpaQuery.fetchOne();

    }

    /**
     * Hard-deletes the instances of one config, matched by masId, whose status is in the given
     * collection, optionally only those started strictly before beforeTime; deleteFlag is ignored,
     * and the count of removed rows is returned.
     */
    public long delete(ScheduleInstanceDeleteParamVO paramVO){
        final List<Predicate> predicates = new ArrayList<>();
        predicates.add(scheduleInstanceDO.masId.eq(paramVO.getMasId()));

        // Applied unconditionally, so the status collection always limits what can be removed.
        predicates.add(scheduleInstanceDO.instanceStatus.in(paramVO.getInstanceStatus()));

        if (ObjectUtil.isNotNull(paramVO.getBeforeTime())){
            predicates.add(scheduleInstanceDO.startTime.lt(paramVO.getBeforeTime()));
        }

        final JPADeleteClause delete =
                jpaQueryFactory.delete(scheduleInstanceDO);
        delete.where(ExpressionUtils.allOf(predicates));
        return delete.execute();
    }
}
