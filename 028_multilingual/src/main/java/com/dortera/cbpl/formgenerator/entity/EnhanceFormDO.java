/*
 * JPA entity for the sys_enhance_form table that links a form code to a business entity class,
 * with the active version and an enable flag.
 */
package com.dortera.cbpl.formgenerator.entity;

import com.dortera.cbpl.tool.db.entity.BaseEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.hibernate.annotations.Comment;

/**
 * 自定义表单：表单编码对应的业务表实体
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Entity
@Table(name = "sys_enhance_form")
@org.hibernate.annotations.Table(appliesTo = "sys_enhance_form", comment = "自定义表单")
public class EnhanceFormDO extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column
    @Comment("表单编码")
    private String formCode;

    /**
     * Matched by exact string against a class name in EnhanceFormFieldService, so it must hold the
     * full name.
     */
    @Column
    @Comment("业务表实体类(全类名)")
    private String tableClass;

    @Column
    @Comment("生效的表单版本")
    private Integer version;

    @Column
    @Comment("状态：1启用；0禁用")
    private Integer status;
}
