/*
 * Forms a tree in which each node names one field and its type, and children nests the fields
 * beneath it, so a single root describes a whole response. On a leaf, children can be null.
 */
package com.dortera.cbpl.infinity.server.api.domain;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

/**
 * JSON 结构定义（返回值）的一个节点
 */
@Data
@ApiModel(value = "JSON参数定义")
public class JsonColumnDefinition {

    @ApiModelProperty(value = "字段名")
    private String name;

    @ApiModelProperty(value = "字段类型")
    private String type;

    @ApiModelProperty(value = "是否必填")
    private Boolean required;

    @ApiModelProperty(value = "说明")
    private String description;

    @ApiModelProperty(value = "子节点")
    private List<JsonColumnDefinition> children;
}
