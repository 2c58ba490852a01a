/*
 * Serves a form's translation workflows by looking up the form by code, loading the entity class
 * it names, and delegating to MultilingualRepoProc with the translatable fields cached for that
 * class. queryTranslate and exportData turn the stored languageTranslation JSON into per-field
 * views. That JSON maps each language to a map from underscore-case column to text.
 * updateTranslate and importData build MultilingualVO objects for the repository update. Unknown
 * form codes raise IllegalArgumentException, and checked exceptions such as a missing class
 * propagate unchecked through @SneakyThrows.
 */
package com.dortera.cbpl.multilingual.service;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.dortera.cbpl.formgenerator.entity.EnhanceFormDO;
import com.dortera.cbpl.formgenerator.repo.EnhanceFormRepoProc;
import com.dortera.cbpl.formgenerator.vo.resp.HistoryFieldVO;
import com.dortera.cbpl.multilingual.cache.MultilingualCache;
import com.dortera.cbpl.multilingual.domain.MultilingualBatchVO;
import com.dortera.cbpl.multilingual.domain.MultilingualFieldVO;
import com.dortera.cbpl.multilingual.domain.MultilingualFlatVO;
import com.dortera.cbpl.multilingual.domain.MultilingualVO;
import com.dortera.cbpl.multilingual.repo.MultilingualRepoProc;
import com.dortera.cbpl.tool.core.bean.BeanUtils;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;
import lombok.SneakyThrows;
import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 多语言服务实现类
 *
 */
@Slf4j
@Service
@RequiredArgsConstructor
public class MultilingualServiceImpl implements MultilingualService {

    private final MultilingualRepoProc multilingualRepoProc;

    /**
     * Resolves a form code to the form record whose tableClass names the entity to query.
     */
    private final EnhanceFormRepoProc enhanceFormRepoProc;

    /**
     * Builds the translation view of one record. Each configured field gets its current column
     * value, or an empty string when that is null. It also gets one translation per language in
     * the stored JSON, which is null when that language has no entry for the field.
     */
    @Override
    @SneakyThrows
    public MultilingualVO queryTranslate(String formCode, Long bizKey) {
        MultilingualVO multilingualVO = new MultilingualVO();
        multilingualVO.setFormCode(formCode);
        multilingualVO.setBizKey(bizKey);

        // 查找表单
        EnhanceFormDO formDO = enhanceFormRepoProc.findByFormCode(formCode);
        if (formDO == null) {
            throw new IllegalArgumentException("表单(" + formCode + ")不存在或未启用");
        }

        // 获取表单配置多语言字段
        Class<?> tableClass = Class.forName(formDO.getTableClass());
        List<HistoryFieldVO> fields = MultilingualCache.languageFields(tableClass);

        // 查询多语言翻译内容
        Map<String, Object> data = multilingualRepoProc.fetchOne(tableClass, bizKey, fields);

        Object translate = data.get("languageTranslation");
        // A null translation column is treated as an empty JSON object, leaving every field
        // without translations.
        String translateStr = (translate == null) ? "{}" : translate.toString();
        Map<String, Map<String, String>> langPackVO = (Map) BeanUtils.toMap(translateStr, new TypeReference<Map<String, Map<String, String>>>() {
        });
        List<MultilingualFieldVO> fieldList = new ArrayList<>();
        for (HistoryFieldVO field : fields) {
            MultilingualFieldVO fieldVO = new MultilingualFieldVO();
            fieldVO.setFieldCode(field.getFieldCode());
            fieldVO.setFieldName(field.getFieldName());
            fieldVO.setFieldValue((data.get(field.getFieldCode()) == null) ? "" : data.get(field.getFieldCode()).toString());
            for (String langKey : langPackVO.keySet()) {
                Map<String, String> fieldValues = langPackVO.get(langKey);
                // Translations are keyed by underscore-case column, so field code itemName is
                // looked up as item_name, matching what updateParamBuilder writes.
                fieldVO.addTranslation(langKey, fieldValues.get(CharSequenceUtil.toUnderlineCase(field.getFieldCode())));
            }
            fieldList.add(fieldVO);
        }
        multilingualVO.setFields(fieldList);
        return multilingualVO;
    }

    /**
     * Returns false without touching the database when no fields are given, and true only when the
     * summed per-language update count is positive. Any exception rolls the transaction back.
     */
    @Override
    @SneakyThrows
    @Transactional(rollbackFor = Exception.class)
    public Boolean updateTranslate(MultilingualVO multilingualVO) {
        if (CollUtil.isEmpty(multilingualVO.getFields())) {
            log.warn("[Multilingual] update multilingual fields is empty]");
            return false;
        }

        // 查找表单
        EnhanceFormDO formDO = enhanceFormRepoProc.findByFormCode(multilingualVO.getFormCode());
        if (formDO == null) {
            throw new IllegalArgumentException("表单(" + multilingualVO.getFormCode() + ")不存在或未启用");
        }
        return multilingualRepoProc.update(Class.forName(formDO.getTableClass()), multilingualVO) > 0;
    }

    /**
     * Produces one flat row per record and per configured field, so 3 records with 2 fields give 6
     * rows. Values pass through String.valueOf, so a null column is exported as the text null.
     */
    @Override
    @SneakyThrows
    public List<MultilingualFlatVO> exportData(MultilingualBatchVO paramVO) {
        List<MultilingualFlatVO> result = new ArrayList<>();

        // 查找表单
        EnhanceFormDO formDO = enhanceFormRepoProc.findByFormCode(paramVO.getFormCode());
        if (formDO == null) {
            throw new IllegalArgumentException("表单(" + paramVO.getFormCode() + ")不存在或未启用");
        }

        // 获取表单配置多语言字段
        Class<?> tableClass = Class.forName(formDO.getTableClass());
        List<HistoryFieldVO> fields = MultilingualCache.languageFields(tableClass);

        // 查找全部要导出的数据
        List<Map<String, Object>> dataList = multilingualRepoProc.fetch(paramVO.getFormCode(), tableClass, fields);
        for (Map<String, Object> data : dataList) {
            for (HistoryFieldVO field : fields) {
                MultilingualFlatVO exportVO = new MultilingualFlatVO();
                exportVO.setFormCode(paramVO.getFormCode());
                exportVO.setBizKey(String.valueOf(data.get("id")));
                exportVO.setFieldCode(field.getFieldCode());
                exportVO.setFieldName(field.getFieldName());
                exportVO.setFieldValue(String.valueOf(data.get(field.getFieldCode())));

                // 导出语言过滤
                String translate = String.valueOf(data.get("languageTranslation"));
                if (paramVO.getLanguage() != null && translate != null) {
                    Map<String, Map<String, String>> langPackVO = (Map) BeanUtils.toMap(translate, new TypeReference<Map<String, Map<String, String>>>() {
                    });
                    if (langPackVO != null) {
                        // The translation is set only when a language is requested, from that
                        // language's entry for the field's underscore-case column. It stays unset
                        // when the JSON lacks that language.
                        langPackVO.entrySet().stream()
                                .filter(entry -> entry.getKey().equals(paramVO.getLanguage()))
                                .forEach(entry -> exportVO.setTranslate(entry.getValue().get(CharSequenceUtil.toUnderlineCase(field.getFieldCode()))));
                    }
                }
                result.add(exportVO);
            }
        }
        return result;
    }

    /**
     * Groups uploaded rows by bizKey and builds one MultilingualVO per group carrying only the
     * requested language, then updates each record. A key that is not a number, such as abc or a
     * missing key turned into the empty string, makes Long.valueOf throw. That group is then
     * skipped and reported as bizKey(abc) translate error. Update failures are not caught, so they
     * roll back the whole import.
     */
    @Override
    @SneakyThrows
    @Transactional(rollbackFor = Exception.class)
    public List<String> importData(MultilingualBatchVO paramVO) {
        List<String> errorMessages = new ArrayList<>();

        // 查找表单
        EnhanceFormDO formDO = enhanceFormRepoProc.findByFormCode(paramVO.getFormCode());
        if (formDO == null) {
            throw new IllegalArgumentException("表单(" + paramVO.getFormCode() + ")不存在或未启用");
        }
        Map<String, List<MultilingualFlatVO>> dataList = paramVO.getData().stream().collect(Collectors.groupingBy(row -> row.getBizKey() == null ? "" : row.getBizKey()));
        ArrayList<MultilingualVO> importData = new ArrayList<>();
        dataList.forEach((bizKey, values) -> {
            try {
                MultilingualVO multilingualVO = new MultilingualVO();
                multilingualVO.setFormCode(paramVO.getFormCode());
                multilingualVO.setBizKey(Long.valueOf(bizKey));
                List<MultilingualFieldVO> fieldList = new ArrayList<>();
                for (MultilingualFlatVO field : values) {
                    MultilingualFieldVO fieldVO = new MultilingualFieldVO();
                    fieldVO.setFieldCode(field.getFieldCode());
                    fieldVO.setFieldName(field.getFieldName());
                    fieldVO.addTranslation(paramVO.getLanguage(), field.getTranslate());
                    fieldList.add(fieldVO);
                }
                multilingualVO.setFields(fieldList);
                importData.add(multilingualVO);
            } catch (Exception e) {
                errorMessages.add("bizKey(" + bizKey + ") translate error: " + e.getMessage());
            }
        });

        // 导入
        Class<?> tableClass = Class.forName(formDO.getTableClass());
        // Update counts are ignored, so a bizKey matching no record produces neither a change nor
        // an error message.
        importData.forEach(row -> multilingualRepoProc.update(tableClass, row));
        return errorMessages;
    }
}
