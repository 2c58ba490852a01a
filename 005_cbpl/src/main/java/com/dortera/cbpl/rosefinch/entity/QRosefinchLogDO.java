/*
 * Querydsl query type for RosefinchLogDO that mirrors the entity's properties as typed paths for
 * building predicates and ordering. The base-model paths are taken from _super, a QBaseModel
 * attached to this object. The seven paths of its own are endTime, failCount, logNo, logStatus,
 * logType, successCount and totalCount. For example,
 * QRosefinchLogDO.rosefinchLogDO.failCount.gt(0) selects logs with at least one failed line, and
 * endTime.isNull() selects logs that have not been closed. The three constructors give a named
 * alias, wrap an existing path, or take ready-made metadata, and only the first is used for the
 * static instance.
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
 * QRosefinchLogDO is a Querydsl query type for RosefinchLogDO
 */
public class QRosefinchLogDO extends EntityPathBase<RosefinchLogDO> {

    private static final long serialVersionUID = -166569265L;

    /**
     * Shared default alias named rosefinchLogDO, used by most queries.
     */
    public static final QRosefinchLogDO rosefinchLogDO = new QRosefinchLogDO("rosefinchLogDO");

    /**
     * Must be declared before the inherited paths below, because their initializers read its
     * fields in source order.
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
     * A DateTimePath supports before, after and between comparisons on the end time.
     */
    public final DateTimePath<LocalDateTime> endTime = createDateTime("endTime", LocalDateTime.class);

    /**
     * The numeric paths allow comparison and arithmetic, e.g.
     * successCount.add(failCount).eq(totalCount) checks that the counts add up.
     */
    public final NumberPath<Integer> failCount = createNumber("failCount", Integer.class);

    //inherited
    public final NumberPath<Long> id = _super.id;

    /**
     * Each string passed to the create methods must equal the entity property name it stands for.
     */
    public final StringPath logNo = createString("logNo");

    public final StringPath logStatus = createString("logStatus");

    public final StringPath logType = createString("logType");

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

    public final NumberPath<Integer> successCount = createNumber("successCount", Integer.class);

    //inherited
    public final NumberPath<Long> tenantId = _super.tenantId;

    public final NumberPath<Integer> totalCount = createNumber("totalCount", Integer.class);

    //inherited
    public final StringPath updater = _super.updater;

    /**
     * Builds an alias from a variable name, for example new QRosefinchLogDO("l2") for a second
     * reference in the same query.
     */
    public QRosefinchLogDO(String variable) {
        super(RosefinchLogDO.class, PathMetadataFactory.forVariable(variable));
    }

    public QRosefinchLogDO(Path<? extends RosefinchLogDO> path) {
        super(path.getType(), path.getMetadata());
    }

    public QRosefinchLogDO(PathMetadata metadata) {
        super(RosefinchLogDO.class, metadata);
    }

}
