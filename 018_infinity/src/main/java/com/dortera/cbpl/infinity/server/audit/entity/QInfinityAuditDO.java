/*
 * Querydsl query type for InfinityAuditDO, used to build type-safe queries over the audit table.
 * The static `infinityAuditDO` instance is the usual root. Each StringPath names one entity
 * property. The inherited columns are exposed by aliasing the paths of an embedded QBaseEntity, so
 * queries can filter on base fields through this type.
 */
package com.dortera.cbpl.infinity.server.audit.entity;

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
 * QInfinityAuditDO is a Querydsl query type for InfinityAuditDO
 */
public class QInfinityAuditDO extends EntityPathBase<InfinityAuditDO> {

    private static final long serialVersionUID = 550418536L;

    /**
     * Default root, whose variable name is used as the query alias.
     */
    public static final QInfinityAuditDO infinityAuditDO = new QInfinityAuditDO("infinityAuditDO");

    /**
     * Built with this instance as parent, so every aliased base-field path below is rooted at this
     * entity.
     */
    public final QBaseEntity _super = new QBaseEntity(this);

    /**
     * The string passed to createString must equal the entity's field name, or queries resolve to
     * a nonexistent property.
     */
    public final StringPath buCode = createString("buCode");

    // inherited
    public final DateTimePath<LocalDateTime> createTime = _super.createTime;

    // inherited
    public final NumberPath<Long> createUserId = _super.createUserId;

    // inherited
    public final StringPath creator = _super.creator;

    // inherited
    public final NumberPath<Integer> deleteFlag = _super.deleteFlag;

    // inherited
    public final NumberPath<Long> id = _super.id;

    public final StringPath lastUpdateTime = createString("lastUpdateTime");

    // inherited
    public final DateTimePath<LocalDateTime> modifyTime = _super.modifyTime;

    // inherited
    public final NumberPath<Long> modifyUserId = _super.modifyUserId;

    public final StringPath platformCode = createString("platformCode");

    // inherited
    public final StringPath remark = _super.remark;

    public final StringPath routerCode = createString("routerCode");

    // inherited
    public final StringPath updater = _super.updater;

    /**
     * Creates a root path with its own alias, for example a second alias in a self-join.
     */
    public QInfinityAuditDO(String variable) {
        super(InfinityAuditDO.class, PathMetadataFactory.forVariable(variable));
    }

    /**
     * Reuses the type and metadata of an existing path, for example one obtained from a join.
     */
    public QInfinityAuditDO(Path<? extends InfinityAuditDO> path) {
        super(path.getType(), path.getMetadata());
    }

    public QInfinityAuditDO(PathMetadata metadata) {
        super(InfinityAuditDO.class, metadata);
    }

}
