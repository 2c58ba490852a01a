/*
 * Request body for a sensitive-word check, with Lombok generating the accessors.
 */
package com.dortera.cbpl.bpmn.vo.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 敏感词校验参数
 */
@ApiModel("敏感词相关参数")
@Data
public class SensitiveWordParamVO {

    @ApiModelProperty("敏感词类型")
    private String wordType;

    @ApiModelProperty("待校验数据集合")
    private List<String> wordList;

    /**
     * Only the value 1, minimum matching, is documented.
     */
    @ApiModelProperty("匹配规则，最小匹配规则：1")
    private Integer matchType;

    @ApiModelProperty("去除特殊字符（true：去除，false：不去除）")
    private Boolean scFilter;
}
