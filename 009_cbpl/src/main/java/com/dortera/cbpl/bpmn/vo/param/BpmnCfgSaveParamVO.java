/*
 * Carries one approval configuration to save: whether a module needs approval, where it runs, and
 * which external system or internal mode and key apply.
 */
package com.dortera.cbpl.bpmn.vo.param;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * <pre>
 * 说明: 审批配置保存
 * </pre>
 */
@ApiModel(description = "审批配置保存参数")
@Getter
@Setter
@ToString(callSuper = true)
@EqualsAndHashCode
public class BpmnCfgSaveParamVO {

    /**
     * Written to JSON as a string so JavaScript clients keep every digit of large 64-bit ids.
     */
    @ApiModelProperty(value = "日志id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;

    @ApiModelProperty(value = "业务模块")
    private String moduleKey;

    @ApiModelProperty(value = "是否审批(0不需要审批；1需要审批；)")
    private Integer bpmnEnable;

    /**
     * If passed to BpmnEnv.fromCode, any value but "EXTERNAL" yields INTERNAL.
     */
    @ApiModelProperty(value = "审批环境：INTERNAL当前系统；EXTERNAL外部系统；")
    private String bpmnEnv;

    @ApiModelProperty(value = "外部系统：JDE、SAP、QDA、OA、SRM等")
    private String external;

    @ApiModelProperty(value = "内部系统：自动审核、指定角色、指定人员、工作流等")
    private String internal;

    @ApiModelProperty(value = "内部系统类型时，对应的业务主键")
    private String internalBizKey;

}
