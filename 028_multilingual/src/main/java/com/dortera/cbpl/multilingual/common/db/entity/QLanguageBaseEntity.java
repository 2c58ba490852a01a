/*
 * QueryDSL path type for LanguageBaseEntity. The inherited columns are taken from an embedded
 * QBaseEntity through _super, and only languageTranslation is created here. Queries use the static
 * instance or build their own with a chosen alias.
 */
package com.dortera.cbpl.multilingual.common.db.entity;

import com.dortera.cbpl.tool.db.entity.QBaseEntity;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

import java.time.LocalDateTime;

public class QLanguageBaseEntity extends EntityPathBase<LanguageBaseEntity> {

    private static final long serialVersionUID = 187959914L;

    /**
     * Default instance with alias languageBaseEntity; a query that needs two of these must create
     * a second instance with a different variable.
     */
    public static final QLanguageBaseEntity languageBaseEntity = new QLanguageBaseEntity("languageBaseEntity");

    /**
     * _super is built on this path, so its columns resolve under the same alias; the fields below
     * simply reuse them.
     */
    public final QBaseEntity _super = new QBaseEntity(this);

    public final DateTimePath<LocalDateTime> createTime = _super.createTime;

    public final NumberPath<Long> createUserId = _super.createUserId;

    public final StringPath creator = _super.creator;

    public final StringPath customFields = _super.customFields;

    public final NumberPath<Integer> deleteFlag = _super.deleteFlag;

    public final NumberPath<Long> id = _super.id;

    /**
     * The only column declared here; its name must stay equal to the entity field and to
     * DB_FIELD_LANGUAGE, which the utilities use to reach the JSON.
     */
    public final StringPath languageTranslation = createString("languageTranslation");

    public final DateTimePath<LocalDateTime> modifyTime = _super.modifyTime;

    public final NumberPath<Long> modifyUserId = _super.modifyUserId;

    public final StringPath remark = _super.remark;

    public final NumberPath<Long> tenantId = _super.tenantId;

    public final StringPath updater = _super.updater;

    /**
     * Constructor that creates a root path for the given alias, using the base entity type.
     */
    public QLanguageBaseEntity(String variable) {
        super(LanguageBaseEntity.class, PathMetadataFactory.forVariable(variable));
    }

    /**
     * Constructor that copies both type and metadata from another path, so the type can be a
     * subclass of LanguageBaseEntity.
     */
    public QLanguageBaseEntity(Path<? extends LanguageBaseEntity> path) {
        super(path.getType(), path.getMetadata());
    }

    public QLanguageBaseEntity(PathMetadata metadata) {
        super(LanguageBaseEntity.class, metadata);
    }

}
