/*
 * JPA entity for one field definition of a form version in sys_enhance_form_field; rows that share
 * a form code and version make up that version's field list.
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
 * 自定义表单的字段定义（每个表单版本一组）
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Entity
@Table(name = "sys_enhance_form_field")
@org.hibernate.annotations.Table(appliesTo = "sys_enhance_form_field", comment = "自定义表单字段")
public class EnhanceFormFieldDO extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column
    @Comment("表单编码")
    private String formCode;

    /**
     * Together with formCode, this selects the field set; EnhanceFormFieldService queries it with
     * the version stored on the form.
     */
    @Column
    @Comment("表单版本")
    private Integer version;

    @Column
    @Comment("字段编码(实体属性名)")
    private String fieldCode;

    @Column
    @Comment("字段名称")
    private String fieldName;
}
