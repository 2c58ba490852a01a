/*
 * Decides an approval on the spot. startProcess copies the config into a result, collects the
 * sensitive words found in the request, and sets status and message from them. It then stores the
 * result as an instance through BpmnInstanceService and writes the new id back into it. The word
 * tree is rebuilt from the configured lexicon on every call, so property changes apply to the next
 * request.
 */
package com.dortera.cbpl.bpmn.provider.general;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.dfa.FoundWord;
import cn.hutool.dfa.WordTree;

import com.dortera.cbpl.bpmn.config.BpmnLexiconProperties;
import com.dortera.cbpl.bpmn.convert.BpmnCfgConvert;
import com.dortera.cbpl.bpmn.provider.LexiconApprovalProvider;
import com.dortera.cbpl.bpmn.service.BpmnInstanceService;
import com.dortera.cbpl.bpmn.udc.BpmnInstStatus;
import com.dortera.cbpl.bpmn.vo.param.SensitiveWordParamVO;
import com.dortera.cbpl.bpmn.vo.resp.BpmnCfgRespVO;
import com.dortera.cbpl.bpmn.vo.resp.BpmnResultRespVO;
import com.dortera.cbpl.unicom.annotation.UnicomTag;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * Automatic approval by sensitive words. Each text of wordList is matched against the lexicon of
 * wordType (every type when none is given): no sensitive word approves the instance, any found
 * rejects it and names the words. matchType 1 (minimum matching) reports the shortest word found at
 * a place, otherwise the longer ones found there too; scFilter true skips special characters
 * inside a word ("坏*蛋" matches "坏蛋").
 */
@Service
@UnicomTag("GENERAL")
public class LexiconApprGeneralProvider implements LexiconApprovalProvider {
    private static final Logger logger = LoggerFactory.getLogger(LexiconApprGeneralProvider.class);

    /**
     * A matchType equal to this value turns greedy matching off; null or any other number keeps it
     * on.
     */
    private static final int MIN_MATCH = 1;

    private final BpmnInstanceService bpmnInstanceService;
    private final BpmnLexiconProperties lexiconProperties;

    public LexiconApprGeneralProvider(final BpmnInstanceService bpmnInstanceService,
                                      final BpmnLexiconProperties lexiconProperties) {
        this.bpmnInstanceService = bpmnInstanceService;
        this.lexiconProperties = lexiconProperties;
    }

    @Override
    public BpmnResultRespVO startProcess(final BpmnCfgRespVO bpmnCfgRespVO, final String bizKey,
                                         final SensitiveWordParamVO wordParamVO) {
        final BpmnResultRespVO resultVO = BpmnCfgConvert.INSTANCE.cfgToResultVO(bpmnCfgRespVO);
        final Set<String> sensitiveWords = this.sensitiveWords(wordParamVO);
        resultVO.setSensitiveWords(sensitiveWords);
        if (sensitiveWords.isEmpty()) {
            resultVO.setBpmnStatus(BpmnInstStatus.APPROVED.getCode());
        } else {
            resultVO.setBpmnStatus(BpmnInstStatus.REJECTED.getCode());
            // Words keep the order they were first found, so for the words a then b the message
            // ends with a、b.
            resultVO.setErrorMsg("包含敏感词：" + String.join("、", sensitiveWords));
        }
        logger.info("[CBPL-BPMN] {} {} auto approval: {}", bpmnCfgRespVO.getModuleKey(), bizKey, resultVO.getBpmnStatus());
        // Stored only after the status is final, for a rejection as well as an approval, so each
        // successful call leaves one instance row.
        resultVO.setBpmnInstId(this.bpmnInstanceService.insert(resultVO, bizKey));
        return resultVO;
    }

    private Set<String> sensitiveWords(final SensitiveWordParamVO wordParamVO) {
        // No text to check counts as clean and approves without building a tree.
        if (wordParamVO == null || CollUtil.isEmpty(wordParamVO.getWordList())) {
            return new LinkedHashSet<>();
        }
        final WordTree tree = new WordTree();
        if (!Boolean.TRUE.equals(wordParamVO.getScFilter())) {
            // A null scFilter counts as false; a filter accepting every character lets none be
            // skipped, so 坏*蛋 then does not match 坏蛋.
            tree.setCharFilter(c -> true);
        }
        tree.addWords(this.lexicon(wordParamVO.getWordType()));
        // Integer.valueOf(1).equals(null) is false, so a missing matchType means greedy matching.
        final boolean greedMatch = !Integer.valueOf(MIN_MATCH).equals(wordParamVO.getMatchType());
        // Limit -1 returns every match, and density matching keeps scanning inside a found word,
        // so overlapping words are all found. Empty texts are skipped, and the LinkedHashSet drops
        // words repeated across texts.
        return wordParamVO.getWordList().stream()
                .filter(StrUtil::isNotEmpty)
                .flatMap(text -> tree.matchAllWords(text, -1, true, greedMatch).stream())
                .map(FoundWord::getWord)
                .collect(Collectors.toCollection(LinkedHashSet::new));
    }

    private Collection<String> lexicon(final String wordType) {
        // A blank type merges the word lists of all types.
        if (StrUtil.isBlank(wordType)) {
            return lexiconProperties.getWords().values().stream().flatMap(List::stream).toList();
        }
        // An unknown type yields an empty lexicon, so nothing matches and the instance is
        // approved.
        return lexiconProperties.getWords().getOrDefault(wordType, List.of());
    }
}
