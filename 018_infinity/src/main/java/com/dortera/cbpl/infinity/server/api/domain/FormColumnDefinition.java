/*
 * Lists of these fill the header, query and path columns of an interface definition. Type is free
 * text, and required is a boxed Boolean, so it can be null as well as true or false.
 */
package com.dortera.cbpl.infinity.server.api.domain;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 表单类参数（header、query、path、表单body）的一列
 */
@Data
@ApiModel(value = "表单参数定义")
public class FormColumnDefinition {

    @ApiModelProperty(value = "参数名")
    private String name;

    @ApiModelProperty(value = "参数类型")
    private String type;

    @ApiModelProperty(value = "是否必填")
    private Boolean required;

    @ApiModelProperty(value = "示例值/默认值")
    private String value;

    @ApiModelProperty(value = "说明")
    private String description;
}
