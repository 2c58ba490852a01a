/*
 * Typed Querydsl paths for BpmnCommentDO, letting queries filter and sort comments by instance,
 * user, type or message. The static instance gives a ready root named bpmnCommentDO. Audit and
 * tenant columns come from the _super base-model view built on this root, so they share its alias.
 * The fields declared here are added with createNumber and createString.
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
 * QBpmnCommentDO is a Querydsl query type for BpmnCommentDO
 */
public class QBpmnCommentDO extends EntityPathBase<BpmnCommentDO> {

    private static final long serialVersionUID = -1872449774L;

    /**
     * Shared root; a query that needs the entity twice must build another instance with a distinct
     * variable name.
     */
    public static final QBpmnCommentDO bpmnCommentDO = new QBpmnCommentDO("bpmnCommentDO");

    /**
     * Initialized before the inherited fields below read from it; reordering would make those
     * reads hit null during construction.
     */
    public final QBaseModel _super = new QBaseModel(this);

    //inherited
    public final NumberPath<Integer> auditDataVersion = _super.auditDataVersion;

    //inherited
    public final NumberPath<Long> belongOrgId = _super.belongOrgId;

    /**
     * Declared as NumberPath<Long>, so eq needs a Long: bpmnInstId.eq(5L) compiles, while eq(5)
     * does not, because an int literal does not box to Long.
     */
    public final NumberPath<Long> bpmnInstId = createNumber("bpmnInstId", Long.class);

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

    public final StringPath message = createString("message");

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
    public final NumberPath<Long> tenantOrgId = _super.tenantOrgId;

    public final StringPath type = createString("type");

    //inherited
    public final StringPath updater = _super.updater;

    /**
     * Also Long-typed, so the same rule about Long arguments applies to comparisons here.
     */
    public final NumberPath<Long> userId = createNumber("userId", Long.class);

    public QBpmnCommentDO(String variable) {
        super(BpmnCommentDO.class, PathMetadataFactory.forVariable(variable));
    }

    /**
     * Takes the type from the given path rather than fixing it, so the runtime type passed in is
     * carried through to this root.
     */
    public QBpmnCommentDO(Path<? extends BpmnCommentDO> path) {
        super(path.getType(), path.getMetadata());
    }

    public QBpmnCommentDO(PathMetadata metadata) {
        super(BpmnCommentDO.class, metadata);
    }

}
