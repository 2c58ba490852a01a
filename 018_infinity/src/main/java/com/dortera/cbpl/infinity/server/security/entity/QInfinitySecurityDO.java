/*
 * Querydsl path type for building type-checked queries over the security storage entity, with one
 * path per field. Paths for the entity's own columns are created here, while the id, tenant and
 * audit paths are reused from the base entity path.
 */
package com.dortera.cbpl.infinity.server.security.entity;

import com.dortera.cbpl.tool.db.entity.QBaseEntity;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QInfinitySecurityDO is a Querydsl query type for InfinitySecurityDO
 */
public class QInfinitySecurityDO extends EntityPathBase<InfinitySecurityDO> {

    private static final long serialVersionUID = 452777010L;

    /**
     * Default root alias; queries that use it refer to the entity as infinitySecurityDO.
     */
    public static final QInfinitySecurityDO infinitySecurityDO = new QInfinitySecurityDO("infinitySecurityDO");

    /**
     * Created with this as parent so that inherited paths resolve under this alias. It must stay
     * declared above the fields that read from it, since field initializers run in textual order.
     */
    public final QBaseEntity _super = new QBaseEntity(this);

    public final StringPath apiCode = createString("apiCode");

    //inherited
    public final DateTimePath<java.time.LocalDateTime> createTime = _super.createTime;

    //inherited
    public final NumberPath<Long> createUserId = _super.createUserId;

    //inherited
    public final StringPath creator = _super.creator;

    //inherited
    public final StringPath customFields = _super.customFields;

    //inherited
    public final NumberPath<Integer> deleteFlag = _super.deleteFlag;

    public final NumberPath<Long> folderId = createNumber("folderId", Long.class);

    //inherited
    public final NumberPath<Long> id = _super.id;

    public final StringPath localPrivateKey = createString("localPrivateKey");

    public final StringPath localPublicKey = createString("localPublicKey");

    //inherited
    public final DateTimePath<java.time.LocalDateTime> modifyTime = _super.modifyTime;

    //inherited
    public final NumberPath<Long> modifyUserId = _super.modifyUserId;

    public final StringPath platformCode = createString("platformCode");

    //inherited
    public final StringPath remark = _super.remark;

    public final StringPath serverPublicKey = createString("serverPublicKey");

    public final StringPath serverSecret = createString("serverSecret");

    //inherited
    public final NumberPath<Long> tenantId = _super.tenantId;

    //inherited
    public final StringPath updater = _super.updater;

    /**
     * Builds a root path with the given alias, as the static instance does.
     */
    public QInfinitySecurityDO(String variable) {
        super(InfinitySecurityDO.class, PathMetadataFactory.forVariable(variable));
    }

    /**
     * Reuses the type and metadata of an existing path, for example to view a path of a subtype as
     * this type.
     */
    public QInfinitySecurityDO(Path<? extends InfinitySecurityDO> path) {
        super(path.getType(), path.getMetadata());
    }

    /**
     * Takes ready-made metadata, such as that of a joined or nested path.
     */
    public QInfinitySecurityDO(PathMetadata metadata) {
        super(InfinitySecurityDO.class, metadata);
    }

}
