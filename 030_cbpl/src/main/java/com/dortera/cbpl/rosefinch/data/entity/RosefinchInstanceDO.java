/*
 * Persists one row of the sys_rosefinch_instance table for each run of a scheduled task: the
 * task's id, name and code, whether it ran automatically or by hand, its status, start, execute
 * and end times, error text, trace ids, JSON call arguments, total, success and fail row counts, a
 * download path and the server IP. Lombok generates getters, setters returning this for chaining,
 * and equals/hashCode that also compare the BaseEntity fields. Every column is nullable, and with
 * DynamicInsert and DynamicUpdate Hibernate builds each INSERT from only the non-null fields and
 * each UPDATE from only the changed ones. A partly filled instance can therefore be saved at start
 * and later updated with results, leaving untouched columns as they were. The string lengths and
 * the text definition for the arguments shape generated schema columns.
 */
package com.dortera.cbpl.rosefinch.data.entity;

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
 * 任务实例表。
 * </p>
 *
 */
@Data
@Accessors(chain = true)
@DynamicInsert
@DynamicUpdate
@Entity
@Table(name = "sys_rosefinch_instance")
@org.hibernate.annotations.Table(appliesTo = "sys_rosefinch_instance", comment = "任务实例表")
@ApiModel("任务实例表")
@EqualsAndHashCode(callSuper = true)
public class RosefinchInstanceDO extends BaseEntity implements Serializable {
    /**
     * A fixed serialVersionUID keeps Java serialization compatible when fields are added or
     * removed; changing it makes earlier serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 4605073231590347419L;

    /**
     * 任务ID
     */
    @ApiModelProperty("任务ID")
    @Column(name ="mas_id", nullable = true, length = 20)
    private Long masId;
    /**
     * 定时任务名称
     */
    @ApiModelProperty("定时任务名称")
    @Column(name ="task_name", nullable = true, length = 64)
    private String taskName;
    /**
     * 定时任务编码
     */
    @ApiModelProperty("定时任务编码")
    @Column(name ="task_code", nullable = true, length = 64)
    private String taskCode;
    /**
     * 执行方式：AUTO自动执行；INVOKE手动执行；
     */
    @ApiModelProperty("执行方式：AUTO自动执行；INVOKE手动执行；")
    @Column(name ="run_type", nullable = true, length = 8)
    private String runType;
    /**
     * 日志行状态
     */
    @ApiModelProperty("日志行状态")
    @Column(name ="instance_status", nullable = true, length = 16)
    private String instanceStatus;
    /**
     * 开始时间
     */
    @ApiModelProperty("开始时间")
    @Column(name ="start_time", nullable = true)
    private LocalDateTime startTime;
    /**
     * 执行时间
     */
    @ApiModelProperty("执行时间")
    @Column(name ="execute_time", nullable = true)
    private LocalDateTime executeTime;
    /**
     * 结束时间
     */
    @ApiModelProperty("结束时间")
    @Column(name ="end_time", nullable = true)
    private LocalDateTime endTime;
    /**
     * 错误日志
     */
    @ApiModelProperty("错误日志")
    @Column(name ="error_message", nullable = true, length = 255)
    private String errorMessage;
    /**
     * 全局链路ID。
     */
    @ApiModelProperty("全局链路ID")
    @Column(name ="global_trace_id", nullable = true, length = 64)
    private String globalTraceId;
    /**
     * 日志链路ID。
     */
    @ApiModelProperty("日志链路ID")
    @Column(name ="trace_id", nullable = true, length = 64)
    private String traceId;
    /**
     * 调用传值(JSON字符串)
     */
    @ApiModelProperty("调用传值(JSON字符串)")
    @Column(name ="method_args", nullable = true, columnDefinition = "text")
    private String methodArgs;
    /**
     * 总行数
     */
    @ApiModelProperty("总行数")
    @Column(name ="total_count", nullable = true, length = 11)
    private Integer totalCount;
    /**
     * 成功行数
     */
    @ApiModelProperty("成功行数")
    @Column(name ="success_count", nullable = true, length = 11)
    private Integer successCount;
    /**
     * 失败行数
     */
    @ApiModelProperty("失败行数")
    @Column(name ="fail_count", nullable = true, length = 11)
    private Integer failCount;
    /**
     * 文件下载路径。
     */
    @ApiModelProperty("文件下载路径")
    @Column(name ="file_path", nullable = true, length = 255)
    private String filePath;

    /**
     * 服务器IP
     */
    @ApiModelProperty("服务器IP")
    @Column(name ="server_ip", nullable = true, length = 255)
    private String serverIp;


}
