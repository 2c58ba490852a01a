/*
 * Page, sort and filter parameters for the paged task config query. RosefinchConfigRepoProc uses
 * them both to set the page window and sort and to build its shared where clause, so the count and
 * the page apply the same filters.
 */
package com.dortera.cbpl.rosefinch.data.vo.param;

import com.dortera.cbpl.tool.db.PageQueryParam;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Paged config filters; every filter is optional.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@ApiModel("任务配置 - 分页参数")
public class RosefinchConfigPagingParamVO extends PageQueryParam {

    private static final long serialVersionUID = 1L;

    /**
     * Matched against the exact app code, or against the app name as a like pattern.
     */
    @ApiModelProperty(value = "应用编码/名称")
    private String appCodeName;

    @ApiModelProperty(value = "任务编码/名称")
    private String taskCodeName;

    @ApiModelProperty(value = "分组标签")
    private String taskTag;

    /**
     * Null matches any status.
     */
    @ApiModelProperty("状态：0禁用；1启用；")
    private Integer status;
}
