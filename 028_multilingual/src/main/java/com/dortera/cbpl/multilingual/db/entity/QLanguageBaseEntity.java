/*
 * Querydsl query type for the multilingual base entity. It keeps a shared static instance and a
 * `_super` delegate whose paths are re-exposed here as inherited fields. It adds one string path
 * of its own, for the translation column. The three constructors build the root from a variable
 * name, from an existing path, or from raw path metadata.
 */
package com.dortera.cbpl.multilingual.db.entity;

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
 * QLanguageBaseEntity is a Querydsl query type for LanguageBaseEntity
 */
public class QLanguageBaseEntity extends EntityPathBase<LanguageBaseEntity> {

    private static final long serialVersionUID = 1536896775L;

    /**
     * Shared default instance whose variable name is "languageBaseEntity". A query that needs a
     * second alias for the same entity has to construct its own instance.
     */
    public static final QLanguageBaseEntity languageBaseEntity = new QLanguageBaseEntity("languageBaseEntity");

    /**
     * Parent query type built over this instance, so every inherited field below resolves against
     * the same root and alias as this path.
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

    /**
     * Path to the JSON translation column declared on the entity. The multilingual helpers address
     * the same property by the literal name "languageTranslation".
     */
    public final StringPath languageTranslation = createString("languageTranslation");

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
     * Creates a root path from a variable name, which becomes the alias used in the generated
     * query.
     */
    public QLanguageBaseEntity(String variable) {
        super(LanguageBaseEntity.class, PathMetadataFactory.forVariable(variable));
    }

    /**
     * Copies the type and metadata of an existing path, so the resulting path may be typed as a
     * subclass of the entity.
     */
    public QLanguageBaseEntity(Path<? extends LanguageBaseEntity> path) {
        super(path.getType(), path.getMetadata());
    }

    public QLanguageBaseEntity(PathMetadata metadata) {
        super(LanguageBaseEntity.class, metadata);
    }

}
