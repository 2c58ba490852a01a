/*
 * Holds the QueryDSL query paths for the rosefinch instance entity, giving typed paths for its
 * status, run type, timing, trace, count, file and server fields alongside the shared base-entity
 * ones. The inherited paths come from the _super object built on this instance, so they and _super
 * describe the same paths. The static rosefinchInstanceDO instance is the default query root.
 */
package com.dortera.cbpl.rosefinch.data.entity;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

public class QRosefinchInstanceDO extends EntityPathBase<RosefinchInstanceDO> {

    private static final long serialVersionUID = 745602768L;

    /**
     * Shared root named "rosefinchInstanceDO"; build another instance with a different variable
     * for self-joins or subqueries over the same entity.
     */
    public static final QRosefinchInstanceDO rosefinchInstanceDO = new QRosefinchInstanceDO("rosefinchInstanceDO");

    /**
     * Initialized ahead of the inherited fields, which read from it during construction; field
     * initializers run in declaration order, so it has to stay first.
     */
    public final com.dortera.cbpl.tool.db.entity.QBaseEntity _super = new com.dortera.cbpl.tool.db.entity.QBaseEntity(this);

    //inherited
    public final DateTimePath<java.time.LocalDateTime> createTime = _super.createTime;

    //inherited
    public final NumberPath<Long> createUserId = _super.createUserId;

    //inherited
    public final StringPath creator = _super.creator;

    //inherited
    public final StringPath customFields = _super.customFields;

    //inherited
    public final NumberPath<Integer> deleteFlag = _super.deleteFlag;

    /**
     * Time fields are LocalDateTime paths, so comparisons such as endTime before a given moment
     * type-check only against LocalDateTime values.
     */
    public final DateTimePath<java.time.LocalDateTime> endTime = createDateTime("endTime", java.time.LocalDateTime.class);

    public final StringPath errorMessage = createString("errorMessage");

    public final DateTimePath<java.time.LocalDateTime> executeTime = createDateTime("executeTime", java.time.LocalDateTime.class);

    public final NumberPath<Integer> failCount = createNumber("failCount", Integer.class);

    public final StringPath filePath = createString("filePath");

    public final StringPath globalTraceId = createString("globalTraceId");

    //inherited
    public final NumberPath<Long> id = _super.id;

    /**
     * Status is a string path here, so status filters compare text values, not numbers.
     */
    public final StringPath instanceStatus = createString("instanceStatus");

    public final NumberPath<Long> masId = createNumber("masId", Long.class);

    public final StringPath methodArgs = createString("methodArgs");

    //inherited
    public final DateTimePath<java.time.LocalDateTime> modifyTime = _super.modifyTime;

    //inherited
    public final NumberPath<Long> modifyUserId = _super.modifyUserId;

    //inherited
    public final StringPath remark = _super.remark;

    public final StringPath runType = createString("runType");

    public final StringPath serverIp = createString("serverIp");

    public final DateTimePath<java.time.LocalDateTime> startTime = createDateTime("startTime", java.time.LocalDateTime.class);

    public final NumberPath<Integer> successCount = createNumber("successCount", Integer.class);

    public final StringPath taskCode = createString("taskCode");

    public final StringPath taskName = createString("taskName");

    //inherited
    public final NumberPath<Long> tenantId = _super.tenantId;

    /**
     * Count paths are Integer number paths that allow numeric expressions; for example,
     * failCount.gt(0) selects instances whose fail count is above 0.
     */
    public final NumberPath<Integer> totalCount = createNumber("totalCount", Integer.class);

    public final StringPath traceId = createString("traceId");

    //inherited
    public final StringPath updater = _super.updater;

    public QRosefinchInstanceDO(String variable) {
        super(RosefinchInstanceDO.class, PathMetadataFactory.forVariable(variable));
    }

    public QRosefinchInstanceDO(Path<? extends RosefinchInstanceDO> path) {
        super(path.getType(), path.getMetadata());
    }

    /**
     * Takes caller-supplied metadata with the entity type fixed, for use where this path sits
     * under another path rather than serving as a root.
     */
    public QRosefinchInstanceDO(PathMetadata metadata) {
        super(RosefinchInstanceDO.class, metadata);
    }

}
