/*
 * Querydsl query type for InfinityAccountDO, in which each public path stands for one entity
 * property and is used to build typed predicates, such as those passed to the repository's
 * QuerydslPredicateExecutor methods. Paths for the entity's own columns are created here from
 * property names. Paths for BaseEntity columns are taken from the _super QBaseEntity bound to this
 * same root, so both kinds resolve against one alias.
 */
package com.dortera.cbpl.infinity.server.account.entity;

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
 * QInfinityAccountDO is a Querydsl query type for InfinityAccountDO
 */
public class QInfinityAccountDO extends EntityPathBase<InfinityAccountDO> {

    private static final long serialVersionUID = -1659725016L;

    /**
     * Shared default root; its variable name becomes the alias in the queries built from it.
     */
    public static final QInfinityAccountDO infinityAccountDO = new QInfinityAccountDO("infinityAccountDO");

    /**
     * Built with this as its parent and declared before the inherited paths, because Java runs
     * field initializers in textual order and those fields read from _super.
     */
    public final QBaseEntity _super = new QBaseEntity(this);

    /**
     * The string must equal the entity field name; renaming the field in InfinityAccountDO without
     * changing it here breaks queries that use this path.
     */
    public final NumberPath<Long> belongTenant = createNumber("belongTenant", Long.class);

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

    //inherited
    public final NumberPath<Long> id = _super.id;

    public final StringPath interceptUri = createString("interceptUri");

    //inherited
    public final DateTimePath<LocalDateTime> modifyTime = _super.modifyTime;

    //inherited
    public final NumberPath<Long> modifyUserId = _super.modifyUserId;

    public final StringPath password = createString("password");

    public final StringPath platformCode = createString("platformCode");

    //inherited
    public final StringPath remark = _super.remark;

    public final StringPath tags = createString("tags");

    //inherited
    public final NumberPath<Long> tenantId = _super.tenantId;

    //inherited
    public final StringPath updater = _super.updater;

    public final StringPath username = createString("username");

    /**
     * Creates a root with its own alias, for example new QInfinityAccountDO("a") when one query
     * needs the table twice.
     */
    public QInfinityAccountDO(String variable) {
        super(InfinityAccountDO.class, PathMetadataFactory.forVariable(variable));
    }

    /**
     * Reuses the type and metadata of an existing path, so the new object addresses the same root.
     */
    public QInfinityAccountDO(Path<? extends InfinityAccountDO> path) {
        super(path.getType(), path.getMetadata());
    }

    public QInfinityAccountDO(PathMetadata metadata) {
        super(InfinityAccountDO.class, metadata);
    }

}
