/*
 * Exposes the message template entity's columns as typed Querydsl paths for building filters,
 * ordering and projections. The entity's own string properties are created here by name. The
 * audit, tenant and security columns are taken from the base model path held in _super, so both
 * refer to the same path objects. The static instance serves as the usual query root, and the
 * constructors build further aliases, such as for joins or subqueries.
 */
package com.dortera.cbpl.sns.template.entity;

import com.dortera.yst.common.base.QBaseModel;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QMsgTemplateDO is a Querydsl query type for MsgTemplateDO
 */
public class QMsgTemplateDO extends EntityPathBase<MsgTemplateDO> {

    private static final long serialVersionUID = -350523300L;

    /**
     * Shared root whose alias in rendered queries is msgTemplateDO.
     */
    public static final QMsgTemplateDO msgTemplateDO = new QMsgTemplateDO("msgTemplateDO");

    /**
     * Must stay above the fields that read from it, because Java runs field initializers in
     * declaration order and those fields would otherwise see null.
     */
    public final QBaseModel _super = new QBaseModel(this);

    public final NumberPath<Integer> auditDataVersion = _super.auditDataVersion;

    public final NumberPath<Long> belongOrgId = _super.belongOrgId;

    /**
     * The name given to createString must equal the entity property name for the query to resolve.
     */
    public final StringPath bizType = createString("bizType");

    public final StringPath content = createString("content");

    //inherited
    public final DateTimePath<java.time.LocalDateTime> createTime = _super.createTime;

    //inherited
    public final NumberPath<Long> createUserId = _super.createUserId;

    //inherited
    public final StringPath creator = _super.creator;

    //inherited
    public final NumberPath<Integer> deleteFlag = _super.deleteFlag;

    //inherited
    public final NumberPath<Long> id = _super.id;

    //inherited
    public final DateTimePath<java.time.LocalDateTime> modifyTime = _super.modifyTime;

    //inherited
    public final NumberPath<Long> modifyUserId = _super.modifyUserId;

    //inherited
    public final StringPath remark = _super.remark;

    public final NumberPath<Long> secBuId = _super.secBuId;

    //inherited
    public final NumberPath<Long> secOuId = _super.secOuId;

    //inherited
    public final NumberPath<Long> secUserId = _super.secUserId;

    public final StringPath subject = createString("subject");

    //inherited
    public final NumberPath<Long> tenantId = _super.tenantId;

    //inherited
    public final NumberPath<Long> tenantOrgId = _super.tenantOrgId;

    public final StringPath tmplCode = createString("tmplCode");

    public final StringPath tmplDesc = createString("tmplDesc");

    public final StringPath tmplName = createString("tmplName");

    public final StringPath tmplType = createString("tmplType");

    //inherited
    public final StringPath updater = _super.updater;

    /**
     * forVariable makes a root with the given alias, e.g. new QMsgTemplateDO("t2") to refer to the
     * table a second time in a self-join.
     */
    public QMsgTemplateDO(String variable) {
        super(MsgTemplateDO.class, PathMetadataFactory.forVariable(variable));
    }

    public QMsgTemplateDO(Path<? extends MsgTemplateDO> path) {
        super(path.getType(), path.getMetadata());
    }

    public QMsgTemplateDO(PathMetadata metadata) {
        super(MsgTemplateDO.class, metadata);
    }

}
