/*
 * JPA entity for approval comments in table cbpl_bpmn_comment. Each row records an approval
 * instance, the acting user, the action type and the comment text. Dynamic insert and update write
 * only non-null or changed columns, and the BaseModel fields are included in equals and hashCode.
 */
package com.dortera.cbpl.bpmn.entity;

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
 * 审批批注表
 *
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = true)

@Entity
@Table(name = "cbpl_bpmn_comment")
@DynamicInsert
@DynamicUpdate
@org.hibernate.annotations.Table(appliesTo = "cbpl_bpmn_comment", comment = "审批批注")
@ApiModel(value = "cbpl_bpmn_comment", description = "审批批注")
public class BpmnCommentDO extends BaseModel implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The approval instance this comment belongs to.
     */
    @Comment("审批实例id")
    @Column
    private Long bpmnInstId;

    @Comment("操作人")
    @Column
    private Long userId;

    /**
     * Stored as the plain strings SUBMIT, AGREE or REJECT.
     */
    @Comment("操作类型：SUBMIT提交；AGREE同意；REJECT拒绝；")
    @Column
    private String type;

    @Comment("批注内容")
    @Column
    private String message;

}
