/*
 * JPA entity for one version of a task define. It links to the define by masId and repeats its
 * task code, and it holds the version number, a text status, parameters and the LiteFlow
 * expression. DynamicInsert and DynamicUpdate make Hibernate write only non-null or changed
 * columns.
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
 * 流程编排 - 任务版本：每个版本一条 LiteFlow 表达式
 */
@DynamicInsert
@DynamicUpdate
@Entity
@Table(name = "sys_bpmn_task_version")
@org.hibernate.annotations.Table(appliesTo = "sys_bpmn_task_version", comment = "流程编排任务版本表")
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "流程编排任务版本")
public class TaskVersionDO extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Holds the id of the TaskDefineDO row, not a JPA relation, so the link is kept by hand.
     */
    @ApiModelProperty(value = "任务定义ID")
    @Column(name = "mas_id")
    private Long masId;

    @ApiModelProperty(value = "任务编码")
    @Column(name = "task_code", length = 64)
    private String taskCode;

    @ApiModelProperty(value = "版本状态")
    @Column(name = "status", length = 16)
    private String status;

    @ApiModelProperty(value = "版本号")
    @Column(name = "version")
    private Integer version;

    /**
     * TEXT column, so parameters of any length fit.
     */
    @ApiModelProperty(value = "任务参数")
    @Column(name = "task_param", columnDefinition = "TEXT")
    private String taskParam;

    @ApiModelProperty(value = "流程表达式")
    @Column(name = "task_spel", columnDefinition = "TEXT")
    private String taskSpel;
}
