/*
 * Response object for one row of the paged approval-configuration list. Each coded field (module,
 * approval switch, environment, external or internal system) sits next to a matching name field
 * that holds its display text. Lombok generates the accessors plus value-based equals, hashCode
 * and toString. The class implements Serializable.
 */
package com.dortera.cbpl.bpmn.vo.resp;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;

/**
 * @description 审批配置列表
 */
@ApiModel(description = "审批配置分页列表")
@Getter
@Setter
@EqualsAndHashCode
@ToString
public class BpmnCfgListRespVO implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized forms compatible while the field set stays the
     * same.
     */
    private static final long serialVersionUID = -776111942541618182L;

    /**
     * ToStringSerializer writes the Long as a JSON string, e.g. "1234567890123456789". JavaScript
     * clients would lose precision on ids above 2^53 if it were sent as a number.
     */
    @ApiModelProperty("配置id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;

    @ApiModelProperty("业务模块")
    private String moduleKey;

    /**
     * This and the other name fields have no ApiModelProperty, so the generated API docs show no
     * description for them.
     */
    private String moduleKeyName;

    @ApiModelProperty("是否审批(0不需要审批；1需要审批；)")
    private Integer bpmnEnable;

    private String bpmnEnableName;

    @ApiModelProperty("审批环境：INTERNAL当前系统；EXTERNAL外部系统；")
    private String bpmnEnv;

    private String bpmnEnvName;

    @ApiModelProperty("外部系统：JDE、SAP、QDA、OA、SRM等")
    private String external;

    private String externalName;

    @ApiModelProperty("内部系统：自动审核、指定角色、指定人员、工作流等")
    private String internal;

    private String internalName;

    @ApiModelProperty("内部系统类型时，对应的业务主键")
    private String internalBizKey;

}
