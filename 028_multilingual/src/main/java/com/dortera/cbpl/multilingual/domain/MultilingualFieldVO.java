/*
 * Holds one translatable field of a record: its code, its name and its source value, plus a map
 * from language to translated text.
 */
package com.dortera.cbpl.multilingual.domain;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.HashMap;
import java.util.Map;

import lombok.Data;

@Data
@ApiModel("需要翻译的字段")
public class MultilingualFieldVO {

    @ApiModelProperty("字段编码")
    private String fieldCode;

    @ApiModelProperty("字段名称")
    private String fieldName;

    @ApiModelProperty("字段值")
    private String fieldValue;

    @ApiModelProperty("多语言翻译")
    private Map<String, String> translate;

    /**
     * Starts with an empty map so addTranslation can be called on a new instance right away.
     */
    public MultilingualFieldVO() {
        this.translate = new HashMap<>();
    }

    /**
     * A repeated language overwrites the earlier entry, for example "en" then "en" keeps only the
     * second value.
     */
    public void addTranslation(String lang, String value) {
        this.translate.put(lang, value);
    }
}
