/*
 * Provides typed Querydsl paths for the template link entity so queries can filter and select its
 * code and two value columns. Base model columns come from the _super path and are shared with it,
 * while linkCode, linkVal and linkVal2 are created here by property name. The static instance is
 * the default root, and the constructors create other aliases or wrap an existing path.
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
 * QMsgTemplateLinkDO is a Querydsl query type for MsgTemplateLinkDO
 */
public class QMsgTemplateLinkDO extends EntityPathBase<MsgTemplateLinkDO> {

    private static final long serialVersionUID = 607954294L;

    /**
     * Default root whose alias in rendered queries is msgTemplateLinkDO.
     */
    public static final QMsgTemplateLinkDO msgTemplateLinkDO = new QMsgTemplateLinkDO("msgTemplateLinkDO");

    /**
     * Initialized before the fields that copy its paths; moving it below them would leave those
     * fields null.
     */
    public final QBaseModel _super = new QBaseModel(this);

    public final NumberPath<Integer> auditDataVersion = _super.auditDataVersion;

    public final NumberPath<Long> belongOrgId = _super.belongOrgId;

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

    public final StringPath linkCode = createString("linkCode");

    public final StringPath linkVal = createString("linkVal");

    /**
     * Path names here must match the entity's field names exactly, including the numeric suffix.
     */
    public final StringPath linkVal2 = createString("linkVal2");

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

    //inherited
    public final NumberPath<Long> tenantId = _super.tenantId;

    //inherited
    public final NumberPath<Long> tenantOrgId = _super.tenantOrgId;

    //inherited
    public final StringPath updater = _super.updater;

    public QMsgTemplateLinkDO(String variable) {
        super(MsgTemplateLinkDO.class, PathMetadataFactory.forVariable(variable));
    }

    /**
     * Takes type and metadata from the given path, so the result keeps that path's alias and may
     * carry a subtype.
     */
    public QMsgTemplateLinkDO(Path<? extends MsgTemplateLinkDO> path) {
        super(path.getType(), path.getMetadata());
    }

    public QMsgTemplateLinkDO(PathMetadata metadata) {
        super(MsgTemplateLinkDO.class, metadata);
    }

}
