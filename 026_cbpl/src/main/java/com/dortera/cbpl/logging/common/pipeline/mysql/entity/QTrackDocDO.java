/*
 * Provides the Querydsl query type for building type-safe predicates over the track document
 * entity. Each field is a path: the entity's own string columns are made with createString.
 * Inherited columns such as id, tenantId and createTime are shared from the QBaseEntity held in
 * _super. The static trackDocDO is the default query root. The constructors build other roots from
 * a variable name, an existing path or path metadata.
 */
package com.dortera.cbpl.logging.common.pipeline.mysql.entity;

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
 * QTrackDocDO is a Querydsl query type for TrackDocDO
 */
public class QTrackDocDO extends EntityPathBase<TrackDocDO> {

    private static final long serialVersionUID = -1737529118L;
    /**
     * The default root, whose alias trackDocDO appears in rendered queries that use it.
     */
    public static final QTrackDocDO trackDocDO = new QTrackDocDO("trackDocDO");
    /**
     * _super must be initialized before the inherited fields below, since instance initializers
     * run in textual order. Moving it after them would make construction throw a
     * NullPointerException.
     */
    public final QBaseEntity _super = new QBaseEntity(this);
    /**
     * Names given to createString are entity property names such as addressIp, not column names
     * such as address_ip, so they must match TrackDocDO's fields exactly.
     */
    public final StringPath addressIp = createString("addressIp");
    public final StringPath bizKey = createString("bizKey");
    // inherited
    public final DateTimePath<LocalDateTime> createTime = _super.createTime;
    // inherited
    public final NumberPath<Long> createUserId = _super.createUserId;
    // inherited
    public final StringPath creator = _super.creator;
    // inherited
    public final StringPath customFields = _super.customFields;
    // inherited
    public final NumberPath<Integer> deleteFlag = _super.deleteFlag;
    public final StringPath errorMessage = createString("errorMessage");
    public final StringPath eventMessage = createString("eventMessage");
    public final StringPath eventParam = createString("eventParam");
    // inherited
    public final NumberPath<Long> id = _super.id;
    // inherited
    public final DateTimePath<LocalDateTime> modifyTime = _super.modifyTime;
    // inherited
    public final NumberPath<Long> modifyUserId = _super.modifyUserId;
    // inherited
    public final StringPath remark = _super.remark;
    public final StringPath requestBody = createString("requestBody");
    public final StringPath requestHeader = createString("requestHeader");
    public final StringPath requestMethod = createString("requestMethod");
    public final StringPath requestParams = createString("requestParams");
    public final StringPath requestUrl = createString("requestUrl");
    public final StringPath responseData = createString("responseData");
    // inherited
    public final NumberPath<Long> tenantId = _super.tenantId;
    public final StringPath traceId = createString("traceId");
    public final StringPath trackType = createString("trackType");
    // inherited
    public final StringPath updater = _super.updater;

    /**
     * The variable becomes the alias of the root; for example, passing t yields paths such as
     * t.traceId.
     */
    public QTrackDocDO(String variable) {
        super(TrackDocDO.class, PathMetadataFactory.forVariable(variable));
    }

    /**
     * Takes both type and metadata from the given path, so a path typed as a subclass keeps that
     * type.
     */
    public QTrackDocDO(Path<? extends TrackDocDO> path) {
        super(path.getType(), path.getMetadata());
    }

    public QTrackDocDO(PathMetadata metadata) {
        super(TrackDocDO.class, metadata);
    }

}
