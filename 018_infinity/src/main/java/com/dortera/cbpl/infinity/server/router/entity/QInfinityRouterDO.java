/*
 * Querydsl path model for InfinityRouterDO, used to build type-safe predicates and projections
 * against the entity in JPA queries. Each public field is a path whose string name matches an
 * entity property, so infinityRouterDO.routerCode.eq("x") resolves to that column. Columns
 * declared on BaseEntity are reached through _super and exposed again here as aliases, so both
 * spellings point at the same path object.
 */
package com.dortera.cbpl.infinity.server.router.entity;

import com.dortera.cbpl.infinity.server.router.enums.AuthMethod;
import com.dortera.cbpl.infinity.server.router.enums.ParseMethod;
import com.dortera.cbpl.infinity.server.router.enums.ResponseType;
import com.dortera.cbpl.tool.db.entity.QBaseEntity;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.EnumPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

import java.time.LocalDateTime;

import org.springframework.web.bind.annotation.RequestMethod;

/**
 * QInfinityRouterDO is a Querydsl query type for InfinityRouterDO
 */
@SuppressWarnings("all")
public class QInfinityRouterDO extends EntityPathBase<InfinityRouterDO> {

    private static final long serialVersionUID = -395878076L;

    /**
     * Shared default instance whose alias is infinityRouterDO; a query joining the entity to
     * itself needs a second instance built with another variable name.
     */
    public static final QInfinityRouterDO infinityRouterDO = new QInfinityRouterDO("infinityRouterDO");

    /**
     * Path model for the BaseEntity part, built with this as parent so its paths are rooted on
     * this entity; it must be initialised before the inherited fields below, which read from it in
     * declaration order.
     */
    public final QBaseEntity _super = new QBaseEntity(this);

    /**
     * Property names passed to createString, createNumber and createEnum must equal the entity
     * field names; a mismatch is caught when a query using the path is executed, not at compile
     * time.
     */
    public final StringPath action = createString("action");

    public final NumberPath<Long> authId = createNumber("authId", Long.class);

    public final EnumPath<AuthMethod> authMethod = createEnum("authMethod", AuthMethod.class);

    public final StringPath bodyParam = createString("bodyParam");

    //inherited
    public final DateTimePath<LocalDateTime> createTime = _super.createTime;

    //inherited
    public final NumberPath<Long> createUserId = _super.createUserId;

    //inherited
    public final StringPath creator = _super.creator;

    //inherited
    public final NumberPath<Integer> deleteFlag = _super.deleteFlag;

    public final NumberPath<Long> groupId = createNumber("groupId", Long.class);

    //inherited
    public final NumberPath<Long> id = _super.id;

    public final StringPath isAuth = createString("isAuth");

    //inherited
    public final DateTimePath<LocalDateTime> modifyTime = _super.modifyTime;

    //inherited
    public final NumberPath<Long> modifyUserId = _super.modifyUserId;

    public final EnumPath<ParseMethod> parseMethod = createEnum("parseMethod", ParseMethod.class);

    //inherited
    public final StringPath remark = _super.remark;

    public final EnumPath<RequestMethod> requestMethod = createEnum("requestMethod", RequestMethod.class);

    public final EnumPath<ResponseType> responseType = createEnum("responseType", ResponseType.class);

    public final StringPath routerCode = createString("routerCode");

    public final StringPath routerName = createString("routerName");

    //inherited
    public final StringPath updater = _super.updater;

    public final StringPath url = createString("url");

    /**
     * Builds a root path under the given alias, e.g. new QInfinityRouterDO("r2") for a second
     * reference in a self-join.
     */
    public QInfinityRouterDO(String variable) {
        super(InfinityRouterDO.class, PathMetadataFactory.forVariable(variable));
    }

    /**
     * Wraps an existing path, taking its type and metadata, so this model can serve as a property
     * or join target of another query.
     */
    public QInfinityRouterDO(Path<? extends InfinityRouterDO> path) {
        super(path.getType(), path.getMetadata());
    }

    /**
     * Reuses the given metadata, typed as InfinityRouterDO.
     */
    public QInfinityRouterDO(PathMetadata metadata) {
        super(InfinityRouterDO.class, metadata);
    }

}
