/*
 * Paging query for templates, with code and name filters added to the page and order settings
 * inherited from PageQueryParam. equals, hashCode and toString include those inherited fields
 * through callSuper.
 */
package com.dortera.cbpl.data.etl.transform.template.vo.param;

import com.dortera.cbpl.tool.db.PageQueryParam;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 数据转换模板 - 分页参数
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@ApiModel("数据转换模板 - 分页参数")
public class TemplatePagingParamVO extends PageQueryParam {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "模板编码")
    private String templateCode;

    @ApiModelProperty(value = "模板名称")
    private String templateName;
}
