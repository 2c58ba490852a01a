/*
 * Save request for a template carrying only text fields and an id. It has no status and no delete
 * flag, so a save through it cannot set either.
 */
package com.dortera.cbpl.data.etl.transform.template.vo.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * 数据转换模板 - 保存参数
 */
@Data
@ApiModel("数据转换模板 - 保存参数")
public class TemplateSaveParamVO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "ID")
    private Long id;

    @ApiModelProperty(value = "模板编码")
    private String templateCode;

    @ApiModelProperty(value = "模板名称")
    private String templateName;

    @ApiModelProperty(value = "主题")
    private String subject;

    @ApiModelProperty(value = "模板内容")
    private String content;

    @ApiModelProperty(value = "备注")
    private String remark;
}
