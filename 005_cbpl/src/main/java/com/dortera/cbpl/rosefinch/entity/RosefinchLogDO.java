/*
 * JPA entity for the cbpl_rosefinch_log table, where each row is the header of one batch run. It
 * holds the run's number, status and type, its success, failure and total counts, and its end
 * time; all other fields come from BaseModel. Lombok generates chainable accessors, and equality
 * takes in the superclass fields. With DynamicInsert and DynamicUpdate, Hibernate writes only
 * non-null columns on insert and only changed columns on update.
 */
package com.dortera.cbpl.rosefinch.entity;

import com.dortera.yst.common.base.BaseModel;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;
import java.time.LocalDateTime;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.hibernate.annotations.Comment;
import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * 批处理日志表
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
@Entity
@Table(name = "cbpl_rosefinch_log")
@DynamicInsert
@DynamicUpdate
@org.hibernate.annotations.Table(appliesTo = "cbpl_rosefinch_log", comment = "批处理日志表")
@ApiModel(value = "cbpl_rosefinch_log", description = "批处理日志表")
public class RosefinchLogDO extends BaseModel implements Serializable {

    /**
     * A fixed serial version lets serialized instances stay readable while the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = 6421407283881062647L;

    /**
     * 日志记录编码
     */
    @Comment("日志记录编码")
    @Column
    private String logNo;

    /**
     * 日志状态
     */
    @Comment("日志状态")
    @Column
    private String logStatus;

    /**
     * 日志类型
     */
    @Comment("日志类型")
    @Column
    private String logType;

    /**
     * 成功记录数
     */
    @Comment("成功记录数")
    @Column
    private Integer successCount;

    /**
     * 失败记录数
     */
    @Comment("失败记录数")
    @Column
    private Integer failCount;

    /**
     * 记录总数
     */
    @Comment("记录总数")
    @Column
    private Integer totalCount;

    /**
     * 结束时间
     */
    @Comment("结束时间")
    @Column
    private LocalDateTime endTime;


}
