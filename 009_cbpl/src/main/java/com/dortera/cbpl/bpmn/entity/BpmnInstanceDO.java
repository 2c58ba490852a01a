/*
 * JPA entity recording one approval instance in cbpl_bpmn_instance: its module and business key,
 * the assignees, the approval method and status, and the process instance id. Its Comment
 * annotation is the project's own, not Hibernate's one used by BpmnCfgDO.
 */
package com.dortera.cbpl.bpmn.entity;

import com.dortera.yst.common.annotation.Comment;
import com.dortera.yst.common.base.BaseModel;

import io.swagger.annotations.ApiModel;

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
 * 审批实例表
 *
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = true)

@Entity
@Table(name = "cbpl_bpmn_instance")
@DynamicInsert
@DynamicUpdate
@org.hibernate.annotations.Table(appliesTo = "cbpl_bpmn_instance", comment = "审批实例")
@ApiModel(value = "cbpl_bpmn_instance", description = "审批实例")
public class BpmnInstanceDO extends BaseModel implements Serializable {

	private static final long serialVersionUID = -7663585131451710925L;

	@Comment("业务模块")
	@Column
	private String moduleKey;

	@Comment("业务主键")
	@Column
	private String bizKey;

	/**
	 * roleIds and userIds each hold all their ids in a single string.
	 */
	@Comment("代办人角色")
	@Column
	private String roleIds;

	/**
	 * Declaring the column as TEXT keeps long assignee lists from hitting the default string
	 * column length.
	 */
	@Comment("代办人")
	@Column(columnDefinition = "TEXT")
	private String userIds;

	@Comment("审批方式")
	@Column
	private String bpmnMethod;

	@Comment("审批状态")
	@Column
	private String bpmnStatus;

	@Comment("流程实例id")
	@Column
	private String procInstId;

}
