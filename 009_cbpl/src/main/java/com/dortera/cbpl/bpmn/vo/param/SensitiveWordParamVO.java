/*
 * Request for a sensitive-word check: a word type, the strings to check, and a numeric match rule;
 * Lombok @Data generates accessors and equality.
 */
package com.dortera.cbpl.bpmn.vo.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * <pre>
 * 说明: 敏感词相关参数
 * </pre>
 */
@ApiModel("敏感词相关参数")
@Data
public class SensitiveWordParamVO {

    @ApiModelProperty("敏感词类型")
    private String wordType;

    @ApiModelProperty("待校验数据集合")
    private List<String> wordList;

    @ApiModelProperty("匹配规则，最小匹配规则：1")
    private Integer matchType;
}
