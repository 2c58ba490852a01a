/*
 * Querydsl query type for OnlineStatisticsDO, giving typed paths to its columns for predicates and
 * sorting passed to OnlineStatisticsRepo. Location, user and activity paths such as ip, status and
 * lastActiveTime are created from the entity's own properties. The id, tenant and audit paths are
 * borrowed from the QBaseEntity in _super, so both sets address the same root alias.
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
 * QOnlineStatisticsDO is a Querydsl query type for OnlineStatisticsDO
 */
public class QOnlineStatisticsDO extends EntityPathBase<OnlineStatisticsDO> {

    private static final long serialVersionUID = 1798051462L;

    /**
     * Default root, aliased onlineStatisticsDO; queries that need the entity twice create their
     * own instance with another name.
     */
    public static final QOnlineStatisticsDO onlineStatisticsDO = new QOnlineStatisticsDO("onlineStatisticsDO");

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
     * Comes from _super, tying it to the base entity's column on this root.
     */
    public final NumberPath<Integer> deleteFlag = _super.deleteFlag;

    //inherited
    public final NumberPath<Long> id = _super.id;

    public final StringPath ip = createString("ip");

    /**
     * A date-time path, so range checks work directly, for example lastActiveTime.before(cutoff).
     */
    public final DateTimePath<LocalDateTime> lastActiveTime = createDateTime("lastActiveTime", LocalDateTime.class);

    //inherited
    public final DateTimePath<LocalDateTime> modifyTime = _super.modifyTime;

    //inherited
    public final NumberPath<Long> modifyUserId = _super.modifyUserId;

    public final StringPath nickname = createString("nickname");

    public final StringPath province = createString("province");

    //inherited
    public final StringPath remark = _super.remark;

    /**
     * A string path, so status values are compared as text, not as numbers.
     */
    public final StringPath status = createString("status");

    //inherited
    public final NumberPath<Long> tenantId = _super.tenantId;

    public final StringPath uid = createString("uid");

    //inherited
    public final StringPath updater = _super.updater;

    public final StringPath username = createString("username");

    public final StringPath visitorId = createString("visitorId");

    /**
     * Root constructor, where the variable becomes the alias.
     */
    public QOnlineStatisticsDO(String variable) {
        super(OnlineStatisticsDO.class, PathMetadataFactory.forVariable(variable));
    }

    /**
     * Copies type and metadata from another path, for wrapping a path that already points at this
     * entity.
     */
    public QOnlineStatisticsDO(Path<? extends OnlineStatisticsDO> path) {
        super(path.getType(), path.getMetadata());
    }

    public QOnlineStatisticsDO(PathMetadata metadata) {
        super(OnlineStatisticsDO.class, metadata);
    }

}
