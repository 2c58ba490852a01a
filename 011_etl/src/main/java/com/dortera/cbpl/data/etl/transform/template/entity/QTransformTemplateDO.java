/*
 * Querydsl path model for the template entity, used to build type-safe predicates for the
 * repository's predicate queries. Fields declared on the template itself, such as content, status,
 * subject, templateCode and templateName, are created here as paths. Audit, tenant, id and remark
 * fields reuse the paths of the shared base entity through _super, so one path object serves both
 * views. The static instance uses the variable name "transformTemplateDO". The constructors cover
 * a fresh variable, an existing path and raw metadata.
 */
package com.dortera.cbpl.data.etl.transform.template.entity;

import com.dortera.cbpl.tool.db.entity.QBaseEntity;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QTransformTemplateDO is a Querydsl query type for TransformTemplateDO
 */
public class QTransformTemplateDO extends EntityPathBase<TransformTemplateDO> {

    private static final long serialVersionUID = 489731456L;

    /**
     * Default root alias; queries that need two independent references must construct another
     * instance with a different variable.
     */
    public static final QTransformTemplateDO transformTemplateDO = new QTransformTemplateDO("transformTemplateDO");

    /**
     * Base-entity paths are built against this object, so inherited fields resolve under the same
     * root.
     */
    public final QBaseEntity _super = new QBaseEntity(this);

    public final StringPath content = createString("content");

    public final DateTimePath<java.time.LocalDateTime> createTime = _super.createTime;

    public final NumberPath<Long> createUserId = _super.createUserId;

    public final StringPath creator = _super.creator;

    //inherited
    public final StringPath customFields = _super.customFields;

    public final NumberPath<Integer> deleteFlag = _super.deleteFlag;

    public final NumberPath<Long> id = _super.id;

    public final DateTimePath<java.time.LocalDateTime> modifyTime = _super.modifyTime;

    public final NumberPath<Long> modifyUserId = _super.modifyUserId;

    //inherited
    public final StringPath remark = _super.remark;

    /**
     * The only numeric path declared by the template itself; the other number paths come from the
     * base entity.
     */
    public final NumberPath<Integer> status = createNumber("status", Integer.class);

    public final StringPath subject = createString("subject");

    public final StringPath templateCode = createString("templateCode");

    public final StringPath templateName = createString("templateName");

    public final NumberPath<Long> tenantId = _super.tenantId;

    //inherited
    public final StringPath updater = _super.updater;

    public QTransformTemplateDO(String variable) {
        super(TransformTemplateDO.class, PathMetadataFactory.forVariable(variable));
    }

    /**
     * Takes both type and metadata from the given path, so it can wrap a path typed as a subclass.
     */
    public QTransformTemplateDO(Path<? extends TransformTemplateDO> path) {
        super(path.getType(), path.getMetadata());
    }

    public QTransformTemplateDO(PathMetadata metadata) {
        super(TransformTemplateDO.class, metadata);
    }

}
