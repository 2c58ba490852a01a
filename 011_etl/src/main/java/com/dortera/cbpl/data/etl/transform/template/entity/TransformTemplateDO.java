/*
 * JPA entity for one transform template row; DataETL finds a row by templateCode and renders its
 * content. Dynamic insert and update make Hibernate write only non-null columns on insert and only
 * changed columns on update, so database defaults apply to fields left null.
 */
package com.dortera.cbpl.data.etl.transform.template.entity;

import com.dortera.cbpl.tool.db.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * 数据转换模板：content 为 Velocity 模板
 */
@DynamicInsert
@DynamicUpdate
@Entity
@Table(name = "sys_transform_template")
@org.hibernate.annotations.Table(appliesTo = "sys_transform_template", comment = "数据转换模板表")
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "数据转换模板")
public class TransformTemplateDO extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Key that DataETL.transform uses to look templates up.
     */
    @ApiModelProperty(value = "模板编码")
    @Column(name = "template_code", length = 64)
    private String templateCode;

    @ApiModelProperty(value = "模板名称")
    @Column(name = "template_name", length = 200)
    private String templateName;

    @ApiModelProperty(value = "状态：0禁用；1启用")
    @Column(name = "status")
    private Integer status;

    @ApiModelProperty(value = "主题")
    @Column(name = "subject", length = 200)
    private String subject;

    /**
     * Mapped to a TEXT column, so the Velocity source is not held to the length limits of the
     * other text columns.
     */
    @ApiModelProperty(value = "模板内容")
    @Column(name = "content", columnDefinition = "TEXT")
    private String content;
}
