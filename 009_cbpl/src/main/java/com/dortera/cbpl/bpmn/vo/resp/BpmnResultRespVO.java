/*
 * Carries an approval result back to callers, adding instance id, role and user targets, status,
 * process instance id, error text and sensitive words to the inherited configuration fields.
 * Getters marked for JSON also emit values computed from inherited fields each time the object is
 * serialized: a readable approval method chosen by environment, and the comma-separated internal
 * business key split into a string list and a long list, where the long list is built from the
 * string list.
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
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * 功能描述: 审批相关返回信息
 */
@ApiModel(description = "审批结果")
@Data
@EqualsAndHashCode(callSuper = true)
public class BpmnResultRespVO extends BpmnCfgRespVO {

    /**
     * 审批实例表id
     */
    @ApiModelProperty(value = "审批实例表id")
    private Long bpmnInstId;

    /**
     * 应用角色
     */
    @ApiModelProperty(value = "应用角色")
    private String roleIds;

    /**
     * 指定用户
     */
    @ApiModelProperty(value = "指定用户")
    private String userIds;

    /**
     * 审批状态
     */
    @ApiModelProperty(value = "审批状态")
    private String bpmnStatus;

    /**
     * 流程实例id
     */
    @ApiModelProperty(value = "流程实例id")
    private String procInstId;

    /**
     * 错误原因
     */
    @ApiModelProperty(value = "错误原因")
    private String errorMsg;

    /**
     * 敏感词列表
     */
    @ApiModelProperty(value = "敏感词列表")
    private Set<String> sensitiveWords;

    /**
     * 方法描述: 返回审批方式
     */
    @ApiModelProperty(value = "审批方式")
    @JsonProperty
    public String getBpmnMethod() {
        // Stays null for any environment code other than external or internal, so the JSON field
        // is then null.
        String result = null;
        switch (BpmnEnv.fromCode(super.getBpmnEnv())) {
            case EXTERNAL:
                result = BpmnExternal.descBy(super.getExternal());
                break;
            case INTERNAL:
                result = BpmnInternal.descBy(super.getInternal());
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * 方法描述: 返回字符串类型的业务主键
     */
    @ApiModelProperty(value = "业务主键-字符数组")
    @JsonProperty
    public List<String> bizKeysToString() {
        // A null key gives an empty list; String.split drops trailing empty pieces, so "12,34,"
        // gives ["12", "34"], while an empty key gives [""].
        return Optional.ofNullable(super.getInternalBizKey())
                .map(row -> row.split(","))
                .map(Arrays::asList)
                .orElse(Collections.emptyList());
    }

    /**
     * 方法描述: 返回Long类型的业务主键
     */
    @ApiModelProperty(value = "业务主键-整形数组")
    @JsonProperty
    public List<Long> bizKeysToLong() {
        List<String> list = bizKeysToString();
        // Keys that do not parse as a whole number, such as "", "abc" or " 34", are skipped, so the
        // JSON response is still returned. For example, "12,34" gives [12, 34].
        return list.stream().map(BpmnResultRespVO::toLongOrNull).filter(Objects::nonNull).collect(Collectors.toList());
    }

    private static Long toLongOrNull(String key) {
        try {
            // Values beyond the long range also throw NumberFormatException, so they map to null
            // and are dropped like any other text.
            return Long.valueOf(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }

}
