/*
 * Maps rows of sys_rosefinch_instance, the task center's run records, which the scheduling module
 * reads and writes as schedule instances. Dynamic insert leaves null columns out of INSERT, and
 * dynamic update writes only changed columns. Setters return this for chaining, and equals and
 * hashCode include the BaseEntity fields.
 */
package com.dortera.cbpl.scheduling.data.entity;

import com.dortera.cbpl.tool.db.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.time.LocalDateTime;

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
 * 定时任务实例：每次触发都交给任务中心执行，由任务中心记录为任务实例，所以这里读写的就是任务中心的实例表
 * （masId 是任务中心配置的 ID，即定时任务配置的 rosefinchId）
 * </p>
 */
@DynamicInsert
@DynamicUpdate
@Entity
@Table(name = "sys_rosefinch_instance")
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "定时任务实例")
public class ScheduleInstanceDO extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 2841356629410815724L;

    @ApiModelProperty(value = "任务ID")
    @Column(name = "mas_id", nullable = true, length = 20)
    private Long masId;

    @ApiModelProperty(value = "日志链路ID")
    @Column(name = "trace_id", nullable = true, length = 64)
    private String traceId;

    @ApiModelProperty(value = "定时任务名称")
    @Column(name = "task_name", nullable = true, length = 64)
    private String taskName;

    @ApiModelProperty(value = "定时任务编码")
    @Column(name = "task_code", nullable = true, length = 64)
    private String taskCode;

    /**
     * The 16-character width fits every InstanceStatus code; the longest, INTERRUPT, has 9
     * characters.
     */
    @ApiModelProperty(value = "实例状态")
    @Column(name = "instance_status", nullable = true, length = 16)
    private String instanceStatus;

    /**
     * The column holds 255 characters, so longer error text does not fit as is.
     */
    @ApiModelProperty(value = "错误日志")
    @Column(name = "error_message", nullable = true, length = 255)
    private String errorMessage;

    @ApiModelProperty(value = "开始时间")
    @Column(name = "start_time", nullable = true)
    private LocalDateTime startTime;

    /**
     * executeTime is the only timestamp here that ScheduleInstanceDetailVO does not carry;
     * ScheduleInstancePagingVO carries it.
     */
    @ApiModelProperty(value = "执行时间")
    @Column(name = "execute_time", nullable = true)
    private LocalDateTime executeTime;

    @ApiModelProperty(value = "结束时间")
    @Column(name = "end_time", nullable = true)
    private LocalDateTime endTime;
}
