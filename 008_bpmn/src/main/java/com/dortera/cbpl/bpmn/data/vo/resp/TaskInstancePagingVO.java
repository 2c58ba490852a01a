/*
 * Paging row for execution instances, with the same fields as the detail view.
 */
package com.dortera.cbpl.bpmn.data.vo.resp;

import io.swagger.annotations.ApiModel;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 流程编排执行实例 - 分页
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@ApiModel("流程编排执行实例 - 分页")
public class TaskInstancePagingVO extends TaskInstanceDetailVO {

    private static final long serialVersionUID = 1L;
}
