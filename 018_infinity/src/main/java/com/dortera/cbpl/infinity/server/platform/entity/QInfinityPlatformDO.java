/*
 * Defines the Querydsl path type for the platform entity, used to build type-checked query
 * conditions. The static instance gives a ready root with a fixed alias. Columns declared on the
 * entity itself are created with createString. Columns from the shared base entity are taken from
 * _super, so they resolve under the same root as this entity.
 */
package com.dortera.cbpl.infinity.server.platform.entity;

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
 * QInfinityPlatformDO is a Querydsl query type for InfinityPlatformDO
 */
public class QInfinityPlatformDO extends EntityPathBase<InfinityPlatformDO> {

    private static final long serialVersionUID = 633752600L;

    /**
     * Default root whose query variable is the string "infinityPlatformDO". Queries that need a
     * second alias can create another instance through the String constructor.
     */
    public static final QInfinityPlatformDO infinityPlatformDO = new QInfinityPlatformDO("infinityPlatformDO");

    /**
     * Built on this path, so each inherited path (id, tenantId, deleteFlag, audit fields) hangs
     * off this entity's alias rather than a separate one.
     */
    public final QBaseEntity _super = new QBaseEntity(this);

    public final StringPath authAccount = createString("authAccount");

    public final StringPath authMethod = createString("authMethod");

    //inherited
    public final DateTimePath<LocalDateTime> createTime = _super.createTime;

    //inherited
    public final NumberPath<Long> createUserId = _super.createUserId;

    //inherited
    public final StringPath creator = _super.creator;

    //inherited
    public final StringPath customFields = _super.customFields;

    //inherited
    public final NumberPath<Integer> deleteFlag = _super.deleteFlag;

    public final StringPath description = createString("description");

    //inherited
    public final NumberPath<Long> id = _super.id;

    //inherited
    public final DateTimePath<LocalDateTime> modifyTime = _super.modifyTime;

    //inherited
    public final NumberPath<Long> modifyUserId = _super.modifyUserId;

    public final StringPath platformCode = createString("platformCode");

    public final StringPath platformName = createString("platformName");

    //inherited
    public final StringPath remark = _super.remark;

    public final StringPath serverUrl = createString("serverUrl");

    //inherited
    public final NumberPath<Long> tenantId = _super.tenantId;

    //inherited
    public final StringPath updater = _super.updater;

    /**
     * Creates a root path for a new query variable, for example a second alias in a self-join.
     */
    public QInfinityPlatformDO(String variable) {
        super(InfinityPlatformDO.class, PathMetadataFactory.forVariable(variable));
    }

    /**
     * Wraps an existing path, reusing its type and metadata so both refer to the same query
     * element.
     */
    public QInfinityPlatformDO(Path<? extends InfinityPlatformDO> path) {
        super(path.getType(), path.getMetadata());
    }

    /**
     * Creates this type from given metadata, such as a property or join path built elsewhere.
     */
    public QInfinityPlatformDO(PathMetadata metadata) {
        super(InfinityPlatformDO.class, metadata);
    }

}
