/*
 * Querydsl metamodel for PageConfigDO: each public field is a typed path used to build type-safe
 * predicates, projections and orderings against the entity. Paths for columns inherited from
 * BaseModel are taken from a QBaseModel created on this instance, so they resolve under the same
 * query root. The entity's own columns are created by property name.
 */
package com.dortera.cbpl.page.entity;

import com.dortera.yst.common.base.QBaseModel;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QPageConfigDO是Querydsl对查询类型，自动生成；
 */
public class QPageConfigDO extends EntityPathBase<PageConfigDO> {

    private static final long serialVersionUID = -521688411L;

    /**
     * Shared default alias "pageConfigDO"; a query that joins the table to itself needs a second
     * instance built with a different variable name.
     */
    public static final QPageConfigDO pageConfigDO = new QPageConfigDO("pageConfigDO");

    /**
     * Declared before the inherited path fields because Java runs field initializers in order; if
     * it came later, those fields would copy null.
     */
    public final QBaseModel _super = new QBaseModel(this);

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

    //inherited
    public final NumberPath<Long> id = _super.id;

    //inherited
    public final DateTimePath<java.time.LocalDateTime> modifyTime = _super.modifyTime;

    //inherited
    public final NumberPath<Long> modifyUserId = _super.modifyUserId;

    /**
     * The string must match the PageConfigDO property name exactly, because a mismatch only fails
     * when a query runs.
     */
    public final StringPath pageBody = createString("pageBody");

    public final StringPath pageCode = createString("pageCode");

    public final StringPath pageName = createString("pageName");

    public final StringPath pageTitle = createString("pageTitle");

    public final NumberPath<Integer> pageType = createNumber("pageType", Integer.class);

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

    /**
     * The variable becomes the alias of the query root, for example "pageConfigDO" in the static
     * instance.
     */
    public QPageConfigDO(String variable) {
        super(PageConfigDO.class, PathMetadataFactory.forVariable(variable));
    }

    /**
     * Reuses the type and metadata of an existing path, so the new object refers to the same
     * alias.
     */
    public QPageConfigDO(Path<? extends PageConfigDO> path) {
        super(path.getType(), path.getMetadata());
    }

    /**
     * Accepts prebuilt metadata, for example a property path under another entity.
     */
    public QPageConfigDO(PathMetadata metadata) {
        super(PageConfigDO.class, metadata);
    }

}
