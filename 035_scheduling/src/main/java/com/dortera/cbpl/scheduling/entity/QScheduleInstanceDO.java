/*
 * Querydsl query type for ScheduleInstanceDO, an entity holding a status, an error message and
 * start and end times: its public fields are typed paths for building queries, updates and deletes
 * on that entity. Its own columns are created here, and the id, audit and deleteFlag paths come
 * from the QBaseEntity in _super, bound to the same root. masId is what ScheduleInstanceRepoProc
 * compares with the config id to join a record to its ScheduleConfigDO.
 */
package com.dortera.cbpl.scheduling.entity;

import com.dortera.cbpl.tool.db.entity.QBaseEntity;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QScheduleInstanceDO is a Querydsl query type for ScheduleInstanceDO
 */
public class QScheduleInstanceDO extends EntityPathBase<ScheduleInstanceDO> {

    private static final long serialVersionUID = 1281190853L;

    public static final QScheduleInstanceDO scheduleInstanceDO = new QScheduleInstanceDO("scheduleInstanceDO");

    public final QBaseEntity _super = new QBaseEntity(this);

    // inherited
    public final DateTimePath<java.time.LocalDateTime> createTime = _super.createTime;

    // inherited
    public final NumberPath<Long> createUserId = _super.createUserId;

    // inherited
    public final StringPath creator = _super.creator;

    // inherited
    public final NumberPath<Integer> deleteFlag = _super.deleteFlag;

    /**
     * Typed as LocalDateTime so range filters such as goe, loe and lt compare dates rather than
     * strings.
     */
    public final DateTimePath<java.time.LocalDateTime> endTime = createDateTime("endTime", java.time.LocalDateTime.class);

    public final StringPath errorMessage = createString("errorMessage");

    // inherited
    public final NumberPath<Long> id = _super.id;

    public final StringPath instanceStatus = createString("instanceStatus");

    /**
     * Numeric Long path; queries match it against ScheduleConfigDO's id in the left join, and
     * delete selects by it.
     */
    public final NumberPath<Long> masId = createNumber("masId", Long.class);

    // inherited
    public final DateTimePath<java.time.LocalDateTime> modifyTime = _super.modifyTime;

    // inherited
    public final NumberPath<Long> modifyUserId = _super.modifyUserId;

    // inherited
    public final StringPath remark = _super.remark;

    public final DateTimePath<java.time.LocalDateTime> startTime = createDateTime("startTime", java.time.LocalDateTime.class);

    public final StringPath taskCode = createString("taskCode");

    public final StringPath taskName = createString("taskName");

    // inherited
    public final StringPath updater = _super.updater;

    /**
     * Creates a root bound to the given alias; the static instance uses scheduleInstanceDO.
     */
    public QScheduleInstanceDO(String variable) {
        super(ScheduleInstanceDO.class, PathMetadataFactory.forVariable(variable));
    }

    public QScheduleInstanceDO(Path<? extends ScheduleInstanceDO> path) {
        super(path.getType(), path.getMetadata());
    }

    public QScheduleInstanceDO(PathMetadata metadata) {
        super(ScheduleInstanceDO.class, metadata);
    }

}
