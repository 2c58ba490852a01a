/*
 * Provides a typed path for each property declared on InfinityApiDO, used to build type-checked
 * Querydsl queries such as where(infinityApiDO.apiCode.eq(code)). Own properties are created from
 * their property names, while BaseEntity properties reuse the paths of _super, so both names point
 * to the same expression. Instances differ only by variable name or parent metadata. The static
 * instance serves ordinary queries, and a second one with another variable is needed when the
 * entity appears twice in one query.
 */
package com.dortera.cbpl.infinity.server.api.entity;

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
 * QInfinityApiDO is a Querydsl query type for InfinityApiDO
 */
public class QInfinityApiDO extends EntityPathBase<InfinityApiDO> {

    private static final long serialVersionUID = -1342853407L;

    /**
     * Shared default instance whose variable is infinityApiDO; queries use it unless they need a
     * second alias.
     */
    public static final QInfinityApiDO infinityApiDO = new QInfinityApiDO("infinityApiDO");

    /**
     * Must stay above the inherited fields, which read from it. Java runs field initializers in
     * declaration order, so moving it below them would leave _super null when they read it.
     */
    public final QBaseEntity _super = new QBaseEntity(this);

    public final StringPath apiCode = createString("apiCode");

    public final StringPath apiName = createString("apiName");

    /**
     * Numeric properties get a NumberPath of their boxed type, so a comparison such as gt(0) is
     * typed to Integer.
     */
    public final NumberPath<Integer> apiStatus = createNumber("apiStatus", Integer.class);

    public final StringPath apiUrl = createString("apiUrl");

    public final StringPath authAccount = createString("authAccount");

    public final StringPath authMethod = createString("authMethod");

    public final StringPath bodyParam = createString("bodyParam");

    //inherited
    public final DateTimePath<LocalDateTime> createTime = _super.createTime;

    //inherited
    public final NumberPath<Long> createUserId = _super.createUserId;

    //inherited
    public final StringPath creator = _super.creator;

    //inherited
    public final StringPath customFields = _super.customFields;

    //inherited
    public final NumberPath<Integer> deleteFlag = _super.deleteFlag;

    public final StringPath description = createString("description");

    public final NumberPath<Long> folderId = createNumber("folderId", Long.class);

    public final StringPath headerParam = createString("headerParam");

    //inherited
    public final NumberPath<Long> id = _super.id;

    public final StringPath mediaType = createString("mediaType");

    //inherited
    public final DateTimePath<LocalDateTime> modifyTime = _super.modifyTime;

    //inherited
    public final NumberPath<Long> modifyUserId = _super.modifyUserId;

    public final StringPath pathParam = createString("pathParam");

    public final StringPath platformCode = createString("platformCode");

    public final StringPath queryParam = createString("queryParam");

    //inherited
    public final StringPath remark = _super.remark;

    public final StringPath requestMethod = createString("requestMethod");

    public final StringPath response = createString("response");

    public final StringPath responseErrorMessageSpel = createString("responseErrorMessageSpel");

    public final StringPath responseSuccessSpel = createString("responseSuccessSpel");

    public final StringPath responseSuccessStatus = createString("responseSuccessStatus");

    public final StringPath serverUrl = createString("serverUrl");

    //inherited
    public final NumberPath<Long> tenantId = _super.tenantId;

    //inherited
    public final StringPath updater = _super.updater;

    /**
     * Builds a root path under the given variable name, for example new QInfinityApiDO("api2") as
     * a second alias.
     */
    public QInfinityApiDO(String variable) {
        super(InfinityApiDO.class, PathMetadataFactory.forVariable(variable));
    }

    /**
     * Reuses the type and metadata of an existing path, so the result refers to the same
     * expression.
     */
    public QInfinityApiDO(Path<? extends InfinityApiDO> path) {
        super(path.getType(), path.getMetadata());
    }

    /**
     * Builds from ready metadata, for example a property path beneath a parent entity.
     */
    public QInfinityApiDO(PathMetadata metadata) {
        super(InfinityApiDO.class, metadata);
    }

}
