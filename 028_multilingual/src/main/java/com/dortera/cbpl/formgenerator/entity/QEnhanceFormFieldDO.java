/*
 * Querydsl query type for EnhanceFormFieldDO, giving typed paths so EnhanceFormFieldService can
 * filter by form code, version and delete flag and sort by id. The static instance carries the
 * alias enhanceFormFieldDO; extra instances built from a variable, path or metadata serve as other
 * aliases.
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
 * QEnhanceFormFieldDO is a Querydsl query type for EnhanceFormFieldDO
 */
public class QEnhanceFormFieldDO extends EntityPathBase<EnhanceFormFieldDO> {

    private static final long serialVersionUID = 1L;

    /**
     * Shared default alias, used by EnhanceFormFieldService.
     */
    public static final QEnhanceFormFieldDO enhanceFormFieldDO = new QEnhanceFormFieldDO("enhanceFormFieldDO");

    /**
     * Supplies the BaseEntity columns, such as id and deleteFlag, which the inherited fields below
     * reuse.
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
     * Each name must match the EnhanceFormFieldDO property it stands for; a typo shows up only
     * when the query runs.
     */
    public final StringPath fieldCode = createString("fieldCode");

    public final StringPath fieldName = createString("fieldName");

    public final StringPath formCode = createString("formCode");

    public final NumberPath<Integer> version = createNumber("version", Integer.class);

    /**
     * Creates a root path with a new alias, which is needed when the entity appears twice in one
     * query.
     */
    public QEnhanceFormFieldDO(String variable) {
        super(EnhanceFormFieldDO.class, PathMetadataFactory.forVariable(variable));
    }

    public QEnhanceFormFieldDO(Path<? extends EnhanceFormFieldDO> path) {
        super(path.getType(), path.getMetadata());
    }

    public QEnhanceFormFieldDO(PathMetadata metadata) {
        super(EnhanceFormFieldDO.class, metadata);
    }

}
