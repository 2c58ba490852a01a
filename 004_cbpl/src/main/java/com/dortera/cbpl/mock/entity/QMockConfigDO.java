/*
 * Querydsl metamodel for MockConfigDO: each public path field stands for one entity property and
 * is used to build typed JPA queries, as MockConfigRepoProc does through the shared static
 * instance. Properties declared on MockConfigDO itself are created here as string paths. The id
 * and audit properties are taken from a QBaseModel bound to this same path, so they share the
 * query alias.
 */
package com.dortera.cbpl.mock.entity;

import com.dortera.yst.common.base.QBaseModel;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

import java.time.LocalDateTime;

/**
 * QMockConfigDO is a Querydsl query type for MockConfigDO
 */
public class QMockConfigDO extends EntityPathBase<MockConfigDO> {

    private static final long serialVersionUID = -486940133L;

    /**
     * Default instance whose alias is mockConfigDO; a query that joins the entity with itself
     * needs a second instance built with another variable name.
     */
    public static final QMockConfigDO mockConfigDO = new QMockConfigDO("mockConfigDO");

    public final QBaseModel _super = new QBaseModel(this);

    public final NumberPath<Integer> auditDataVersion = _super.auditDataVersion;

    public final DateTimePath<LocalDateTime> createTime = _super.createTime;

    public final NumberPath<Long> createUserId = _super.createUserId;

    public final StringPath creator = _super.creator;

    public final NumberPath<Integer> deleteFlag = _super.deleteFlag;

    public final NumberPath<Long> id = _super.id;

    /**
     * These path names must match the MockConfigDO field names, since they are resolved against
     * the entity mapping.
     */
    public final StringPath mockCode = createString("mockCode");

    public final StringPath mockData = createString("mockData");

    public final StringPath mockName = createString("mockName");

    public final DateTimePath<LocalDateTime> modifyTime = _super.modifyTime;

    public final NumberPath<Long> modifyUserId = _super.modifyUserId;

    public final StringPath remark = _super.remark;

    public final NumberPath<Long> secBuId = _super.secBuId;

    public final NumberPath<Long> secOuId = _super.secOuId;

    public final NumberPath<Long> secUserId = _super.secUserId;

    public final NumberPath<Long> tenantId = _super.tenantId;

    public final StringPath updater = _super.updater;

    /**
     * Creates a root path with the given alias, for example new QMockConfigDO("m") renders the
     * entity as m in the query.
     */
    public QMockConfigDO(String variable) {
        super(MockConfigDO.class, PathMetadataFactory.forVariable(variable));
    }

    public QMockConfigDO(Path<? extends MockConfigDO> path) {
        super(path.getType(), path.getMetadata());
    }

    public QMockConfigDO(PathMetadata metadata) {
        super(MockConfigDO.class, metadata);
    }

}
