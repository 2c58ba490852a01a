/*
 * Querydsl query type mirroring EnhanceFormDO: each public path names an entity property, and
 * queries such as EnhanceFormRepoProc build predicates from these paths instead of property
 * strings. The shared static instance uses the alias enhanceFormDO; a new instance gives a second
 * alias for self-joins or subqueries.
 */
package com.dortera.cbpl.formgenerator.entity;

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
 * QEnhanceFormDO is a Querydsl query type for EnhanceFormDO
 */
public class QEnhanceFormDO extends EntityPathBase<EnhanceFormDO> {

    private static final long serialVersionUID = 1L;

    /**
     * Default alias, used by EnhanceFormRepoProc and EnhanceFormFieldService.
     */
    public static final QEnhanceFormDO enhanceFormDO = new QEnhanceFormDO("enhanceFormDO");

    /**
     * Delegate for the BaseEntity paths; the inherited fields below point at its paths, so both
     * refer to the same columns.
     */
    public final QBaseEntity _super = new QBaseEntity(this);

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

    //inherited
    public final NumberPath<Long> id = _super.id;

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
     * Path names must equal the entity property names, or the generated JPQL would reference
     * unknown attributes.
     */
    public final StringPath formCode = createString("formCode");

    public final StringPath tableClass = createString("tableClass");

    public final NumberPath<Integer> version = createNumber("version", Integer.class);

    public final NumberPath<Integer> status = createNumber("status", Integer.class);

    /**
     * Builds a root path under the given alias, such as a second copy of the entity in a subquery.
     */
    public QEnhanceFormDO(String variable) {
        super(EnhanceFormDO.class, PathMetadataFactory.forVariable(variable));
    }

    public QEnhanceFormDO(Path<? extends EnhanceFormDO> path) {
        super(path.getType(), path.getMetadata());
    }

    public QEnhanceFormDO(PathMetadata metadata) {
        super(EnhanceFormDO.class, metadata);
    }

}
