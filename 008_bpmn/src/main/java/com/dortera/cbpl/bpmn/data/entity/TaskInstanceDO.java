/*
 * JPA entity for one run of a task: which code and version ran, its status, current node, error
 * text, start and end times, and the log trace id. The AttributeOverride remaps the inherited
 * remark column to TEXT. DynamicInsert and DynamicUpdate make Hibernate write only non-null or
 * changed columns.
 */
package com.dortera.cbpl.bpmn.data.entity;

import com.dortera.cbpl.tool.db.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.time.LocalDateTime;

import javax.persistence.AttributeOverride;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * 流程编排 - 执行实例；备注记录执行方式和执行步骤，步骤多时超过 255 个字符
 */
@DynamicInsert
@DynamicUpdate
@Entity
@Table(name = "sys_bpmn_task_instance")
@org.hibernate.annotations.Table(appliesTo = "sys_bpmn_task_instance", comment = "流程编排执行实例表")
@AttributeOverride(name = "remark", column = @Column(name = "remark", columnDefinition = "TEXT"))
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "流程编排执行实例")
public class TaskInstanceDO extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "任务编码")
    @Column(name = "task_code", length = 64)
    private String taskCode;

    @ApiModelProperty(value = "版本号")
    @Column(name = "version")
    private Integer version;

    @ApiModelProperty(value = "实例状态")
    @Column(name = "instance_status", length = 16)
    private String instanceStatus;

    @ApiModelProperty(value = "当前节点ID")
    @Column(name = "curr_node_id", length = 64)
    private String currNodeId;

    @ApiModelProperty(value = "当前节点名称")
    @Column(name = "curr_node_name", length = 200)
    private String currNodeName;

    /**
     * Limited to 255 characters, while remark is widened to TEXT.
     */
    @ApiModelProperty(value = "错误日志")
    @Column(name = "error_message", length = 255)
    private String errorMessage;

    /**
     * Deletion compares this with the cutoff time, so it decides which runs age out.
     */
    @ApiModelProperty(value = "开始时间")
    @Column(name = "start_time")
    private LocalDateTime startTime;

    @ApiModelProperty(value = "结束时间")
    @Column(name = "end_time")
    private LocalDateTime endTime;

    /**
     * Returned by deletion for each removed run, deduplicated.
     */
    @ApiModelProperty(value = "日志链路ID")
    @Column(name = "trace_id", length = 64)
    private String traceId;
}
