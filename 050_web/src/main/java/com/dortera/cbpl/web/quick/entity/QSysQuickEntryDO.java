/*
 * Querydsl path model for SysQuickEntryDO, used to build typed predicates for the repository's
 * QuerydslPredicateExecutor methods. Inherited columns are not declared again. Each such field
 * reuses the matching path from the QBaseEntity instance _super, so both refer to the same path
 * object. Only quickData is created here as the entity's own property.
 */
package com.dortera.cbpl.web.quick.entity;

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
 * QSysQuickEntryDO is a Querydsl query type for SysQuickEntryDO
 */
public class QSysQuickEntryDO extends EntityPathBase<SysQuickEntryDO> {

    private static final long serialVersionUID = -688294198L;

    /**
     * Shared default instance whose variable name "sysQuickEntryDO" becomes the alias in queries
     * built from it.
     */
    public static final QSysQuickEntryDO sysQuickEntryDO = new QSysQuickEntryDO("sysQuickEntryDO");

    /**
     * Must stay declared before the fields that read from it, because field initializers run in
     * declaration order.
     */
    public final QBaseEntity _super = new QBaseEntity(this);

    public final DateTimePath<LocalDateTime> createTime = _super.createTime;

    public final NumberPath<Long> createUserId = _super.createUserId;

    public final StringPath creator = _super.creator;

    public final StringPath customFields = _super.customFields;

    public final NumberPath<Integer> deleteFlag = _super.deleteFlag;

    public final NumberPath<Long> id = _super.id;

    public final DateTimePath<LocalDateTime> modifyTime = _super.modifyTime;

    public final NumberPath<Long> modifyUserId = _super.modifyUserId;

    /**
     * A string path named "quickData", matching the entity field of that name, so predicates on it
     * can use string operations such as eq or like.
     */
    public final StringPath quickData = createString("quickData");

    public final StringPath remark = _super.remark;

    public final NumberPath<Long> tenantId = _super.tenantId;

    public final StringPath updater = _super.updater;

    /**
     * Builds a root path whose alias is the given variable name.
     */
    public QSysQuickEntryDO(String variable) {
        super(SysQuickEntryDO.class, PathMetadataFactory.forVariable(variable));
    }

    /**
     * Wraps an existing path, keeping its type and metadata.
     */
    public QSysQuickEntryDO(Path<? extends SysQuickEntryDO> path) {
        super(path.getType(), path.getMetadata());
    }

    /**
     * Builds the path from ready-made metadata with SysQuickEntryDO as its type.
     */
    public QSysQuickEntryDO(PathMetadata metadata) {
        super(SysQuickEntryDO.class, metadata);
    }

}
