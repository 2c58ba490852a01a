/*
 * Binds the cbpl.bpmn.lexicon.words property to a map from word type to its list of sensitive
 * words.
 */
package com.dortera.cbpl.bpmn.config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;

/**
 * 敏感词词库（自动审核用）：按敏感词类型（SensitiveWordParamVO.wordType）分组的敏感词，
 * 例如 cbpl.bpmn.lexicon.words.AD=[加微信, 代购]。
 */
@Data
@Configuration
@ConfigurationProperties(prefix = "cbpl.bpmn.lexicon")
public class BpmnLexiconProperties {

    /**
     * Starts empty, so a missing property gives no words for any type.
     */
    private Map<String, List<String>> words = new HashMap<>();
}
