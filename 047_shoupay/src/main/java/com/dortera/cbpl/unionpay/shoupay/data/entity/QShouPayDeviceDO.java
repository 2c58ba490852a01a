/*
 * Querydsl query type for the device entity: each public path field names one entity property, so
 * that queries such as those in ShouPayDeviceRepoProc and ShouPayCache are typed. The columns
 * inherited from the base entity come from a QBaseEntity built on this same path. The device's own
 * columns are created here by property name.
 */
package com.dortera.cbpl.unionpay.shoupay.data.entity;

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
 * QShouPayDeviceDO is a Querydsl query type for ShouPayDeviceDO
 */
public class QShouPayDeviceDO extends EntityPathBase<ShouPayDeviceDO> {

    private static final long serialVersionUID = -1409826031L;

    /**
     * This is the shared default instance, with alias shouPayDeviceDO; a query that joins the
     * table to itself needs a second instance made with another variable.
     */
    public static final QShouPayDeviceDO shouPayDeviceDO = new QShouPayDeviceDO("shouPayDeviceDO");

    /**
     * It is built with this object as its parent, so the inherited paths below resolve against
     * this entity's alias.
     */
    public final QBaseEntity _super = new QBaseEntity(this);

    public final DateTimePath<LocalDateTime> createTime = _super.createTime;

    public final NumberPath<Long> createUserId = _super.createUserId;

    public final StringPath creator = _super.creator;

    public final StringPath customFields = _super.customFields;

    public final NumberPath<Integer> deleteFlag = _super.deleteFlag;

    public final NumberPath<Long> id = _super.id;

    public final DateTimePath<LocalDateTime> modifyTime = _super.modifyTime;

    public final NumberPath<Long> modifyUserId = _super.modifyUserId;

    public final StringPath remark = _super.remark;

    public final NumberPath<Long> tenantId = _super.tenantId;

    public final StringPath updater = _super.updater;

    /**
     * The string passed to createString must match the entity field name exactly, so renaming a
     * field in ShouPayDeviceDO needs the same change here.
     */
    public final StringPath deviceId = createString("deviceId");

    public final StringPath deviceName = createString("deviceName");

    public final StringPath clientSn = createString("clientSn");

    public final StringPath activateCode = createString("activateCode");

    public final StringPath terminalSn = createString("terminalSn");

    public final StringPath terminalKey = createString("terminalKey");

    /**
     * It is typed as LocalDateTime to match the entity, so queries can compare it with date-time
     * values.
     */
    public final DateTimePath<LocalDateTime> lastUpdateTime = createDateTime("lastUpdateTime", LocalDateTime.class);

    public QShouPayDeviceDO(String variable) {
        super(ShouPayDeviceDO.class, PathMetadataFactory.forVariable(variable));
    }

    /**
     * This constructor reuses the type and metadata of an existing path, for example the target of
     * a join.
     */
    public QShouPayDeviceDO(Path<? extends ShouPayDeviceDO> path) {
        super(path.getType(), path.getMetadata());
    }

    /**
     * This constructor builds the query type on metadata made elsewhere, for the device entity
     * class.
     */
    public QShouPayDeviceDO(PathMetadata metadata) {
        super(ShouPayDeviceDO.class, metadata);
    }

}
