/*
 * JPA entity for the task define table, mapping task code, name, type, enable status and instance
 * retention onto the base entity's audit columns. DynamicInsert and DynamicUpdate make Hibernate
 * write only non-null columns on insert and only changed columns on update. Accessors(chain =
 * true) makes the setters return this, so they can be chained.
 */
package com.dortera.cbpl.bpmn.data.entity;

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
 * 流程编排 - 任务定义
 */
@DynamicInsert
@DynamicUpdate
@Entity
@Table(name = "sys_bpmn_task_define")
@org.hibernate.annotations.Table(appliesTo = "sys_bpmn_task_define", comment = "流程编排任务定义表")
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "流程编排任务定义")
public class TaskDefineDO extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The version and instance tables store the same code in columns of the same 64-character
     * length.
     */
    @ApiModelProperty(value = "任务编码")
    @Column(name = "task_code", length = 64)
    private String taskCode;

    @ApiModelProperty(value = "任务名称")
    @Column(name = "task_name", length = 200)
    private String taskName;

    @ApiModelProperty(value = "任务类别")
    @Column(name = "task_type", length = 64)
    private String taskType;

    @ApiModelProperty(value = "状态：0禁用；1启用")
    @Column(name = "status")
    private Integer status;

    /**
     * Kept as text of at most 16 characters, not as a number.
     */
    @ApiModelProperty(value = "实例删除策略（保留天数，0不删除）")
    @Column(name = "deletion_strategy", length = 16)
    private String deletionStrategy;
}
