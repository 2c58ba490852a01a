/*
 * Querydsl metamodel of TaskDefineDO. The base-entity columns come from a QBaseEntity rooted at
 * this same path, and its fields are re-exposed here so callers can write taskDefineDO.tenantId
 * directly. The remaining fields are paths to the entity's own columns. The static instance uses
 * the alias taskDefineDO. The constructors root the paths at a variable name, at another path's
 * type and metadata, or at given metadata.
 */
package com.dortera.cbpl.bpmn.data.entity;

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
 * QTaskDefineDO is a Querydsl query type for TaskDefineDO
 */
public class QTaskDefineDO extends EntityPathBase<TaskDefineDO> {

    private static final long serialVersionUID = 1L;

    public static final QTaskDefineDO taskDefineDO = new QTaskDefineDO("taskDefineDO");

    /**
     * Must stay above the inherited fields, which read its paths while the object is being
     * initialized. Placed after them, it would still be null and construction would throw a
     * NullPointerException.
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

    //inherited
    public final NumberPath<Long> id = _super.id;

    //inherited
    public final DateTimePath<LocalDateTime> modifyTime = _super.modifyTime;

    //inherited
    public final NumberPath<Long> modifyUserId = _super.modifyUserId;

    //inherited
    public final StringPath remark = _super.remark;

    //inherited
    public final NumberPath<Long> tenantId = _super.tenantId;

    //inherited
    public final StringPath updater = _super.updater;

    public final StringPath taskCode = createString("taskCode");

    public final StringPath taskName = createString("taskName");

    public final StringPath taskType = createString("taskType");

    /**
     * Integer path, because the entity stores this status as a number. The version entity's status
     * path is a string.
     */
    public final NumberPath<Integer> status = createNumber("status", Integer.class);

    /**
     * String path, so the retention kept in this column compares as text in queries.
     */
    public final StringPath deletionStrategy = createString("deletionStrategy");

    public QTaskDefineDO(String variable) {
        super(TaskDefineDO.class, PathMetadataFactory.forVariable(variable));
    }

    public QTaskDefineDO(Path<? extends TaskDefineDO> path) {
        // Takes type and metadata from the given path, which lets a subclass path or another alias
        // reuse these column paths.
        super(path.getType(), path.getMetadata());
    }

    public QTaskDefineDO(PathMetadata metadata) {
        super(TaskDefineDO.class, metadata);
    }
}
