/*
 * Querydsl query type for RosefinchDetailDO: each public path names one entity property and is
 * used to build type-checked predicates, e.g. QRosefinchDetailDO.rosefinchDetailDO.masId.eq(5L)
 * selects detail rows for master id 5. The audit, tenant and security paths come from QBaseModel
 * through _super, which is built with this object as its parent so they resolve against the same
 * alias. The four properties of its own, errorMsg, lineNo, logStatus and masId, are created here.
 * The static instance uses the alias rosefinchDetailDO, and the constructors let queries create
 * other aliases, for example for self-joins, or wrap an existing path.
 */
package com.dortera.cbpl.rosefinch.entity;

import com.dortera.yst.common.base.QBaseModel;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

import java.time.LocalDateTime;

/**
 * QRosefinchDetailDO is a Querydsl query type for RosefinchDetailDO
 */
public class QRosefinchDetailDO extends EntityPathBase<RosefinchDetailDO> {

    private static final long serialVersionUID = 1774379164L;

    /**
     * Default alias for queries; a second instance with another name is needed when the entity
     * appears twice in one query.
     */
    public static final QRosefinchDetailDO rosefinchDetailDO = new QRosefinchDetailDO("rosefinchDetailDO");

    /**
     * Field initializers run in source order, so _super must come before the inherited paths;
     * moved below them, those fields would be read as null.
     */
    public final QBaseModel _super = new QBaseModel(this);

    //inherited
    public final NumberPath<Integer> auditDataVersion = _super.auditDataVersion;

    //inherited
    public final DateTimePath<LocalDateTime> createTime = _super.createTime;

    //inherited
    public final NumberPath<Long> createUserId = _super.createUserId;

    //inherited
    public final StringPath creator = _super.creator;

    //inherited
    public final NumberPath<Integer> deleteFlag = _super.deleteFlag;

    /**
     * The string given to createString must match the entity's property name, or queries on this
     * path fail.
     */
    public final StringPath errorMsg = createString("errorMsg");

    //inherited
    public final NumberPath<Long> id = _super.id;

    /**
     * Integer matches the entity's lineNo type, so comparisons such as lineNo.loe(10) take Integer
     * arguments.
     */
    public final NumberPath<Integer> lineNo = createNumber("lineNo", Integer.class);

    public final StringPath logStatus = createString("logStatus");

    /**
     * Holds the master record id and links a detail row to its log.
     */
    public final NumberPath<Long> masId = createNumber("masId", Long.class);

    //inherited
    public final DateTimePath<LocalDateTime> modifyTime = _super.modifyTime;

    //inherited
    public final NumberPath<Long> modifyUserId = _super.modifyUserId;

    //inherited
    public final StringPath remark = _super.remark;

    //inherited
    public final NumberPath<Long> secBuId = _super.secBuId;

    //inherited
    public final NumberPath<Long> secOuId = _super.secOuId;

    //inherited
    public final NumberPath<Long> secUserId = _super.secUserId;

    //inherited
    public final NumberPath<Long> tenantId = _super.tenantId;

    //inherited
    public final StringPath updater = _super.updater;

    public QRosefinchDetailDO(String variable) {
        super(RosefinchDetailDO.class, PathMetadataFactory.forVariable(variable));
    }

    /**
     * Reuses the given path's type and metadata, so the new object shares that path's alias.
     */
    public QRosefinchDetailDO(Path<? extends RosefinchDetailDO> path) {
        super(path.getType(), path.getMetadata());
    }

    public QRosefinchDetailDO(PathMetadata metadata) {
        super(RosefinchDetailDO.class, metadata);
    }

}
