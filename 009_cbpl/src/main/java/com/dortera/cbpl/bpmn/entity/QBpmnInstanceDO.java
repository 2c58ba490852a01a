/*
 * Typed Querydsl paths for BpmnInstanceDO, used to query instances by module, business key,
 * process instance id, status, method and the role or user id strings. The static bpmnInstanceDO
 * instance is the default root. The _super base-model view, bound to this root, supplies the audit
 * and tenant paths, which are aliased rather than created again. Local fields are built with
 * createString against this root.
 */
package com.dortera.cbpl.bpmn.entity;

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
 * QBpmnInstanceDO is a Querydsl query type for BpmnInstanceDO
 */
public class QBpmnInstanceDO extends EntityPathBase<BpmnInstanceDO> {

    private static final long serialVersionUID = 2086499576L;

    /**
     * Default alias bpmnInstanceDO; queries that join this entity to itself need a separately
     * named instance.
     */
    public static final QBpmnInstanceDO bpmnInstanceDO = new QBpmnInstanceDO("bpmnInstanceDO");

    /**
     * Has to precede the inherited fields, since field initializers run top to bottom and those
     * fields copy paths from it.
     */
    public final QBaseModel _super = new QBaseModel(this);

    //inherited
    public final NumberPath<Integer> auditDataVersion = _super.auditDataVersion;

    //inherited
    public final NumberPath<Long> belongOrgId = _super.belongOrgId;

    public final StringPath bizKey = createString("bizKey");

    public final StringPath bpmnMethod = createString("bpmnMethod");

    public final StringPath bpmnStatus = createString("bpmnStatus");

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

    public final StringPath moduleKey = createString("moduleKey");

    /**
     * A string path, unlike the Long id paths, so comparisons here take String values.
     */
    public final StringPath procInstId = createString("procInstId");

    //inherited
    public final StringPath remark = _super.remark;

    /**
     * Plain string paths: comparisons act on the whole stored text, not on single ids within it.
     */
    public final StringPath roleIds = createString("roleIds");

    //inherited
    public final NumberPath<Long> secBuId = _super.secBuId;

    //inherited
    public final NumberPath<Long> secOuId = _super.secOuId;

    //inherited
    public final NumberPath<Long> secUserId = _super.secUserId;

    //inherited
    public final NumberPath<Long> tenantId = _super.tenantId;

    //inherited
    public final NumberPath<Long> tenantOrgId = _super.tenantOrgId;

    //inherited
    public final StringPath updater = _super.updater;

    public final StringPath userIds = createString("userIds");

    /**
     * Builds a root path from the variable name; the alias used in rendered queries is this
     * string.
     */
    public QBpmnInstanceDO(String variable) {
        super(BpmnInstanceDO.class, PathMetadataFactory.forVariable(variable));
    }

    public QBpmnInstanceDO(Path<? extends BpmnInstanceDO> path) {
        super(path.getType(), path.getMetadata());
    }

    public QBpmnInstanceDO(PathMetadata metadata) {
        super(BpmnInstanceDO.class, metadata);
    }

}
