/*
 * Type-safe query paths for WebsiteDO, used like websiteDO.deleteFlag.eq(0) in Querydsl
 * predicates. Properties declared on WebsiteDO are created here with createString. Those from
 * BaseEntity are copied from the _super QBaseEntity, so every path hangs off the same root.
 */
package com.dortera.cbpl.web.website.entity;

import com.dortera.cbpl.tool.db.entity.QBaseEntity;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

import java.time.LocalDateTime;

/**
 * QWebsiteDO is a Querydsl query type for WebsiteDO
 */
public class QWebsiteDO extends EntityPathBase<WebsiteDO> {

    private static final long serialVersionUID = 544395013L;

    /**
     * Shared default instance whose variable name websiteDO becomes the query alias; use a
     * constructor when one query needs a second alias.
     */
    public static final QWebsiteDO websiteDO = new QWebsiteDO("websiteDO");

    /**
     * Parent-type view bound to this path, so the inherited fields resolve against this same root.
     */
    public final QBaseEntity _super = new QBaseEntity(this);

    /**
     * String paths, since each configuration section is stored in a String column.
     */
    public final StringPath basicConfig = createString("basicConfig");

    public final StringPath beianConfig = createString("beianConfig");

    //inherited
    public final DateTimePath<LocalDateTime> createTime = _super.createTime;

    //inherited
    public final NumberPath<Long> createUserId = _super.createUserId;

    //inherited
    public final StringPath creator = _super.creator;

    public final StringPath customFields = createString("customFields");

    //inherited
    public final NumberPath<Integer> deleteFlag = _super.deleteFlag;

    //inherited
    public final NumberPath<Long> id = _super.id;

    public final StringPath logoConfig = createString("logoConfig");

    //inherited
    public final DateTimePath<LocalDateTime> modifyTime = _super.modifyTime;

    //inherited
    public final NumberPath<Long> modifyUserId = _super.modifyUserId;

    //inherited
    public final StringPath remark = _super.remark;

    //inherited
    public final NumberPath<Long> tenantId = _super.tenantId;

    //inherited
    public final StringPath updater = _super.updater;

    /**
     * Creates a root path whose alias is the given variable name.
     */
    public QWebsiteDO(String variable) {
        super(WebsiteDO.class, PathMetadataFactory.forVariable(variable));
    }

    /**
     * Takes its type and metadata from an existing path.
     */
    public QWebsiteDO(Path<? extends WebsiteDO> path) {
        super(path.getType(), path.getMetadata());
    }

    /**
     * Builds the query type from prepared path metadata.
     */
    public QWebsiteDO(PathMetadata metadata) {
        super(WebsiteDO.class, metadata);
    }

}
