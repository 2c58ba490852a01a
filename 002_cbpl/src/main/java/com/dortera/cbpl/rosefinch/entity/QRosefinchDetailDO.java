/*
 * Querydsl path type for RosefinchDetailDO, through which queries name detail-log columns in a
 * type-safe way. Audit and tenant fields come from the shared base-model path held in _super, so
 * they resolve to that base path's own objects. The detail's own columns (times, line number,
 * status, message, masId) are built with createX calls whose names must match the entity's
 * property names. Instances are made for a variable name, a parent path or raw metadata, and the
 * static instance is the usual entry point.
 */
package com.dortera.cbpl.rosefinch.entity;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QRosefinchDetailDO is a Querydsl query type for RosefinchDetailDO
 */
public class QRosefinchDetailDO extends EntityPathBase<RosefinchDetailDO> {

    private static final long serialVersionUID = 1774379164L;

    /**
     * Default instance bound to the variable name rosefinchDetailDO, for queries that need only
     * one alias of this entity.
     */
    public static final QRosefinchDetailDO rosefinchDetailDO = new QRosefinchDetailDO("rosefinchDetailDO");

    /**
     * Base-model part of this path; every field marked inherited is read from it, so it must be
     * set first, which its position above them ensures because instance fields initialize in text
     * order.
     */
    public final com.dortera.yst.common.base.QBaseModel _super = new com.dortera.yst.common.base.QBaseModel(this);

    //inherited
    public final NumberPath<Integer> auditDataVersion = _super.auditDataVersion;

    //inherited
    public final DateTimePath<java.time.LocalDateTime> createTime = _super.createTime;

    //inherited
    public final NumberPath<Long> createUserId = _super.createUserId;

    //inherited
    public final StringPath creator = _super.creator;

    //inherited
    public final NumberPath<Integer> deleteFlag = _super.deleteFlag;

    public final DateTimePath<java.time.LocalDateTime> endTime = createDateTime("endTime", java.time.LocalDateTime.class);

    public final StringPath errorMsg = createString("errorMsg");

    //inherited
    public final NumberPath<Long> id = _super.id;

    /**
     * Position of the source item, counted from 1, as RosefinchExecutor sets it.
     */
    public final NumberPath<Integer> lineNo = createNumber("lineNo", Integer.class);

    /**
     * Holds "S" or "E" as RosefinchExecutor writes it per item.
     */
    public final StringPath logStatus = createString("logStatus");

    /**
     * Id of the head log that owns this detail; RosefinchServiceImpl.save copies headLog.getId()
     * into it.
     */
    public final NumberPath<Long> masId = createNumber("masId", Long.class);

    //inherited
    public final DateTimePath<java.time.LocalDateTime> modifyTime = _super.modifyTime;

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

    public final DateTimePath<java.time.LocalDateTime> startTime = createDateTime("startTime", java.time.LocalDateTime.class);

    //inherited
    public final NumberPath<Long> tenantId = _super.tenantId;

    //inherited
    public final StringPath updater = _super.updater;

    /**
     * Builds a root path whose metadata names the given query variable.
     */
    public QRosefinchDetailDO(String variable) {
        super(RosefinchDetailDO.class, PathMetadataFactory.forVariable(variable));
    }

    public QRosefinchDetailDO(Path<? extends RosefinchDetailDO> path) {
        super(path.getType(), path.getMetadata());
    }

    public QRosefinchDetailDO(PathMetadata metadata) {
        super(RosefinchDetailDO.class, metadata);
    }

}
