/*
 * Approval result sent to callers. It adds instance ids, assignees, status, error text and any
 * sensitive words found to the inherited configuration. Three extra methods marked @JsonProperty
 * add derived JSON fields computed from that configuration.
 */
package com.dortera.cbpl.bpmn.vo.resp;

import com.dortera.cbpl.bpmn.udc.BpmnEnv;
import com.dortera.cbpl.bpmn.udc.BpmnExternal;
import com.dortera.cbpl.bpmn.udc.BpmnInternal;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * 审批结果
 */
@ApiModel(description = "审批结果")
@Data
@EqualsAndHashCode(callSuper = true)
public class BpmnResultRespVO extends BpmnCfgRespVO {

    @ApiModelProperty("审批实例表id")
    private Long bpmnInstId;

    @ApiModelProperty("应用角色")
    private String roleIds;

    @ApiModelProperty("指定用户")
    private String userIds;

    @ApiModelProperty("审批状态")
    private String bpmnStatus;

    @ApiModelProperty("流程实例id")
    private String procInstId;

    @ApiModelProperty("错误原因")
    private String errorMsg;

    @ApiModelProperty("敏感词列表")
    private Set<String> sensitiveWords;

    @ApiModelProperty("审批方式")
    @JsonProperty
    public String getBpmnMethod(){
        // Resolves the environment code to a BpmnEnv and describes the external or internal
        // approval setting. A switch expression with no default, so any constant added to BpmnEnv
        // needs a case here.
        return switch (BpmnEnv.fromCode(super.getBpmnEnv())) {
            case EXTERNAL -> BpmnExternal.descBy(super.getExternal());
            case INTERNAL -> BpmnInternal.descBy(super.getInternal());
        };
    }

    @ApiModelProperty("业务主键-字符数组")
    @JsonProperty
    public List<String> bizKeysToString(){
        // Splits the comma-separated internal business key, so "12,34" gives ["12","34"]. A null
        // key gives an empty list, and the pieces are not trimmed.
        return Optional.ofNullable(super.getInternalBizKey())
                .map(row -> row.split(","))
                .map(Arrays::asList)
                .orElse(Collections.emptyList());
    }

    @ApiModelProperty("业务主键-整形数组")
    @JsonProperty
    public List<Long> bizKeysToLong(){
        // Parses each piece with Long.valueOf, so "12,34" gives [12, 34]. A non-numeric or
        // space-padded piece throws NumberFormatException when this field is serialized.
        return this.bizKeysToString().stream().map(Long::valueOf).collect(Collectors.toList());
    }
}
