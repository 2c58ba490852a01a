/*
 * Querydsl path model of ScheduleConfigDO, used to build type-safe predicates and projections over
 * schedule configuration rows. The columns shared with the base entity are taken from the _super
 * QBaseEntity built on this same path, so both objects hold the same path instances. The columns
 * specific to this entity (cron, rosefinchId, tags, taskCode, taskName) are created here under
 * their property names. Queries either use the static root instance or build their own through one
 * of the three constructors.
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
 * QScheduleConfigDO is a Querydsl query type for ScheduleConfigDO
 */
public class QScheduleConfigDO extends EntityPathBase<ScheduleConfigDO> {

    private static final long serialVersionUID = -386398520L;

    /**
     * Shared root instance whose query variable is "scheduleConfigDO"; queries that need a second
     * alias must construct their own instance.
     */
    public static final QScheduleConfigDO scheduleConfigDO = new QScheduleConfigDO("scheduleConfigDO");

    /**
     * Built with this as parent, so the inherited columns resolve under this entity's path rather
     * than a separate one.
     */
    public final QBaseEntity _super = new QBaseEntity(this);

    public final DateTimePath<LocalDateTime> createTime = _super.createTime;

    //inherited
    public final NumberPath<Long> createUserId = _super.createUserId;

    //inherited
    public final StringPath creator = _super.creator;

    public final StringPath cron = createString("cron");

    //inherited
    public final StringPath customFields = _super.customFields;

    // inherited
    public final NumberPath<Integer> deleteFlag = _super.deleteFlag;

    //inherited
    public final NumberPath<Long> id = _super.id;

    //inherited
    public final DateTimePath<LocalDateTime> modifyTime = _super.modifyTime;

    //inherited
    public final NumberPath<Long> modifyUserId = _super.modifyUserId;

    //inherited
    public final StringPath remark = _super.remark;

    /**
     * Typed as Long so comparisons and aggregates against the linked rosefinch id stay numeric.
     */
    public final NumberPath<Long> rosefinchId = createNumber("rosefinchId", Long.class);

    public final StringPath tags = createString("tags");

    public final StringPath taskCode = createString("taskCode");

    public final StringPath taskName = createString("taskName");

    //inherited
    public final NumberPath<Long> tenantId = _super.tenantId;

    //inherited
    public final StringPath updater = _super.updater;

    /**
     * Creates a root path whose alias is the given variable name.
     */
    public QScheduleConfigDO(String variable) {
        super(ScheduleConfigDO.class, PathMetadataFactory.forVariable(variable));
    }

    /**
     * Copies the type and metadata of an existing path, for example a join target or subquery
     * alias.
     */
    public QScheduleConfigDO(Path<? extends ScheduleConfigDO> path) {
        super(path.getType(), path.getMetadata());
    }

    public QScheduleConfigDO(PathMetadata metadata) {
        super(ScheduleConfigDO.class, metadata);
    }

}
