/*
 * Holds one flat row per field of a record, joining the record key, form, field and a single
 * translation string.
 */
package com.dortera.cbpl.multilingual.domain;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@Data
@ApiModel("翻译导入/导出字段")
public class MultilingualFlatVO {

    /**
     * This is a String here, while MultilingualVO holds bizKey as a Long.
     */
    @ApiModelProperty("业务主键(ID)")
    private String bizKey;

    @ApiModelProperty("表单编码")
    private String formCode;

    @ApiModelProperty("字段编码")
    private String fieldCode;

    @ApiModelProperty("字段名称")
    private String fieldName;

    @ApiModelProperty("字段值")
    private String fieldValue;

    /**
     * A single string, unlike the per-language map in MultilingualFieldVO.
     */
    @ApiModelProperty("翻译内容")
    private String translate;

}
