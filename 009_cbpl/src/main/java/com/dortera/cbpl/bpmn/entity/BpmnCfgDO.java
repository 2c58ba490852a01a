/*
 * JPA entity holding a business module's approval settings in cbpl_bpmn_config. DynamicInsert and
 * DynamicUpdate make Hibernate write only non-null columns on insert and only changed columns on
 * update. getId, used by the converters, comes from BaseModel.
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
 * 审批配置表
 *
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = true)

@Entity
@Table(name = "cbpl_bpmn_config")
@DynamicInsert
@DynamicUpdate
@org.hibernate.annotations.Table(appliesTo = "cbpl_bpmn_config", comment = "审批配置")
@ApiModel(value = "cbpl_bpmn_config", description = "审批配置")
public class BpmnCfgDO extends BaseModel implements Serializable {

	private static final long serialVersionUID = -7663585131451710925L;

    @Comment("业务模块")
    @Column
    private String moduleKey;

    /**
     * This is an Integer rather than int so an unset flag stays null, which copySaveParamToDo
     * skips instead of writing 0.
     */
    @Comment("是否审批(0不需要审批；1需要审批；)")
    @Column
    private Integer bpmnEnable;

    /**
     * The environment chooses which of external or internal applies. internalBizKey only matters
     * for INTERNAL, as the column comments state.
     */
    @Comment("审批环境：INTERNAL当前系统；EXTERNAL外部系统；")
    @Column
    private String bpmnEnv;

    @Comment("外部系统：JDE、SAP、QDA、OA、SRM等")
    @Column
    private String external;

    @Comment("内部系统：自动审核、指定角色、指定人员、工作流等")
    @Column
    private String internal;

    @Comment("内部系统类型时，对应的业务主键")
    @Column
    private String internalBizKey;

}
