/*
 * Querydsl metamodel of TaskVersionDO. The base-entity columns come from a QBaseEntity rooted at
 * this same path and are re-exposed as fields. The remaining fields cover the owning define's id,
 * the task code, the version number and status, and the parameter and expression text. The static
 * instance uses the alias taskVersionDO. The constructors root the paths at a variable name, at
 * another path's type and metadata, or at given metadata.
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
 * QTaskVersionDO is a Querydsl query type for TaskVersionDO
 */
public class QTaskVersionDO extends EntityPathBase<TaskVersionDO> {

    private static final long serialVersionUID = 1L;

    public static final QTaskVersionDO taskVersionDO = new QTaskVersionDO("taskVersionDO");

    /**
     * Must stay above the inherited fields, which read its paths while the object is being
     * initialized. Declared after them, it would still be null and construction would throw a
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

    /**
     * Long path to the id of the define row this version belongs to, per the entity's column
     * description.
     */
    public final NumberPath<Long> masId = createNumber("masId", Long.class);

    public final StringPath taskCode = createString("taskCode");

    /**
     * String path, because a version's status is text. The define's status path is an Integer.
     */
    public final StringPath status = createString("status");

    public final NumberPath<Integer> version = createNumber("version", Integer.class);

    public final StringPath taskParam = createString("taskParam");

    /**
     * String path over a TEXT column, so the stored expression has no 255-character limit.
     */
    public final StringPath taskSpel = createString("taskSpel");

    public QTaskVersionDO(String variable) {
        super(TaskVersionDO.class, PathMetadataFactory.forVariable(variable));
    }

    public QTaskVersionDO(Path<? extends TaskVersionDO> path) {
        // Takes type and metadata from the given path, which lets a subclass path or another alias
        // reuse these column paths.
        super(path.getType(), path.getMetadata());
    }

    public QTaskVersionDO(PathMetadata metadata) {
        super(TaskVersionDO.class, metadata);
    }
}
