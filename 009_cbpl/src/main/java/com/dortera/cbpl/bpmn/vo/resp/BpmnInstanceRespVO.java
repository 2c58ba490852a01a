/*
 * Response object for one approval instance. It links a business module and business key to its
 * pending roles and users, approval method, status and process instance id.
 */
package com.dortera.cbpl.bpmn.vo.resp;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.ToString;

@ApiModel(description = "审批实例")
@Data
@ToString
public class BpmnInstanceRespVO {

    /**
     * Unlike the configuration ids, this id has no ToStringSerializer, so it is written as a JSON
     * number.
     */
    @ApiModelProperty("审批实例id")
    private Long id;

    @ApiModelProperty("业务模块")
    private String moduleKey;

    @ApiModelProperty("业务主键")
    private String bizKey;

    @ApiModelProperty("代办人角色")
    private String roleIds;

    @ApiModelProperty("代办人")
    private String userIds;

    @ApiModelProperty("审批方式")
    private String bpmnMethod;

    @ApiModelProperty("审批状态")
    private String bpmnStatus;

    @ApiModelProperty("流程实例id")
    private String procInstId;

}
