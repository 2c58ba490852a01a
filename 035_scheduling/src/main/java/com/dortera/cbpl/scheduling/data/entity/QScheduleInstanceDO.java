/*
 * Provides typed path expressions for each ScheduleInstanceDO property, used to build Querydsl
 * predicates, orderings and projections on this entity. Properties declared on the entity are
 * created here by name. The id, tenant, audit and remark paths come from the QBaseEntity held in
 * _super, so they share the base entity's definitions. The static instance is the default alias,
 * and the constructors let callers create other aliases, for example for self-joins.
 */
package com.dortera.cbpl.scheduling.data.entity;

import com.dortera.cbpl.tool.db.entity.QBaseEntity;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

import java.time.LocalDateTime;

/**
 * QScheduleInstanceDO is a Querydsl query type for ScheduleInstanceDO
 */
public class QScheduleInstanceDO extends EntityPathBase<ScheduleInstanceDO> {

    /**
     * Serialization version for this path object, since Querydsl expressions are Serializable.
     */
    private static final long serialVersionUID = -1890771813L;

    /**
     * Default alias named scheduleInstanceDO, usable directly when a query refers to the entity
     * only once.
     */
    public static final QScheduleInstanceDO scheduleInstanceDO = new QScheduleInstanceDO("scheduleInstanceDO");

    /**
     * Parent path rooted at this instance, so inherited paths such as id resolve against this
     * alias.
     */
    public final QBaseEntity _super = new QBaseEntity(this);

    //inherited
    public final DateTimePath<LocalDateTime> createTime = _super.createTime;

    //inherited
    public final NumberPath<Long> createUserId = _super.createUserId;

    //inherited
    public final StringPath creator = _super.creator;

    //inherited
    public final NumberPath<Integer> deleteFlag = _super.deleteFlag;

    /**
     * Each created path is named after the entity property, so the string must match the field
     * name in ScheduleInstanceDO.
     */
    public final DateTimePath<LocalDateTime> endTime = createDateTime("endTime", LocalDateTime.class);

    public final StringPath errorMessage = createString("errorMessage");

    public final DateTimePath<LocalDateTime> executeTime = createDateTime("executeTime", LocalDateTime.class);

    //inherited
    public final NumberPath<Long> id = _super.id;

    /**
     * A plain string path; the controller compares InstanceStatus codes against the same value, so
     * filters must use the code string.
     */
    public final StringPath instanceStatus = createString("instanceStatus");

    public final NumberPath<Long> masId = createNumber("masId", Long.class);

    //inherited
    public final DateTimePath<LocalDateTime> modifyTime = _super.modifyTime;

    //inherited
    public final NumberPath<Long> modifyUserId = _super.modifyUserId;

    //inherited
    public final StringPath remark = _super.remark;

    public final DateTimePath<LocalDateTime> startTime = createDateTime("startTime", LocalDateTime.class);

    public final StringPath taskCode = createString("taskCode");

    public final StringPath taskName = createString("taskName");

    //inherited
    public final NumberPath<Long> tenantId = _super.tenantId;

    public final StringPath traceId = createString("traceId");

    //inherited
    public final StringPath updater = _super.updater;

    /**
     * Creates an alias from a variable name, as the static instance does.
     */
    public QScheduleInstanceDO(String variable) {
        super(ScheduleInstanceDO.class, PathMetadataFactory.forVariable(variable));
    }

    /**
     * Takes type and metadata from an existing path, keeping that path's subtype if it has one.
     */
    public QScheduleInstanceDO(Path<? extends ScheduleInstanceDO> path) {
        super(path.getType(), path.getMetadata());
    }

    /**
     * Builds from existing metadata, for example a property path reached through another entity.
     */
    public QScheduleInstanceDO(PathMetadata metadata) {
        super(ScheduleInstanceDO.class, metadata);
    }

}
