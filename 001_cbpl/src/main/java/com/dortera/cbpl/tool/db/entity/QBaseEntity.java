/*
 * Querydsl query type that mirrors BaseEntity's properties as typed paths, so queries name them
 * with compile-time checks. Each path is created from its property name, which must match the
 * entity's field name. The static baseEntity instance serves as the default root. The constructors
 * build other roots from a variable name, an existing path or path metadata.
 */
package com.dortera.cbpl.tool.db.entity;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

import java.time.LocalDateTime;

/**
 * QBaseEntity is a Querydsl query type for BaseEntity
 */
public class QBaseEntity extends EntityPathBase<BaseEntity> {

    private static final long serialVersionUID = 1L;

    /**
     * Shared root aliased "baseEntity"; when the entity appears twice in one query, a second
     * instance with another variable name keeps the aliases apart.
     */
    public static final QBaseEntity baseEntity = new QBaseEntity("baseEntity");

    public final DateTimePath<LocalDateTime> createTime = createDateTime("createTime", LocalDateTime.class);

    public final NumberPath<Long> createUserId = createNumber("createUserId", Long.class);

    public final StringPath creator = createString("creator");

    public final StringPath customFields = createString("customFields");

    public final NumberPath<Integer> deleteFlag = createNumber("deleteFlag", Integer.class);

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final DateTimePath<LocalDateTime> modifyTime = createDateTime("modifyTime", LocalDateTime.class);

    public final NumberPath<Long> modifyUserId = createNumber("modifyUserId", Long.class);

    public final StringPath remark = createString("remark");

    public final NumberPath<Long> tenantId = createNumber("tenantId", Long.class);

    public final StringPath updater = createString("updater");

    public QBaseEntity(String variable) {
        super(BaseEntity.class, PathMetadataFactory.forVariable(variable));
    }

    /**
     * Keeps the given path's own type, which may be a subtype of BaseEntity.
     */
    public QBaseEntity(Path<? extends BaseEntity> path) {
        super(path.getType(), path.getMetadata());
    }

    /**
     * For a root or property path whose metadata is built elsewhere, typed as BaseEntity.
     */
    public QBaseEntity(PathMetadata metadata) {
        super(BaseEntity.class, metadata);
    }
}
