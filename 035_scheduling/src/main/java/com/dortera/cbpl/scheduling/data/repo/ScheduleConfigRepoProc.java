/*
 * Builds QueryDSL queries over schedule configs, each left-joined to its rosefinch config through
 * rosefinchId, and maps the rows into paging or detail VOs. The paged count and the page call the
 * same join and the same pagingWhere predicate, so the total matches the rows that are paged. The
 * unpaged list uses the narrower where predicate. Deletion is soft: updateDeleteFlag sets
 * deleteFlag to 1, and both predicate builders keep only rows with deleteFlag 0.
 */
package com.dortera.cbpl.scheduling.data.repo;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.dortera.cbpl.rosefinch.data.entity.QRosefinchConfigDO;
import com.dortera.cbpl.scheduling.data.entity.QScheduleConfigDO;
import com.dortera.cbpl.scheduling.data.vo.param.ScheduleConfigPagingParamVO;
import com.dortera.cbpl.scheduling.data.vo.param.ScheduleConfigQueryParamVO;
import com.dortera.cbpl.scheduling.data.vo.resp.ScheduleConfigDetailVO;
import com.dortera.cbpl.scheduling.data.vo.resp.ScheduleConfigPagingVO;
import com.dortera.cbpl.tool.db.SqlUtil;
import com.querydsl.core.types.ExpressionUtils;
import com.querydsl.core.types.Predicate;
import com.querydsl.core.types.Projections;
import com.querydsl.core.types.QBean;
import com.querydsl.jpa.impl.JPAQuery;
import com.querydsl.jpa.impl.JPAQueryFactory;
import com.querydsl.jpa.impl.JPAUpdateClause;

import java.util.ArrayList;
import java.util.List;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Component;

/**
 * 定时任务配置
 *
 */
@Component
@RequiredArgsConstructor
public class ScheduleConfigRepoProc {

    /**
     * The single injected factory that every query and update in this class is built from.
     */
    private final JPAQueryFactory jpaQueryFactory;

    /**
     * Static default query roots. Every method uses the same aliases, so the join condition and
     * the predicates refer to the same tables.
     */
    private static final QRosefinchConfigDO rosefinchConfigDO = QRosefinchConfigDO.rosefinchConfigDO;
    private static final QScheduleConfigDO scheduleConfigDO = QScheduleConfigDO.scheduleConfigDO;

    /**
     * Projections.bean fills ScheduleConfigPagingVO by property name through setters. Because of
     * the left join, a schedule with no linked rosefinch row gets null in every rosefinch column.
     * The audit and deleteFlag values here come from the rosefinch config, not from the schedule
     * row.
     */
    private final QBean<ScheduleConfigPagingVO> pagingVO = Projections.bean(ScheduleConfigPagingVO.class,
            scheduleConfigDO.id,
            scheduleConfigDO.taskName,
            scheduleConfigDO.taskCode,
            scheduleConfigDO.cron,
            scheduleConfigDO.rosefinchId,

            rosefinchConfigDO.taskType,
            rosefinchConfigDO.className,
            rosefinchConfigDO.method,
            rosefinchConfigDO.methodArgs,
            rosefinchConfigDO.taskTag,
            rosefinchConfigDO.status,
            rosefinchConfigDO.scheduleFlag,
            rosefinchConfigDO.warnFlag,
            rosefinchConfigDO.deletionStrategy,
            rosefinchConfigDO.tenantId,
            rosefinchConfigDO.remark,
            rosefinchConfigDO.createUserId,
            rosefinchConfigDO.creator,
            rosefinchConfigDO.createTime,
            rosefinchConfigDO.modifyUserId,
            rosefinchConfigDO.updater,
            rosefinchConfigDO.modifyTime,
            rosefinchConfigDO.deleteFlag
    );

    /**
     * Same shape as pagingVO, but without taskType, scheduleFlag and warnFlag.
     */
    private final QBean<ScheduleConfigDetailVO> detailVO = Projections.bean(ScheduleConfigDetailVO.class,
            scheduleConfigDO.id,
            scheduleConfigDO.taskName,
            scheduleConfigDO.taskCode,
            scheduleConfigDO.cron,
            scheduleConfigDO.rosefinchId,

            rosefinchConfigDO.className,
            rosefinchConfigDO.method,
            rosefinchConfigDO.methodArgs,
            rosefinchConfigDO.taskTag,
            rosefinchConfigDO.status,
            rosefinchConfigDO.deletionStrategy,
            rosefinchConfigDO.tenantId,
            rosefinchConfigDO.remark,
            rosefinchConfigDO.createUserId,
            rosefinchConfigDO.creator,
            rosefinchConfigDO.createTime,
            rosefinchConfigDO.modifyUserId,
            rosefinchConfigDO.updater,
            rosefinchConfigDO.modifyTime,
            rosefinchConfigDO.deleteFlag
    );

    /**
     * Every condition is ANDed together. The deleteFlag filter is always present, so the list is
     * never empty.
     */
    private Predicate pagingWhere(ScheduleConfigPagingParamVO query) {
        List<Predicate> predicates = new ArrayList<>();
        predicates.add(scheduleConfigDO.deleteFlag.eq(0));

        // 定时任务编码|定时任务名称
        if (StrUtil.isNotBlank(query.getTaskCodeName())) {
            String likeStr = SqlUtil.toSqlLikeString(query.getTaskCodeName());
            // One search box covers two fields: the code must match exactly, while the name goes
            // through like with the converted string. For input "A1", a row with code "A1"
            // matches, and so does a row whose name fits the like pattern.
            predicates.add(scheduleConfigDO.taskCode.eq(query.getTaskCodeName()).or(scheduleConfigDO.taskName.like(likeStr)));
        }
        // 定时任务名称：模糊搜索
        if (StrUtil.isNotBlank(query.getTaskName())) {
            String likeStr = SqlUtil.toSqlLikeString(query.getTaskName());
            predicates.add(scheduleConfigDO.taskName.like(likeStr));
        }
        // 定时任务编码
        if (StrUtil.isNotBlank(query.getTaskCode())) {
            predicates.add(scheduleConfigDO.taskCode.eq(query.getTaskCode()));
        }
        // 定时任务类名
        if (StrUtil.isNotBlank(query.getClassName())) {
            predicates.add(rosefinchConfigDO.className.eq(query.getClassName()));
        }
        // 定时任务方法
        if (StrUtil.isNotBlank(query.getMethod())) {
            predicates.add(rosefinchConfigDO.method.eq(query.getMethod()));
        }
        // 定时任务表达式
        if (StrUtil.isNotBlank(query.getCron())) {
            predicates.add(scheduleConfigDO.cron.eq(query.getCron()));
        }
        // 状态
        if (ObjectUtil.isNotNull(query.getStatus())) {
            predicates.add(rosefinchConfigDO.status.eq(query.getStatus()));
        }
        // 备注
        if (StrUtil.isNotBlank(query.getRemark())) {
            // Remark is filtered on the schedule row, not on the rosefinch config.
            predicates.add(scheduleConfigDO.remark.eq(query.getRemark()));
        }
        // 任务标签
        if (StrUtil.isNotBlank(query.getTaskTag())) {
            predicates.add(rosefinchConfigDO.taskTag.eq(query.getTaskTag()));
        } else {
            // With no tag given, the default keeps rows whose rosefinch tag is ST_BUSINESS, or
            // whose rosefinch taskCode is null. The null case includes schedules with no linked
            // rosefinch row, because the left join leaves those columns null.
            predicates.add(rosefinchConfigDO.taskTag.eq("ST_BUSINESS").or(rosefinchConfigDO.taskCode.isNull()));
        }

        return ExpressionUtils.allOf(predicates);
    }

    /**
     * Loads the matching ids and counts them in Java, using the same join and predicate as
     * scheduleConfigPageBy and no paging.
     */
    public long scheduleConfigCountBy(ScheduleConfigPagingParamVO query) {
        JPAQuery<Long> jpaQuery = jpaQueryFactory.select(scheduleConfigDO.id).from(scheduleConfigDO)
                .leftJoin(rosefinchConfigDO)
                .on(rosefinchConfigDO.id.eq(scheduleConfigDO.rosefinchId));
        jpaQuery.where(this.pagingWhere(query));
        return jpaQuery.fetch().size();
    }

    public List<ScheduleConfigPagingVO> scheduleConfigPageBy(ScheduleConfigPagingParamVO query) {
        JPAQuery<ScheduleConfigPagingVO> jpaQuery = jpaQueryFactory.select(pagingVO).from(scheduleConfigDO)
                .leftJoin(rosefinchConfigDO)
                .on(rosefinchConfigDO.id.eq(scheduleConfigDO.rosefinchId));
        // QueryDSL serializes the query only at fetch, so setting paging and ordering before the
        // where clause does not change the generated SQL.
        query.setPaging(jpaQuery);
        query.fillOrders(jpaQuery, scheduleConfigDO);
        jpaQuery.where(this.pagingWhere(query));
        return jpaQuery.fetch();
    }

    /**
     * Unlike pagingWhere, the name is matched exactly, and a blank tag adds no tag filter, so
     * every tag is returned.
     */
    private Predicate where(ScheduleConfigQueryParamVO query) {
        List<Predicate> predicates = new ArrayList<>();
        predicates.add(scheduleConfigDO.deleteFlag.eq(0));

        // 定时任务名称
        if (StrUtil.isNotBlank(query.getTaskName())) {
            predicates.add(scheduleConfigDO.taskName.eq(query.getTaskName()));
        }
        // 定时任务编码
        if (StrUtil.isNotBlank(query.getTaskCode())) {
            predicates.add(scheduleConfigDO.taskCode.eq(query.getTaskCode()));
        }
        // 状态
        if (ObjectUtil.isNotNull(query.getStatus())) {
            predicates.add(rosefinchConfigDO.status.eq(query.getStatus()));
        }
        // 任务标签
        if (StrUtil.isNotBlank(query.getTaskTag())) {
            predicates.add(rosefinchConfigDO.taskTag.eq(query.getTaskTag()));

        }
        return ExpressionUtils.allOf(predicates);
    }

    /**
     * Unpaged list of detail rows. It runs on the same left join, with the where predicate.
     */
    public List<ScheduleConfigDetailVO> scheduleConfigByParam(ScheduleConfigQueryParamVO query) {
        JPAQuery<ScheduleConfigDetailVO> jpaQuery = jpaQueryFactory.select(detailVO).from(scheduleConfigDO)
                .leftJoin(rosefinchConfigDO)
                .on(rosefinchConfigDO.id.eq(scheduleConfigDO.rosefinchId));
        jpaQuery.where(this.where(query));
        return jpaQuery.fetch();
    }

    public long updateDeleteFlag(List<Long> ids) {
        // Soft delete of the schedule rows only; the linked rosefinch rows are not touched.
        // Returns the number of rows that changed.
        JPAUpdateClause update = jpaQueryFactory.update(scheduleConfigDO).set(scheduleConfigDO.deleteFlag, 1).where(scheduleConfigDO.id.in(ids));
        return update.execute();
    }

    /**
     * Returns true when another row already holds taskCode. Example: while editing id 5 with code
     * "A", if only row 5 has "A", the id filter removes it and the result is false; when creating
     * (taskId null), row 5 counts and the result is true.
     */
    public boolean existsByCode(Long taskId, String taskCode) {
        List<Predicate> predicates = new ArrayList<>();
        // 任务编码（唯一）
        predicates.add(scheduleConfigDO.taskCode.eq(taskCode));
        // 任务ID 为空表示新增，不为空表示修改（要去除自己）
        if (ObjectUtil.isNotNull(taskId)) {
            predicates.add(scheduleConfigDO.id.ne(taskId));
        }
        JPAQuery<Long> jpaQuery = jpaQueryFactory.select(scheduleConfigDO.id).from(scheduleConfigDO);
        jpaQuery.where(ExpressionUtils.allOf(predicates));
        return !jpaQuery.fetch().isEmpty();
    }

    /**
     * fetchOne returns null when nothing matches, and throws if the join yields more than one row.
     */
    public ScheduleConfigDetailVO findById(Long taskId) {
        JPAQuery<ScheduleConfigDetailVO> jpaQuery = jpaQueryFactory.select(detailVO).from(scheduleConfigDO)
                .leftJoin(rosefinchConfigDO)
                .on(rosefinchConfigDO.id.eq(scheduleConfigDO.rosefinchId));
        jpaQuery.where(scheduleConfigDO.id.eq(taskId));
        return jpaQuery.fetchOne();
    }

    /**
     * Reverse lookup from a rosefinch config id. If two schedule rows share that rosefinchId,
     * fetchOne throws NonUniqueResultException instead of picking one.
     */
    public ScheduleConfigDetailVO findByRosefinchId(Long rosefinchId) {
        JPAQuery<ScheduleConfigDetailVO> jpaQuery = jpaQueryFactory.select(detailVO).from(scheduleConfigDO)
                .leftJoin(rosefinchConfigDO)
                .on(rosefinchConfigDO.id.eq(scheduleConfigDO.rosefinchId));
        jpaQuery.where(scheduleConfigDO.rosefinchId.eq(rosefinchId));
        return jpaQuery.fetchOne();
    }
}
