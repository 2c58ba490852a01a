/*
 * Request body for importing or exporting form translations in one batch.
 */
package com.dortera.cbpl.multilingual.domain;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotBlank;

import lombok.Data;

@Data
@ApiModel("翻译批量导入/导出")
public class MultilingualBatchVO {

    /**
     * Blank codes are rejected when the body is validated.
     */
    @ApiModelProperty("表单编码")
    @NotBlank(message = "表单编码必填")
    private String formCode;

    @ApiModelProperty("语言")
    private String language;

    /**
     * Rows to import.
     */
    @ApiModelProperty("导入的翻译内容")
    private List<MultilingualFlatVO> data;
}
