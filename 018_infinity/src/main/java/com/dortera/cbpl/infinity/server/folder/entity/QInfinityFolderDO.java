/*
 * Querydsl query type for InfinityFolderDO, giving typed paths to build predicates and orderings
 * over the folder entity. Properties declared on the folder are created here as string paths.
 * Inherited properties reuse the matching paths of the QBaseEntity held in _super, so both objects
 * refer to the same properties. The static infinityFolderDO instance is the usual query root, and
 * the constructors create other roots or aliases.
 */
package com.dortera.cbpl.infinity.server.folder.entity;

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
 * QInfinityFolderDO is a Querydsl query type for InfinityFolderDO
 */
@SuppressWarnings("all")
public class QInfinityFolderDO extends EntityPathBase<InfinityFolderDO> {

	private static final long serialVersionUID = -451291314L;

	/**
	 * Default root whose variable name is infinityFolderDO; build a second instance with another
	 * name when the entity appears twice in one query, such as in a self-join.
	 */
	public static final QInfinityFolderDO infinityFolderDO = new QInfinityFolderDO("infinityFolderDO");

	/**
	 * Built with this as its parent, so the inherited paths are resolved against this entity.
	 */
	public final QBaseEntity _super = new QBaseEntity(this);

	/**
	 * Each name passed to createString must match a field name of InfinityFolderDO, because
	 * Querydsl resolves the path by that name.
	 */
	public final StringPath authAccount = createString("authAccount");

	public final StringPath authMethod = createString("authMethod");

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

	public final StringPath description = createString("description");

	public final StringPath folderName = createString("folderName");

	//inherited
	public final NumberPath<Long> id = _super.id;

	//inherited
	public final DateTimePath<LocalDateTime> modifyTime = _super.modifyTime;

	//inherited
	public final NumberPath<Long> modifyUserId = _super.modifyUserId;

	public final StringPath platformCode = createString("platformCode");

	//inherited
	public final StringPath remark = _super.remark;

	public final StringPath serverUrl = createString("serverUrl");

	//inherited
	public final NumberPath<Long> tenantId = _super.tenantId;

	//inherited
	public final StringPath updater = _super.updater;

	/**
	 * Creates a root path that uses the given variable name as its alias.
	 */
	public QInfinityFolderDO(String variable) {
		super(InfinityFolderDO.class, PathMetadataFactory.forVariable(variable));
	}

	/**
	 * Takes the type and metadata of an existing path, so the result aliases that path.
	 */
	public QInfinityFolderDO(Path<? extends InfinityFolderDO> path) {
		super(path.getType(), path.getMetadata());
	}

	/**
	 * Wraps existing metadata, for example for a path nested under another one.
	 */
	public QInfinityFolderDO(PathMetadata metadata) {
		super(InfinityFolderDO.class, metadata);
	}

}
