package com.dortera.cbpl.multilingual.db.entity;

import com.dortera.cbpl.tool.db.entity.BaseEntity;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;

import org.hibernate.annotations.Comment;

/**
 * 多语言基础实体.
 *
 */
@MappedSuperclass
public abstract class LanguageBaseEntity extends BaseEntity {
    /**
     * 序列化
     */
    private static final long serialVersionUID = -3398917424619238248L;

    /**
     * 多语言扩展字段(JSON字符串)
     */
    @Column
    @Comment("多语言扩展字段(JSON字符串)")
    private String languageTranslation;
}
