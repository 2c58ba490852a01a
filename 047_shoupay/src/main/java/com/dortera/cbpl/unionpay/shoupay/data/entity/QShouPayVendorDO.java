/*
 * Querydsl query type for the vendor entity, which holds the environment parameters; ShouPayCache
 * uses it to pick the default vendor row that is not deleted. The inherited columns come from a
 * QBaseEntity that shares this path. The vendor's own columns, defaultFlag among them, are created
 * here by property name.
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
 * QShouPayVendorDO is a Querydsl query type for ShouPayVendorDO
 */
public class QShouPayVendorDO extends EntityPathBase<ShouPayVendorDO> {

    private static final long serialVersionUID = 1529387266L;

    /**
     * This is the default alias, shouPayVendorDO; ShouPayCache filters and orders with it.
     */
    public static final QShouPayVendorDO shouPayVendorDO = new QShouPayVendorDO("shouPayVendorDO");

    public final QBaseEntity _super = new QBaseEntity(this);

    public final DateTimePath<LocalDateTime> createTime = _super.createTime;

    public final NumberPath<Long> createUserId = _super.createUserId;

    public final StringPath creator = _super.creator;

    public final StringPath customFields = _super.customFields;

    /**
     * This is the inherited soft-delete column; ShouPayCache keeps only the rows where it is 0.
     */
    public final NumberPath<Integer> deleteFlag = _super.deleteFlag;

    public final NumberPath<Long> id = _super.id;

    public final DateTimePath<LocalDateTime> modifyTime = _super.modifyTime;

    public final NumberPath<Long> modifyUserId = _super.modifyUserId;

    public final StringPath remark = _super.remark;

    public final NumberPath<Long> tenantId = _super.tenantId;

    public final StringPath updater = _super.updater;

    /**
     * Each property name given here must equal a field name of ShouPayVendorDO, or the query fails
     * when it is built.
     */
    public final StringPath vendorSn = createString("vendorSn");

    public final StringPath vendorKey = createString("vendorKey");

    public final StringPath appId = createString("appId");

    public final StringPath environment = createString("environment");

    public final StringPath apiDomain = createString("apiDomain");

    public final StringPath sdkVersion = createString("sdkVersion");

    /**
     * It is an Integer path, so defaultFlag.eq(1) type-checks; ShouPayCache treats the value 1 as
     * the default vendor.
     */
    public final NumberPath<Integer> defaultFlag = createNumber("defaultFlag", Integer.class);

    public QShouPayVendorDO(String variable) {
        super(ShouPayVendorDO.class, PathMetadataFactory.forVariable(variable));
    }

    /**
     * This constructor reuses the type and metadata of an existing path, for example the target of
     * a join.
     */
    public QShouPayVendorDO(Path<? extends ShouPayVendorDO> path) {
        super(path.getType(), path.getMetadata());
    }

    public QShouPayVendorDO(PathMetadata metadata) {
        super(ShouPayVendorDO.class, metadata);
    }

}
