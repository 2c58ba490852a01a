/*
 * Paging row for task versions; it has the same fields as the detail view.
 */
package com.dortera.cbpl.bpmn.data.vo.resp;

import io.swagger.annotations.ApiModel;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 流程编排任务版本 - 分页
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@ApiModel("流程编排任务版本 - 分页")
public class TaskVersionPagingVO extends TaskVersionDetailVO {

    private static final long serialVersionUID = 1L;
}
