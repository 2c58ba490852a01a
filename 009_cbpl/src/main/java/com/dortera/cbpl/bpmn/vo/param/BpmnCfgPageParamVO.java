/*
 * Query parameters for paged approval-configuration lists, adding a module filter to the inherited
 * order-query fields; equality and toString include the parent's fields.
 */
package com.dortera.cbpl.bpmn.vo.param;

import com.dortera.yst.common.base.param.AbstractOrderQueryParam;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * <pre>
 * 说明: 审批配置分页查询
 * </pre>
 */
@ApiModel(description = "审批配置列表查询")
@Getter
@Setter
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class BpmnCfgPageParamVO extends AbstractOrderQueryParam  {

    private static final long serialVersionUID = 1011355380218218298L;
    /**
     * Plain string, not checked here against BpmnModule codes.
     */
    @ApiModelProperty(value = "业务模块")
    private String moduleKey;

}
