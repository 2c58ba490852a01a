/*
 * Querydsl query type for ScheduleConfigDO: each public field is a typed path used to build
 * type-checked where clauses, joins and projections over that entity. Columns declared on the
 * entity itself are created with createString, while the id, audit and deleteFlag paths are taken
 * from the QBaseEntity held in _super, which is bound to this same root so both resolve against
 * one alias.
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
 * QScheduleConfigDO is a Querydsl query type for ScheduleConfigDO
 */
public class QScheduleConfigDO extends EntityPathBase<ScheduleConfigDO> {

    private static final long serialVersionUID = -2126112654L;

    /**
     * Shared default root with alias scheduleConfigDO, which ScheduleInstanceRepoProc left-joins;
     * a query that needs two roots of this entity must create a second one with a distinct alias
     * through the String constructor.
     */
    public static final QScheduleConfigDO scheduleConfigDO = new QScheduleConfigDO("scheduleConfigDO");

    public final QBaseEntity _super = new QBaseEntity(this);

    public final StringPath activeFlag = createString("activeFlag");

    public final StringPath className = createString("className");

    // inherited
    public final DateTimePath<java.time.LocalDateTime> createTime = _super.createTime;

    // inherited
    public final NumberPath<Long> createUserId = _super.createUserId;

    // inherited
    public final StringPath creator = _super.creator;

    public final StringPath cron = createString("cron");

    public final StringPath customFields = createString("customFields");

    // inherited
    public final NumberPath<Integer> deleteFlag = _super.deleteFlag;

    public final StringPath deletionStrategy = createString("deletionStrategy");

    // inherited
    public final NumberPath<Long> id = _super.id;

    public final StringPath method = createString("method");

    // inherited
    public final DateTimePath<java.time.LocalDateTime> modifyTime = _super.modifyTime;

    // inherited
    public final NumberPath<Long> modifyUserId = _super.modifyUserId;

    // inherited
    public final StringPath remark = _super.remark;

    public final StringPath taskCode = createString("taskCode");

    public final StringPath taskName = createString("taskName");

    // inherited
    public final StringPath updater = _super.updater;

    public QScheduleConfigDO(String variable) {
        super(ScheduleConfigDO.class, PathMetadataFactory.forVariable(variable));
    }

    /**
     * Wraps an existing path and reuses its type and metadata, so the new query type addresses the
     * same alias.
     */
    public QScheduleConfigDO(Path<? extends ScheduleConfigDO> path) {
        super(path.getType(), path.getMetadata());
    }

    public QScheduleConfigDO(PathMetadata metadata) {
        super(ScheduleConfigDO.class, metadata);
    }

}
