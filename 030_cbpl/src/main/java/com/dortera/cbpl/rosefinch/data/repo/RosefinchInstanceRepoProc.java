/*
 * Reads, updates and deletes task instance rows through Querydsl, next to the plain Spring Data
 * repository. Every read left-joins the instance table to the config table on config id = instance
 * masId. This lets filters use config columns such as appCode and taskTag, and lets projections
 * fall back to the config's task code and name. Paging is done as two calls with the same filter:
 * a count, then a page. Both deletes first collect the distinct trace ids of the matching rows,
 * delete only when that list is non-empty, and hand the ids back. The update writes just the
 * fields the caller filled in. The only shared state is the injected query factory and the static
 * path roots.
 */
package com.dortera.cbpl.rosefinch.data.repo;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.dortera.cbpl.rosefinch.data.entity.QRosefinchConfigDO;
import com.dortera.cbpl.rosefinch.data.entity.QRosefinchInstanceDO;
import com.dortera.cbpl.rosefinch.data.vo.param.RosefinchInstanceDeleteParamVO;
import com.dortera.cbpl.rosefinch.data.vo.param.RosefinchInstancePagingParamVO;
import com.dortera.cbpl.rosefinch.data.vo.param.RosefinchInstanceQueryParamVO;
import com.dortera.cbpl.rosefinch.data.vo.param.RosefinchInstanceSaveParamVO;
import com.dortera.cbpl.rosefinch.data.vo.resp.RosefinchInstanceDetailVO;
import com.dortera.cbpl.rosefinch.data.vo.resp.RosefinchInstancePagingVO;
import com.dortera.cbpl.rosefinch.data.vo.resp.RosefinchInstanceRespVO;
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
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

/**
 * <p>
 * 任务实例表 查询实现。
 * </p>
 *
 */
@Component
public class RosefinchInstanceRepoProc {
    
    /**
     * Injected through the constructor and used for every select, update and delete below.
     */
    private final JPAQueryFactory jpaQueryFactory;

    /**
     * Static default-alias path roots, so the join, projections and where clauses in every method
     * refer to the same aliases.
     */
    private static final QRosefinchConfigDO rosefinchConfigDO = QRosefinchConfigDO.rosefinchConfigDO;
    private static final QRosefinchInstanceDO rosefinchInstanceDO = QRosefinchInstanceDO.rosefinchInstanceDO;

    /**
     * Paged list projection, filled by setter per property name. coalesce keeps the instance's
     * task code and name and uses the config's only when the instance value is null. For example,
     * an instance taskCode null with config taskCode "A" gives "A". The as() aliases are needed so
     * the bean setters still match. It is the same as the projection below plus serverIp.
     */
    private final QBean<RosefinchInstancePagingVO> rosefinchInstancePagingVO = Projections.bean(RosefinchInstancePagingVO.class, //任务实例表分页
            rosefinchInstanceDO.id,
            rosefinchInstanceDO.masId,
            rosefinchInstanceDO.taskCode.coalesce(rosefinchConfigDO.taskCode).as("taskCode"),
            rosefinchInstanceDO.taskName.coalesce(rosefinchConfigDO.taskName).as("taskName"),
            rosefinchInstanceDO.runType,
            rosefinchInstanceDO.instanceStatus,
            rosefinchInstanceDO.startTime,
            rosefinchInstanceDO.executeTime,
            rosefinchInstanceDO.endTime,
            rosefinchInstanceDO.errorMessage,
            rosefinchInstanceDO.globalTraceId,
            rosefinchInstanceDO.traceId,
            rosefinchInstanceDO.methodArgs,
            rosefinchInstanceDO.totalCount,
            rosefinchInstanceDO.successCount,
            rosefinchInstanceDO.failCount,
            rosefinchInstanceDO.filePath,
            rosefinchInstanceDO.serverIp,
            rosefinchInstanceDO.tenantId,
            rosefinchInstanceDO.remark,
            rosefinchInstanceDO.createUserId,
            rosefinchInstanceDO.creator,
            rosefinchInstanceDO.createTime,
            rosefinchInstanceDO.modifyUserId,
            rosefinchInstanceDO.updater,
            rosefinchInstanceDO.modifyTime,
            rosefinchInstanceDO.deleteFlag,
            rosefinchInstanceDO.customFields
    );

    /**
     * Projection for single and unpaged reads; it has the same columns as the paging one except
     * serverIp.
     */
    private final QBean<RosefinchInstanceRespVO> rosefinchInstanceVO = Projections.bean(RosefinchInstanceRespVO.class, //任务实例表
            rosefinchInstanceDO.id,
            rosefinchInstanceDO.masId,
            rosefinchInstanceDO.taskCode.coalesce(rosefinchConfigDO.taskCode).as("taskCode"),
            rosefinchInstanceDO.taskName.coalesce(rosefinchConfigDO.taskName).as("taskName"),
            rosefinchInstanceDO.runType,
            rosefinchInstanceDO.instanceStatus,
            rosefinchInstanceDO.startTime,
            rosefinchInstanceDO.executeTime,
            rosefinchInstanceDO.endTime,
            rosefinchInstanceDO.errorMessage,
            rosefinchInstanceDO.globalTraceId,
            rosefinchInstanceDO.traceId,
            rosefinchInstanceDO.methodArgs,
            rosefinchInstanceDO.totalCount,
            rosefinchInstanceDO.successCount,
            rosefinchInstanceDO.failCount,
            rosefinchInstanceDO.filePath,
            rosefinchInstanceDO.tenantId,
            rosefinchInstanceDO.remark,
            rosefinchInstanceDO.createUserId,
            rosefinchInstanceDO.creator,
            rosefinchInstanceDO.createTime,
            rosefinchInstanceDO.modifyUserId,
            rosefinchInstanceDO.updater,
            rosefinchInstanceDO.modifyTime,
            rosefinchInstanceDO.deleteFlag,
            rosefinchInstanceDO.customFields
    );

    /**
     * Constructor injection; the instance holds no other mutable state.
     */
    public RosefinchInstanceRepoProc(final JPAQueryFactory jpaQueryFactory) {
        this.jpaQueryFactory = jpaQueryFactory;
    }

    /**
     * 分页条件
     * @param query
     * @return
     */
    private Predicate pagingWhere(RosefinchInstancePagingParamVO query) {
        // Conditions are collected and ANDed together, and soft-deleted rows are always excluded.
        // The two code/name filters are checked only for null, so an empty string still adds its
        // condition. Each of them matches the code exactly or the name through a LIKE pattern
        // built by SqlUtil.
        List<Predicate> predicates = new ArrayList<>();
        predicates.add(rosefinchInstanceDO.deleteFlag.eq(0));
        if (ObjectUtil.isNotNull(query.getAppCodeName())) { //应用名称/编码
            String likeStr = SqlUtil.toSqlLikeString(query.getAppCodeName());
            // Uses config columns, so it only works on a query that has the config left join.
            predicates.add(rosefinchConfigDO.appCode.eq(query.getAppCodeName()).or(rosefinchConfigDO
                    .appName.like(likeStr)));
        }
        if (ObjectUtil.isNotNull(query.getTaskCodeName())) { //任务编码/名称
            String likeStr = SqlUtil.toSqlLikeString(query.getTaskCodeName());
            predicates.add(rosefinchInstanceDO.taskCode.eq(query.getTaskCodeName()).or(rosefinchInstanceDO
                    .taskName.like(likeStr)));
        }
        if (StrUtil.isNotBlank(query.getInstanceStatus())) { //任务状态
            predicates.add(rosefinchInstanceDO.instanceStatus.eq(query.getInstanceStatus()));
        }
        if (ObjectUtil.isNotNull(query.getStartTime())) { //任务开始时间
            predicates.add(rosefinchInstanceDO.startTime.eq(query.getStartTime()));
        }
        if (ObjectUtil.isNotNull(query.getEndTime())) { //任务结束时间
            predicates.add(rosefinchInstanceDO.endTime.eq(query.getEndTime()));
        }
        if (StrUtil.isNotBlank(query.getErrorMessage())) { //错误信息
            predicates.add(rosefinchInstanceDO.errorMessage.eq(query.getErrorMessage()));
        }
        if (StrUtil.isNotBlank(query.getGlobalTraceId())) { //全局链路id
            predicates.add(rosefinchInstanceDO.globalTraceId.eq(query.getGlobalTraceId()));
        }
        if (StrUtil.isNotBlank(query.getTraceId())) { //局部链路id
            predicates.add(rosefinchInstanceDO.traceId.eq(query.getTraceId()));
        }
        // With no tag given, only rows whose joined config taskTag is null pass. Because of the
        // left join, this includes instances whose masId matches no config row. Tagged tasks are
        // therefore listed only when their tag is asked for.
        if(StrUtil.isNotBlank(query.getTaskTag())){
            predicates.add(rosefinchConfigDO.taskTag.eq(query.getTaskTag()));
        }else{
            predicates.add(rosefinchConfigDO.taskTag.isNull());
        }
        // allOf ANDs the list; the list always holds at least the deleteFlag condition, so the
        // result is never null.
        return ExpressionUtils.allOf(predicates);
    }

    /**
     * 分页获取总数
     * @param query
     * @return
     */
    public long rosefinchInstanceCountBy(RosefinchInstancePagingParamVO query) {
        // Must keep the same join as the page query, because pagingWhere refers to config columns.
        JPAQuery<Long> jpaQuery = jpaQueryFactory.select(rosefinchInstanceDO.id).from(rosefinchInstanceDO)
                .leftJoin(rosefinchConfigDO).on(rosefinchConfigDO.id.eq(rosefinchInstanceDO.masId));
        jpaQuery.where(pagingWhere(query));
        // The count is the size of the fetched id list, so every matching id is loaded into memory
        // rather than counted in SQL.
        return jpaQuery.fetch().size();
    }

    /**
     * 任务实例表分页获取
     *
     * @param query 参数
     * @return 分页
     */
    public List<RosefinchInstancePagingVO> rosefinchInstancePageBy(RosefinchInstancePagingParamVO query) {
        JPAQuery<RosefinchInstancePagingVO> jpaQuery = jpaQueryFactory.select(rosefinchInstancePagingVO)
                .from(rosefinchInstanceDO)
                .leftJoin(rosefinchConfigDO).on(rosefinchConfigDO.id.eq(rosefinchInstanceDO.masId));
        // The param object applies its own paging and ordering to the query before the shared
        // filter is added.
        query.setPaging(jpaQuery);
        query.fillOrders(jpaQuery, rosefinchInstanceDO);
        jpaQuery.where(pagingWhere(query));
        return jpaQuery.fetch();
    }

    /**
     * 根据id获取
     * @param instanceId
     * @return
     */
    public RosefinchInstanceRespVO findById(Long instanceId){
        // Soft-deleted rows count as absent here.
        List<Predicate> predicates = new ArrayList<>();
        predicates.add(rosefinchInstanceDO.deleteFlag.eq(0));
        predicates.add(rosefinchInstanceDO.id.eq(instanceId));
        JPAQuery<RosefinchInstanceRespVO> jpaQuery = jpaQueryFactory.select(rosefinchInstanceVO)
                .from(rosefinchInstanceDO)
                .leftJoin(rosefinchConfigDO).on(rosefinchConfigDO.id.eq(rosefinchInstanceDO.masId));
        jpaQuery.where(ExpressionUtils.allOf(predicates));
        // fetchOne returns null when no row matches; a match on the primary key gives at most one
        // row.
        return jpaQuery.fetchOne();
    }

    /**
     * 根据条件批量删除实例
     * @param paramVO
     * @return
     */
    public List<String> delete(RosefinchInstanceDeleteParamVO paramVO){
        // Deletes physically, with no deleteFlag condition, so soft-deleted rows that match are
        // removed as well. The status filter takes a list of statuses.
        List<Predicate> predicates = new ArrayList<>();
        predicates.add(rosefinchInstanceDO.taskCode.eq(paramVO.getTaskCode()));
        predicates.add(rosefinchInstanceDO.instanceStatus.in(paramVO.getInstanceStatus()));
        // The time bound is optional and strict: only rows started before beforeTime match.
        if(ObjectUtil.isNotNull(paramVO.getBeforeTime())){
            predicates.add(rosefinchInstanceDO.startTime.lt(paramVO.getBeforeTime()));
        }
        // The same predicate object is used for the trace-id select and the delete, so both see
        // the same conditions.
        Predicate predicate = ExpressionUtils.allOf(predicates);
        JPAQuery<RosefinchInstanceDetailVO> jpaQuery = jpaQueryFactory.select(Projections.bean(RosefinchInstanceDetailVO.class, //任务实例表
                rosefinchInstanceDO.traceId))
                .from(rosefinchInstanceDO).where(predicate);
        // Duplicates are dropped, but a null trace id is kept as one entry. So matching rows that
        // all have null trace ids give [null], which is non-empty, and the delete still runs; no
        // matching rows gives an empty list.
        List<String> traceIds = jpaQuery.fetch().stream().map(RosefinchInstanceDetailVO::getTraceId).distinct().collect(Collectors.toList());
        // Skips the delete statement when nothing matched; the caller then gets an empty list.
        if (CollUtil.isNotEmpty(traceIds)) {
            JPADeleteClause delete = jpaQueryFactory.delete(rosefinchInstanceDO).where(predicate);
            delete.execute();
        }
        return traceIds;
    }

    /**
     * id批量删除
     * @param instanceIds
     * @return
     */
    public List<String> deleteByIds(List<Long> instanceIds) {

        // Works like delete above but selects rows by id only, with no deleteFlag or status check.
        List<Predicate> predicates = new ArrayList<>();
        predicates.add(rosefinchInstanceDO.id.in(instanceIds));
        Predicate predicate = ExpressionUtils.allOf(predicates);
        JPAQuery<RosefinchInstanceDetailVO> jpaQuery = jpaQueryFactory.select(Projections.bean(RosefinchInstanceDetailVO.class, //任务实例表
                        rosefinchInstanceDO.traceId))
                .from(rosefinchInstanceDO).where(predicate);
        // The returned trace ids are distinct, so their count can be smaller than the number of
        // rows deleted.
        List<String> traceIds = jpaQuery.fetch().stream().map(RosefinchInstanceDetailVO::getTraceId).distinct().collect(Collectors.toList());
        if (CollUtil.isNotEmpty(traceIds)) {
            JPADeleteClause delete = jpaQueryFactory.delete(rosefinchInstanceDO).where(predicate);
            delete.execute();
        }
        return traceIds;
    }

    /**
     * 更新
     * @param saveParam
     * @return
     */
    public long update(RosefinchInstanceSaveParamVO saveParam) {
        // Partial update: each field is set only when the param carries it, non-null for numbers
        // and times and non-blank for strings. So this method can never clear a column to null or
        // blank.
        JPAUpdateClause update = jpaQueryFactory.update(rosefinchInstanceDO);
        if (ObjectUtil.isNotNull(saveParam.getExecuteTime())) {
            update.set(rosefinchInstanceDO.executeTime, saveParam.getExecuteTime());
        }
        if (StrUtil.isNotBlank(saveParam.getTraceId())) {
            update.set(rosefinchInstanceDO.traceId, saveParam.getTraceId());
        }
        if (ObjectUtil.isNotNull(saveParam.getEndTime())) {
            update.set(rosefinchInstanceDO.endTime, saveParam.getEndTime());
        }
        if (StrUtil.isNotBlank(saveParam.getErrorMessage())) {
            update.set(rosefinchInstanceDO.errorMessage, saveParam.getErrorMessage());
        }
        if (StrUtil.isNotBlank(saveParam.getInstanceStatus())) {
            update.set(rosefinchInstanceDO.instanceStatus, saveParam.getInstanceStatus());
        }
        if (ObjectUtil.isNotNull(saveParam.getTotalCount())) {
            update.set(rosefinchInstanceDO.totalCount, saveParam.getTotalCount());
        }
        if (ObjectUtil.isNotNull(saveParam.getSuccessCount())) {
            update.set(rosefinchInstanceDO.successCount, saveParam.getSuccessCount());
        }
        if (ObjectUtil.isNotNull(saveParam.getFailCount())) {
            update.set(rosefinchInstanceDO.failCount, saveParam.getFailCount());
        }
        if (StrUtil.isNotBlank(saveParam.getFilePath())) {
            update.set(rosefinchInstanceDO.filePath, saveParam.getFilePath());
        }
        if (StrUtil.isNotBlank(saveParam.getRemark())) {
            update.set(rosefinchInstanceDO.remark, saveParam.getRemark());
        }
        // Targets exactly one row by primary key; the row's deleteFlag is not checked.
        update.where(rosefinchInstanceDO.id.eq(saveParam.getId()));
        // Returns the number of rows changed, so 0 means no row has that id.
        return update.execute();
    }

    /**
     * 查询条件
     * @param query
     * @return
     */
    private Predicate queryWhere(RosefinchInstanceQueryParamVO query) {
        // Same conditions as pagingWhere, but for the unpaged query param type, so a change to one
        // filter set usually belongs in the other too.
        List<Predicate> predicates = new ArrayList<>();
        predicates.add(rosefinchInstanceDO.deleteFlag.eq(0));
        if (ObjectUtil.isNotNull(query.getAppCodeName())) { //应用名称/编码
            String likeStr = SqlUtil.toSqlLikeString(query.getAppCodeName());
            predicates.add(rosefinchConfigDO.appCode.eq(query.getAppCodeName()).or(rosefinchConfigDO
                    .appName.like(likeStr)));
        }
        if (ObjectUtil.isNotNull(query.getTaskCodeName())) { //任务编码/名称
            String likeStr = SqlUtil.toSqlLikeString(query.getTaskCodeName());
            predicates.add(rosefinchInstanceDO.taskCode.eq(query.getTaskCodeName()).or(rosefinchInstanceDO
                    .taskName.like(likeStr)));
        }
        if (StrUtil.isNotBlank(query.getInstanceStatus())) { //任务状态
            predicates.add(rosefinchInstanceDO.instanceStatus.eq(query.getInstanceStatus()));
        }
        if (ObjectUtil.isNotNull(query.getStartTime())) { //任务开始时间
            predicates.add(rosefinchInstanceDO.startTime.eq(query.getStartTime()));
        }
        if (ObjectUtil.isNotNull(query.getEndTime())) { //任务结束时间
            predicates.add(rosefinchInstanceDO.endTime.eq(query.getEndTime()));
        }
        if (StrUtil.isNotBlank(query.getErrorMessage())) { //错误信息
            predicates.add(rosefinchInstanceDO.errorMessage.eq(query.getErrorMessage()));
        }
        if (StrUtil.isNotBlank(query.getGlobalTraceId())) { //全局链路id
            predicates.add(rosefinchInstanceDO.globalTraceId.eq(query.getGlobalTraceId()));
        }
        if (StrUtil.isNotBlank(query.getTraceId())) { //局部链路id
            predicates.add(rosefinchInstanceDO.traceId.eq(query.getTraceId()));
        }
        if(StrUtil.isNotBlank(query.getTaskTag())){
            predicates.add(rosefinchConfigDO.taskTag.eq(query.getTaskTag()));
        }else{
            predicates.add(rosefinchConfigDO.taskTag.isNull());
        }
        return ExpressionUtils.allOf(predicates);
    }

    /**
     * 条件查询
     * @param query
     * @return
     */
    public List<RosefinchInstanceRespVO> queryRosefinchInstance(RosefinchInstanceQueryParamVO query) {
        // Unpaged and without explicit ordering: returns every matching row in the order the
        // database gives, using the projection without serverIp.
        JPAQuery<RosefinchInstanceRespVO> jpaQuery = jpaQueryFactory.select(rosefinchInstanceVO)
                .from(rosefinchInstanceDO)
                .leftJoin(rosefinchConfigDO).on(rosefinchConfigDO.id.eq(rosefinchInstanceDO.masId));
        jpaQuery.where(queryWhere(query));
        return jpaQuery.fetch();
    }
}
