/*
 * A Querydsl query type for TrackDocDO, used to build type-checked queries over its columns. Each
 * own property gets a StringPath created under this path. Each property from BaseEntity is taken
 * from the _super QBaseEntity, so every path resolves against the same alias. The three
 * constructors build a root from a variable name, copy an existing path's type and metadata, or
 * attach to given metadata.
 */
package com.dortera.cbpl.logging.common.data.entity;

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

    private static final long serialVersionUID = -943989258L;

    /**
     * Default shared alias "trackDocDO". A query that uses the entity twice, such as a self-join,
     * needs a second instance made with a different variable name.
     */
    public static final QTrackDocDO trackDocDO = new QTrackDocDO("trackDocDO");

    /**
     * Built with this as its parent, so the inherited fields below (id, createTime, deleteFlag and
     * the rest) are paths under this entity's alias rather than a separate root.
     */
    public final QBaseEntity _super = new QBaseEntity(this);

    /**
     * The string passed to createString must match the TrackDocDO field name, not the column name.
     * Renaming a field in the entity means changing the matching string here.
     */
    public final StringPath addressIp = createString("addressIp");

    //inherited
    public final DateTimePath<LocalDateTime> createTime = _super.createTime;

    //inherited
    public final NumberPath<Long> createUserId = _super.createUserId;

    //inherited
    public final StringPath creator = _super.creator;

    //inherited
    public final NumberPath<Integer> deleteFlag = _super.deleteFlag;

    public final StringPath errorMessage = createString("errorMessage");

    public final StringPath eventParam = createString("eventParam");

    //inherited
    public final NumberPath<Long> id = _super.id;

    //inherited
    public final DateTimePath<LocalDateTime> modifyTime = _super.modifyTime;

    //inherited
    public final NumberPath<Long> modifyUserId = _super.modifyUserId;

    //inherited
    public final StringPath remark = _super.remark;

    public final StringPath requestBody = createString("requestBody");

    public final StringPath requestHeader = createString("requestHeader");

    public final StringPath requestMethod = createString("requestMethod");

    public final StringPath requestParams = createString("requestParams");

    public final StringPath requestUrl = createString("requestUrl");

    public final StringPath responseData = createString("responseData");

    public final StringPath traceId = createString("traceId");

    public final StringPath trackType = createString("trackType");

    //inherited
    public final StringPath updater = _super.updater;

    public QTrackDocDO(String variable) {
        super(TrackDocDO.class, PathMetadataFactory.forVariable(variable));
    }

    /**
     * Reuses the given path's own type and metadata, so a path typed to a subclass of TrackDocDO
     * keeps that subclass.
     */
    public QTrackDocDO(Path<? extends TrackDocDO> path) {
        super(path.getType(), path.getMetadata());
    }

    public QTrackDocDO(PathMetadata metadata) {
        super(TrackDocDO.class, metadata);
    }

}
