/*
 * Approval configuration for one business module. Callers read its coded fields through the
 * derived flags and enum lookups rather than comparing raw strings themselves. Lombok Data adds
 * the accessors. The three JsonProperty methods are also serialized as boolean properties.
 */
package com.dortera.cbpl.bpmn.vo.resp;

import com.dortera.cbpl.bpmn.udc.BpmnEnable;
import com.dortera.cbpl.bpmn.udc.BpmnEnv;
import com.dortera.cbpl.bpmn.udc.BpmnExternal;
import com.dortera.cbpl.bpmn.udc.BpmnInternal;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.ToString;

import java.util.Optional;

@ApiModel(description = "审批配置")
@Data
@ToString
public class BpmnCfgRespVO {

    @ApiModelProperty("配置id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;

    @ApiModelProperty("业务模块")
    private String moduleKey;

    @ApiModelProperty("是否审批(0不需要审批；1需要审批；)")
    private Integer bpmnEnable;

    @ApiModelProperty("审批环境：INTERNAL当前系统；EXTERNAL外部系统；")
    private String bpmnEnv;

    @ApiModelProperty("外部系统：JDE、SAP、QDA、OA、SRM等")
    private String external;

    @ApiModelProperty("内部系统：自动审核、指定角色、指定人员、工作流等")
    private String internal;

    @ApiModelProperty("内部系统类型时，对应的业务主键")
    private String internalBizKey;

    @JsonProperty
    public boolean isEnabled() {
        // An empty Optional stream makes allMatch true, so a null bpmnEnable counts as enabled. A
        // non-null value is true only when compareTo against BPMN_ENABLE's code returns 0.
        return Optional.ofNullable(bpmnEnable).stream().allMatch(row -> row.compareTo(BpmnEnable.BPMN_ENABLE.getCode()) == 0);
    }

    @JsonProperty
    public boolean isExternal() {
        // A null bpmnEnv yields true here and in isInternal at once. A non-null value needs an
        // exact, case-sensitive match with EXTERNAL's code.
        return Optional.ofNullable(bpmnEnv).stream().allMatch(row -> row.compareTo(BpmnEnv.EXTERNAL.getCode()) == 0);
    }

    @JsonProperty
    public boolean isInternal() {
        return Optional.ofNullable(bpmnEnv).stream().allMatch(row -> row.compareTo(BpmnEnv.INTERNAL.getCode()) == 0);
    }

    /**
     * Resolving the stored code goes through BpmnExternal.fromCode.
     */
    public BpmnExternal fromExternal() {
        return BpmnExternal.fromCode(external);
    }

    public BpmnInternal fromInternal() {
        return BpmnInternal.fromCode(internal);
    }

}
