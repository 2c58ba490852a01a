/*
 * Maps one row of the sys_rosefinch_config table as a JPA entity. Each row describes a task: its
 * application, tag, name and code, the class and method to call with fixed JSON arguments, and
 * integer flags for status, scheduling and warning push, plus an instance deletion strategy. Every
 * column is nullable. Hibernate's dynamic insert and update build SQL per call, so null properties
 * are left out of inserts and only changed columns are written on updates.
 */
package com.dortera.cbpl.rosefinch.data.entity;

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
 * Lombok generates getters and setters, and chain accessors make each setter return this, as in
 * new RosefinchConfigDO().setAppCode(code).setStatus(1). With callSuper, equals and hashCode also
 * compare the BaseEntity fields, so two rows with equal task fields but different inherited state
 * are not equal.
 */
@Data
@Table(name="sys_rosefinch_config")
@org.hibernate.annotations.Table(appliesTo="sys_rosefinch_config",comment="任务配置表")
@DynamicInsert
@DynamicUpdate
@Entity
@ApiModel("任务配置表")
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
public class RosefinchConfigDO extends BaseEntity implements Serializable {

    /**
     * Fixed so serialized instances stay readable across recompiles; changing it makes older
     * serialized forms fail with InvalidClassException.
     */
    private static final long serialVersionUID = 5711390785238465669L;




    /**
     * 应用名称
     */
    @ApiModelProperty("应用名称")
    @Column(name = "app_name", nullable = true, length =  64)
    private String appName;

    /**
     * 应用编码
     */
    @ApiModelProperty("应用编码")
    @Column(name = "app_code", nullable = true, length =  64)
    private String appCode;

    /**
     * 分组标签
     */
    @ApiModelProperty("分组标签")
    @Column(name = "task_tag", nullable = true, length =  64)
    private String taskTag;

    /**
     * 定时任务名称
     */
    @ApiModelProperty("定时任务名称")
    @Column(name = "task_name", nullable = true, length =  64)
    private String taskName;

    /**
     * 定时任务编码
     */
    @ApiModelProperty("定时任务编码")
    @Column(name = "task_code", nullable = true, length =  64)
    private String taskCode;

    /**
     * 任务类型
     */
    @ApiModelProperty("任务类型")
    @Column(name = "task_type", nullable = true, length =  11)
    private Integer taskType;

    /**
     * 类名
     */
    @ApiModelProperty("类名")
    @Column(name = "class_name", nullable = true, length =  256)
    private String className;

    /**
     * 方法名
     */
    @ApiModelProperty("方法名")
    @Column(name = "method", nullable = true, length =  256)
    private String method;

    /**
     * 方法固定参数(JSON字符串)
     */
    @ApiModelProperty("方法固定参数(JSON字符串)")
    @Column(name = "method_args", nullable = true, columnDefinition = "text")
    private String methodArgs;

    /**
     * 状态：0禁用；1启用；
     */
    @ApiModelProperty("状态：0禁用；1启用；")
    @Column(name = "status", nullable = true, length =  11)
    private Integer status;

    /**
     * 定时任务是否开启
     */
    @ApiModelProperty("定时任务是否开启")
    @Column(name = "schedule_flag", nullable = true, length =  11)
    private Integer scheduleFlag;

    /**
     * 告警推送是否开启
     */
    @ApiModelProperty("告警推送是否开启")
    @Column(name = "warn_flag", nullable = true, length =  11)
    private Integer warnFlag;

    /**
     * 实例删除策略
     */
    @ApiModelProperty("实例删除策略")
    @Column(name = "deletion_strategy", nullable = true, length =  2)
    private String deletionStrategy;

}
