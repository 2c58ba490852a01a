/*
 * JPA entity for one row of sys_schedule_config: a named, coded cron schedule tied to a rosefinch
 * config row through rosefinchId. With DynamicInsert and DynamicUpdate, Hibernate writes only
 * non-null columns on insert and only changed columns on update. Lombok generates accessors whose
 * setters return this, so calls can be chained. Equality and hash code also cover the BaseEntity
 * fields.
 */
package com.dortera.cbpl.scheduling.data.entity;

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
 * <p>
 * 定时任务配置表
 * </p>
 *
 */
@DynamicInsert
@DynamicUpdate
@Entity
@Table(name = "sys_schedule_config")
@org.hibernate.annotations.Table(appliesTo = "sys_schedule_config", comment = "定时任务配置表")
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "定时任务配置表")
public class ScheduleConfigDO extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 5481256175796439392L;

    @ApiModelProperty(value = "定时任务名称")
    @Column(name = "task_name", nullable = true, length = 200)
    private String taskName;

    /**
     * The mapping declares no unique constraint; duplicates are looked for by
     * ScheduleConfigRepoProc.existsByCode.
     */
    @ApiModelProperty(value = "定时任务编码")
    @Column(name = "task_code", nullable = true, length = 200)
    private String taskCode;

    @ApiModelProperty(value = "定时任务表达式")
    @Column(name = "cron", nullable = true, length = 200)
    private String cron;

    /**
     * The column name comes from the naming strategy, since none is given. The repository
     * left-joins rosefinch configs on rosefinchConfigDO.id = this value.
     */
    @ApiModelProperty(value = "任务中心关联ID")
    @Column
    private Long rosefinchId;

    /**
     * The task tag of the schedule (ST_BUSINESS, ST_DELETION, ...), also held by the linked config;
     * the instance list filters on it.
     */
    @ApiModelProperty(value = "任务标签")
    @Column(name = "tags", nullable = true, length = 64)
    private String tags;
}
