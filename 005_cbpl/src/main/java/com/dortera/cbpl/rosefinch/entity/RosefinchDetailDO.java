/*
 * JPA entity for table cbpl_rosefinch_detail that holds one line of a batch log, with its line
 * number, status and error text, and points to its master record by masId. Id, tenant and audit
 * columns come from BaseModel. DynamicInsert and DynamicUpdate make Hibernate write only non-null
 * columns on insert and only changed columns on update. Lombok generates setters that return this
 * for chaining and builds equals and hashCode that include the base-model fields.
 */
package com.dortera.cbpl.rosefinch.entity;

import com.dortera.yst.common.base.BaseModel;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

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
 * @Description 批处理日志明细
 **/
@Data
@EqualsAndHashCode(callSuper = true)
@Entity
@Accessors(chain = true)
@Table(name = "cbpl_rosefinch_detail")
@DynamicInsert
@DynamicUpdate
@org.hibernate.annotations.Table(appliesTo = "cbpl_rosefinch_detail", comment = "批处理日志明细")
@ApiModel(value = "cbpl_rosefinch_detail", description = "批处理日志明细")
public class RosefinchDetailDO extends BaseModel implements Serializable {

    private static final long serialVersionUID = 5726767121753852956L;

    /**
     * 行号
     */
    @Comment("行号")
    @Column
    private Integer lineNo;

    /**
     * 主表id
     */
    @Comment("主表id")
    @Column
    private Long masId;

    /**
     * 日志行状态
     */
    @Comment("日志行状态")
    @Column
    private String logStatus;

    /**
     * 错误信息
     */
    @Comment("错误信息")
    @Column
    private String errorMsg;
}
