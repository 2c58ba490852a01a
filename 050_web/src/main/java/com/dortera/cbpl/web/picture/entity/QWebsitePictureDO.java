/*
 * Provides Querydsl path objects for the picture entity, so queries can refer to its properties
 * with type checking. The static websitePictureDO instance is the default query root, and new
 * instances with other variable names give separate aliases. Properties shared with the base
 * entity are taken from the _super path, so both names point to the same path object.
 * Picture-specific properties are created here, each with its Java type.
 */
package com.dortera.cbpl.web.picture.entity;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QWebsitePictureDO is a Querydsl query type for WebsitePictureDO
 */
public class QWebsitePictureDO extends EntityPathBase<WebsitePictureDO> {

    private static final long serialVersionUID = -297706094L;

    /**
     * This shared root is bound to the variable name websitePictureDO. Use the String constructor
     * to get a second, independently named alias, for example in a self-join or subquery.
     */
    public static final QWebsitePictureDO websitePictureDO = new QWebsitePictureDO("websitePictureDO");

    /**
     * The base-entity paths are built with this object as their parent, so inherited properties
     * such as id resolve under the same root.
     */
    public final com.dortera.cbpl.tool.db.entity.QBaseEntity _super = new com.dortera.cbpl.tool.db.entity.QBaseEntity(this);

    /**
     * As DateTimePath values, these support before, after and between comparisons for time-window
     * filters.
     */
    public final DateTimePath<java.time.LocalDateTime> annBeginTime = createDateTime("annBeginTime", java.time.LocalDateTime.class);

    public final DateTimePath<java.time.LocalDateTime> annEndTime = createDateTime("annEndTime", java.time.LocalDateTime.class);

    public final StringPath backPicAddr = createString("backPicAddr");

    public final StringPath backPicName = createString("backPicName");

    public final StringPath branchCompany = createString("branchCompany");

    //inherited
    public final DateTimePath<java.time.LocalDateTime> createTime = _super.createTime;

    //inherited
    public final NumberPath<Long> createUserId = _super.createUserId;

    //inherited
    public final StringPath creator = _super.creator;

    //inherited
    public final StringPath customFields = _super.customFields;

    //inherited
    public final NumberPath<Integer> deleteFlag = _super.deleteFlag;

    //inherited
    public final NumberPath<Long> id = _super.id;

    public final StringPath imgAlt = createString("imgAlt");

    /**
     * linkType is a String path, which is why the converter turns the parameter's linkType into
     * text before storing it.
     */
    public final StringPath linkType = createString("linkType");

    public final StringPath linkUrl = createString("linkUrl");

    //inherited
    public final DateTimePath<java.time.LocalDateTime> modifyTime = _super.modifyTime;

    //inherited
    public final NumberPath<Long> modifyUserId = _super.modifyUserId;

    public final StringPath picColor = createString("picColor");

    public final StringPath picFileCode = createString("picFileCode");

    public final StringPath picFileCode1 = createString("picFileCode1");

    public final StringPath picFileName = createString("picFileName");

    public final StringPath picFileName1 = createString("picFileName1");

    public final StringPath picName = createString("picName");

    /**
     * picSort is the only numeric path created here, so ordering and range comparisons on it work
     * on numbers. The other picture-specific paths are strings, apart from the two time paths.
     */
    public final NumberPath<Integer> picSort = createNumber("picSort", Integer.class);

    /**
     * picStatus is a string path, so status filters must compare against string values.
     */
    public final StringPath picStatus = createString("picStatus");

    public final StringPath picType = createString("picType");

    public final StringPath picUrl = createString("picUrl");

    public final StringPath picUrl1 = createString("picUrl1");

    public final StringPath position = createString("position");

    public final StringPath region = createString("region");

    //inherited
    public final StringPath remark = _super.remark;

    //inherited
    public final NumberPath<Long> tenantId = _super.tenantId;

    public final StringPath touristStatus = createString("touristStatus");

    public final StringPath updateFlag = createString("updateFlag");

    //inherited
    public final StringPath updater = _super.updater;

    /**
     * Creates a root path whose given variable name becomes the alias the query uses for this
     * entity.
     */
    public QWebsitePictureDO(String variable) {
        super(WebsitePictureDO.class, PathMetadataFactory.forVariable(variable));
    }

    /**
     * Wraps an existing path of this entity type and reuses its type and metadata, giving typed
     * property access on a path that came from another expression.
     */
    public QWebsitePictureDO(Path<? extends WebsitePictureDO> path) {
        super(path.getType(), path.getMetadata());
    }

    /**
     * Builds the object from ready-made metadata, such as a property path under a parent entity.
     */
    public QWebsitePictureDO(PathMetadata metadata) {
        super(WebsitePictureDO.class, metadata);
    }

}
