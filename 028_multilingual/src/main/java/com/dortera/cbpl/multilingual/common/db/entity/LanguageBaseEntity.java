/*
 * Mapped superclass that adds to BaseEntity a TEXT column holding per-language translations as
 * JSON, which the query helpers address by the field name languageTranslation.
 */
package com.dortera.cbpl.multilingual.common.db.entity;

import com.dortera.cbpl.tool.db.entity.BaseEntity;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;

import org.hibernate.annotations.Comment;

@MappedSuperclass
public abstract class LanguageBaseEntity extends BaseEntity {

    private static final long serialVersionUID = -3398917424619238248L;

    @Column(columnDefinition = "TEXT")
    @Comment("多语言扩展字段(JSON字符串)")
    private String languageTranslation;

}
