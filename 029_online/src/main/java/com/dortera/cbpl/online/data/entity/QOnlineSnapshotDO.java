/*
 * Querydsl query type for OnlineSnapshotDO, giving typed paths that OnlineSnapshotRepo's predicate
 * methods accept, such as filtering snapshots by a snapshotTime range and type. userCount,
 * sessionCount, snapshotTime and type are built from the entity's own properties. Every other path
 * is borrowed from the QBaseEntity in _super, so it shares this root.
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
 * QOnlineSnapshotDO is a Querydsl query type for OnlineSnapshotDO
 */
public class QOnlineSnapshotDO extends EntityPathBase<OnlineSnapshotDO> {

    private static final long serialVersionUID = -2005066521L;

    /**
     * Default root, aliased onlineSnapshotDO in generated queries.
     */
    public static final QOnlineSnapshotDO onlineSnapshotDO = new QOnlineSnapshotDO("onlineSnapshotDO");

    public final QBaseEntity _super = new QBaseEntity(this);

    //inherited
    public final DateTimePath<LocalDateTime> createTime = _super.createTime;

    //inherited
    public final NumberPath<Long> createUserId = _super.createUserId;

    //inherited
    public final StringPath creator = _super.creator;

    //inherited
    public final StringPath customFields = _super.customFields;

    /**
     * Comes from _super, so it reads the base entity's column on this root.
     */
    public final NumberPath<Integer> deleteFlag = _super.deleteFlag;

    //inherited
    public final NumberPath<Long> id = _super.id;

    //inherited
    public final DateTimePath<LocalDateTime> modifyTime = _super.modifyTime;

    //inherited
    public final NumberPath<Long> modifyUserId = _super.modifyUserId;

    //inherited
    public final StringPath remark = _super.remark;

    /**
     * The Long type follows the entity's primitive long, so comparisons take Long values such as
     * sessionCount.gt(100L).
     */
    public final NumberPath<Long> sessionCount = createNumber("sessionCount", Long.class);

    public final DateTimePath<LocalDateTime> snapshotTime = createDateTime("snapshotTime", LocalDateTime.class);

    //inherited
    public final NumberPath<Long> tenantId = _super.tenantId;

    public final NumberPath<Integer> type = createNumber("type", Integer.class);

    //inherited
    public final StringPath updater = _super.updater;

    public final NumberPath<Long> userCount = createNumber("userCount", Long.class);

    /**
     * Root path with the given alias; a second alias lets one query join snapshots to themselves.
     */
    public QOnlineSnapshotDO(String variable) {
        super(OnlineSnapshotDO.class, PathMetadataFactory.forVariable(variable));
    }

    public QOnlineSnapshotDO(Path<? extends OnlineSnapshotDO> path) {
        super(path.getType(), path.getMetadata());
    }

    /**
     * Builds a path from existing metadata, as when this type appears as a property or join target
     * of another path.
     */
    public QOnlineSnapshotDO(PathMetadata metadata) {
        super(OnlineSnapshotDO.class, metadata);
    }

}
