/*
 * Holds the QueryDSL query paths for the rosefinch config entity, one typed path per property, so
 * queries can filter and sort on its columns with compile-time types. Paths for the shared
 * base-entity properties are taken from the _super object built on this instance, so both refer to
 * the same underlying path. The static rosefinchConfigDO instance is the default root for queries
 * that need only one alias.
 */
package com.dortera.cbpl.rosefinch.data.entity;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

public class QRosefinchConfigDO extends EntityPathBase<RosefinchConfigDO> {

    private static final long serialVersionUID = 782823997L;

    /**
     * Root alias named "rosefinchConfigDO"; a query that joins the entity with itself needs a
     * second instance built with another variable name.
     */
    public static final QRosefinchConfigDO rosefinchConfigDO = new QRosefinchConfigDO("rosefinchConfigDO");

    /**
     * Must stay declared before the inherited fields below, because field initializers run top to
     * bottom and those fields read _super; moving it after them would leave them null.
     */
    public final com.dortera.cbpl.tool.db.entity.QBaseEntity _super = new com.dortera.cbpl.tool.db.entity.QBaseEntity(this);

    /**
     * The string given to createString must match the entity property name, so renaming a property
     * in the entity means renaming it here too.
     */
    public final StringPath appCode = createString("appCode");

    public final StringPath appName = createString("appName");

    public final StringPath className = createString("className");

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

    public final StringPath deletionStrategy = createString("deletionStrategy");

    //inherited
    public final NumberPath<Long> id = _super.id;

    public final StringPath method = createString("method");

    public final StringPath methodArgs = createString("methodArgs");

    //inherited
    public final DateTimePath<java.time.LocalDateTime> modifyTime = _super.modifyTime;

    //inherited
    public final NumberPath<Long> modifyUserId = _super.modifyUserId;

    //inherited
    public final StringPath remark = _super.remark;

    public final NumberPath<Integer> scheduleFlag = createNumber("scheduleFlag", Integer.class);

    public final NumberPath<Integer> status = createNumber("status", Integer.class);

    public final StringPath taskCode = createString("taskCode");

    public final StringPath taskName = createString("taskName");

    public final StringPath taskTag = createString("taskTag");

    public final NumberPath<Integer> taskType = createNumber("taskType", Integer.class);

    //inherited
    public final NumberPath<Long> tenantId = _super.tenantId;

    //inherited
    public final StringPath updater = _super.updater;

    public final NumberPath<Integer> warnFlag = createNumber("warnFlag", Integer.class);

    public QRosefinchConfigDO(String variable) {
        super(RosefinchConfigDO.class, PathMetadataFactory.forVariable(variable));
    }

    /**
     * Reuses the given path's type and metadata, so a path typed as a subtype or an alias can act
     * as this query type.
     */
    public QRosefinchConfigDO(Path<? extends RosefinchConfigDO> path) {
        super(path.getType(), path.getMetadata());
    }

    public QRosefinchConfigDO(PathMetadata metadata) {
        super(RosefinchConfigDO.class, metadata);
    }

}
