/*
 * Querydsl query type for OnlineLogDO, where each public field is a typed path to one entity
 * property used in where clauses, sorts and projections, for example onlineLogDO.ip.eq(...) passed
 * to OnlineLogRepo's predicate methods. Paths such as ip, sid and now are created from the
 * entity's own properties. The id, tenant and audit paths are taken from the QBaseEntity in
 * _super, so they resolve against the same root.
 */
package com.dortera.cbpl.online.data.entity;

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
 * QOnlineLogDO is a Querydsl query type for OnlineLogDO
 */
public class QOnlineLogDO extends EntityPathBase<OnlineLogDO> {

    private static final long serialVersionUID = 127265847L;

    /**
     * Default root with alias onlineLogDO; create another instance with a different name to use
     * the entity twice in one query, such as in a self-join.
     */
    public static final QOnlineLogDO onlineLogDO = new QOnlineLogDO("onlineLogDO");

    public final QBaseEntity _super = new QBaseEntity(this);

    public final StringPath city = createString("city");

    public final StringPath country = createString("country");

    //inherited
    public final DateTimePath<LocalDateTime> createTime = _super.createTime;

    //inherited
    public final NumberPath<Long> createUserId = _super.createUserId;

    //inherited
    public final StringPath creator = _super.creator;

    //inherited
    public final StringPath customFields = _super.customFields;

    /**
     * Taken from _super like the paths around it, so it points at the base entity's column on this
     * root.
     */
    public final NumberPath<Integer> deleteFlag = _super.deleteFlag;

    //inherited
    public final NumberPath<Long> id = _super.id;

    public final StringPath ip = createString("ip");

    //inherited
    public final DateTimePath<LocalDateTime> modifyTime = _super.modifyTime;

    //inherited
    public final NumberPath<Long> modifyUserId = _super.modifyUserId;

    public final StringPath nickname = createString("nickname");

    public final DateTimePath<LocalDateTime> now = createDateTime("now", LocalDateTime.class);

    public final StringPath province = createString("province");

    //inherited
    public final StringPath remark = _super.remark;

    public final StringPath sid = createString("sid");

    //inherited
    public final NumberPath<Long> tenantId = _super.tenantId;

    public final NumberPath<Integer> type = createNumber("type", Integer.class);

    public final StringPath uid = createString("uid");

    //inherited
    public final StringPath updater = _super.updater;

    public final StringPath username = createString("username");

    public final StringPath visitorId = createString("visitorId");

    /**
     * Root path, where the variable name becomes the alias in generated JPQL.
     */
    public QOnlineLogDO(String variable) {
        super(OnlineLogDO.class, PathMetadataFactory.forVariable(variable));
    }

    /**
     * Reuses another path's type and metadata, so the new object addresses the same expression.
     */
    public QOnlineLogDO(Path<? extends OnlineLogDO> path) {
        super(path.getType(), path.getMetadata());
    }

    public QOnlineLogDO(PathMetadata metadata) {
        super(OnlineLogDO.class, metadata);
    }

}
