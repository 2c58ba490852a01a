/*
 * Holds the translatable fields of one record, which is identified by its form code and business
 * key.
 */
package com.dortera.cbpl.multilingual.domain;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
@ApiModel("翻译内容")
public class MultilingualVO {

    @ApiModelProperty("表单编码")
    @NotBlank(message = "表单编码必填")
    private String formCode;

    @ApiModelProperty("业务主键(ID)")
    @NotNull(message = "业务主键(ID)必填")
    private Long bizKey;

    /**
     * Carries no constraint, so a null or empty list passes validation.
     */
    @ApiModelProperty("需要翻译的字段")
    private List<MultilingualFieldVO> fields;
}
