/*
 * Detail view of a template: the entity's columns plus remark and the delete flag, with status 0
 * or 1 as in the entity. Lombok's @Data gives getters, setters, equals, hashCode and toString over
 * all fields.
 */
package com.dortera.cbpl.data.etl.transform.template.vo.resp;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * 数据转换模板 - 详情
 */
@Data
@ApiModel("数据转换模板 - 详情")
public class TransformTemplateVO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "ID")
    private Long id;

    @ApiModelProperty(value = "模板编码")
    private String templateCode;

    @ApiModelProperty(value = "模板名称")
    private String templateName;

    @ApiModelProperty(value = "状态：0禁用；1启用")
    private Integer status;

    @ApiModelProperty(value = "主题")
    private String subject;

    @ApiModelProperty(value = "模板内容")
    private String content;

    @ApiModelProperty(value = "备注")
    private String remark;

    @ApiModelProperty(value = "删除标记")
    private Integer deleteFlag;
}
