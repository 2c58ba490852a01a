package com.dortera.cbpl.multilingual;

import com.dortera.cbpl.multilingual.common.db.entity.LanguageBaseEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Test fixture only: no entity of the program extends LanguageBaseEntity, so the translation
 * tests register a form for this table (created in the test database alone).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Entity
@Table(name = "test_translated_item")
public class TranslatedItemDO extends LanguageBaseEntity {

    private static final long serialVersionUID = 1L;

    @Column
    private String itemName;

    @Column
    private String itemDesc;
}
