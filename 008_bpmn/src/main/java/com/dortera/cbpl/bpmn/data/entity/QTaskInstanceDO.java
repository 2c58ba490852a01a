/*
 * Querydsl metamodel of TaskInstanceDO, used by TaskInstanceRepoProc for paging, partial updates
 * and deletion. The base-entity columns come from a QBaseEntity rooted at this same path and are
 * re-exposed as fields, so queries reach deleteFlag or remark directly. The remaining fields are
 * the run's own columns. The static instance uses the alias taskInstanceDO. The constructors root
 * the paths at a variable name, at another path's type and metadata, or at given metadata.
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
 * QTaskInstanceDO is a Querydsl query type for TaskInstanceDO
 */
public class QTaskInstanceDO extends EntityPathBase<TaskInstanceDO> {

    private static final long serialVersionUID = 1L;

    public static final QTaskInstanceDO taskInstanceDO = new QTaskInstanceDO("taskInstanceDO");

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

    public final StringPath taskCode = createString("taskCode");

    public final NumberPath<Integer> version = createNumber("version", Integer.class);

    /**
     * The paging filter matches this with eq, and deletion matches it against a set with in.
     */
    public final StringPath instanceStatus = createString("instanceStatus");

    public final StringPath currNodeId = createString("currNodeId");

    public final StringPath currNodeName = createString("currNodeName");

    public final StringPath errorMessage = createString("errorMessage");

    /**
     * Deletion compares this with lt against the cutoff time, so rows with no start time never
     * match that condition.
     */
    public final DateTimePath<LocalDateTime> startTime = createDateTime("startTime", LocalDateTime.class);

    public final DateTimePath<LocalDateTime> endTime = createDateTime("endTime", LocalDateTime.class);

    /**
     * Deletion selects this column first and returns its distinct values for the rows it removes.
     */
    public final StringPath traceId = createString("traceId");

    public QTaskInstanceDO(String variable) {
        super(TaskInstanceDO.class, PathMetadataFactory.forVariable(variable));
    }

    public QTaskInstanceDO(Path<? extends TaskInstanceDO> path) {
        // Takes type and metadata from the given path, which lets a subclass path or another alias
        // reuse these column paths.
        super(path.getType(), path.getMetadata());
    }

    public QTaskInstanceDO(PathMetadata metadata) {
        super(TaskInstanceDO.class, metadata);
    }
}
