/*
 * Exposes the fields of BpmnCfgDO as typed Querydsl paths, so queries build predicates and
 * orderings without string property names. Every path hangs off a root whose metadata comes from
 * one of the constructors. The shared static instance uses the variable name bpmnCfgDO, so
 * bpmnCfgDO.moduleKey.eq(k) renders against bpmnCfgDO.moduleKey. Base-model columns are not
 * created here but reused from the _super view, which is bound to this same root.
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
 * QBpmnCfgDO is a Querydsl query type for BpmnCfgDO
 */
public class QBpmnCfgDO extends EntityPathBase<BpmnCfgDO> {

    private static final long serialVersionUID = 591005655L;

    /**
     * Default root for single-entity queries; a self-join needs a second instance under another
     * variable name, or both sides render with the same alias.
     */
    public static final QBpmnCfgDO bpmnCfgDO = new QBpmnCfgDO("bpmnCfgDO");

    /**
     * Must stay above every field that reads from it: instance initializers run in source order,
     * so moving it lower leaves it null and construction fails with a NullPointerException.
     */
    public final QBaseModel _super = new QBaseModel(this);

    //inherited
    public final NumberPath<Integer> auditDataVersion = _super.auditDataVersion;

    //inherited
    public final NumberPath<Long> belongOrgId = _super.belongOrgId;

    /**
     * The names given to createNumber and createString become path segments when the query is
     * rendered, so they must match the entity's property names.
     */
    public final NumberPath<Integer> bpmnEnable = createNumber("bpmnEnable", Integer.class);

    public final StringPath bpmnEnv = createString("bpmnEnv");

    //inherited
    public final DateTimePath<LocalDateTime> createTime = _super.createTime;

    //inherited
    public final NumberPath<Long> createUserId = _super.createUserId;

    //inherited
    public final StringPath creator = _super.creator;

    //inherited
    public final NumberPath<Integer> deleteFlag = _super.deleteFlag;

    public final StringPath external = createString("external");

    //inherited
    public final NumberPath<Long> id = _super.id;

    public final StringPath internal = createString("internal");

    public final StringPath internalBizKey = createString("internalBizKey");

    //inherited
    public final DateTimePath<LocalDateTime> modifyTime = _super.modifyTime;

    //inherited
    public final NumberPath<Long> modifyUserId = _super.modifyUserId;

    public final StringPath moduleKey = createString("moduleKey");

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
    public final NumberPath<Long> tenantOrgId = _super.tenantOrgId;

    //inherited
    public final StringPath updater = _super.updater;

    public QBpmnCfgDO(String variable) {
        super(BpmnCfgDO.class, PathMetadataFactory.forVariable(variable));
    }

    public QBpmnCfgDO(Path<? extends BpmnCfgDO> path) {
        super(path.getType(), path.getMetadata());
    }

    /**
     * Used when this entity is reached as a property of another path; the type is fixed to
     * BpmnCfgDO while the metadata supplies the parent.
     */
    public QBpmnCfgDO(PathMetadata metadata) {
        super(BpmnCfgDO.class, metadata);
    }

}
