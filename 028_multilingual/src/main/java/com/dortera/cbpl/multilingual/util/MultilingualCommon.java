/*
 * Shared helpers that build Querydsl conditions which also match a field's translated text, stored
 * as JSON in the `languageTranslation` column. The current language comes from a `MultilingualSpi`
 * bean when one is registered. A field counts as translatable when it appears in the effective
 * form definition that `EnhanceFormFieldService` returns for the entity class. `builder` combines
 * these steps: it resolves the entity class from the path's root, checks the field, and points a
 * JSON path such as "$.en_us.user_name" into the translation column. Subclasses expose these
 * helpers through public methods.
 */
package com.dortera.cbpl.multilingual.util;

import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.dortera.cbpl.formgenerator.service.EnhanceFormFieldService;
import com.dortera.cbpl.formgenerator.vo.resp.FormHistoryVO;
import com.dortera.cbpl.formgenerator.vo.resp.HistoryFieldVO;
import com.dortera.cbpl.multilingual.db.constant.LangCondition;
import com.dortera.cbpl.multilingual.spi.MultilingualSpi;
import com.dortera.cbpl.tool.db.SqlUtil;
import com.dortera.cbpl.tool.extra.spring.SpringUtils;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Predicate;
import com.querydsl.core.types.dsl.Expressions;
import com.querydsl.core.types.dsl.PathBuilder;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.core.types.dsl.StringTemplate;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * MultilingualCommon.
 *
 */
public abstract class MultilingualCommon {
    /**
     * log
     */
    private static final Logger logger = LoggerFactory.getLogger(MultilingualCommon.class);

    /**
     * 提取当前使用语言.
     *
     * @return 语言
     */
    protected static String obtainLanguage() {
        // The SPI is consulted only when a bean is present. Otherwise a warning is logged and null
        // is returned, which `translateField` treats as "no language".
        if (SpringUtils.isPresent(MultilingualSpi.class)) {
            MultilingualSpi multilingualService = SpringUtils.getBean(MultilingualSpi.class);
            return multilingualService.obtainLanguage();
        }
        logger.warn("[Multilingual] obtainLanguage failed.");
        return null;
    }

    /**
     * 是否进行字段翻译.
     *
     * @param tableClass 表对应的Class
     * @param tableField 待判断字段对应的JAVA变量名
     * @return 是否需要翻译
     */
    protected static boolean translateRequired(final Class<?> tableClass,
                                               final String tableField) {
        // The form is found by the entity's fully qualified class name, and its fields by the
        // form's code and version. A field is translatable only when its field code equals the
        // Java property name exactly, with case mattering.
        String className = tableClass.getName();
        EnhanceFormFieldService fieldService = SpringUtils.getBean(EnhanceFormFieldService.class);
        FormHistoryVO formVO = fieldService.queryEffectiveByTableClass(className);
        List<HistoryFieldVO> fields = fieldService.queryFieldsByFormCode(formVO.getFormCode(), formVO.getVersion());
        return fields.stream()
                // 字段编码与变量名匹配
                .anyMatch(field -> field.getFieldCode().equals(tableField));
    }

    /**
     * 字段翻译.
     *
     * @param tableField 待翻译字段
     * @return 翻译字段
     */
    protected static String translateField(final String tableField) {
        // Without a language the JSON path starts at the top level: property "userName" gives
        // "$.user_name". With language "en_us" it gives "$.en_us.user_name". The camel-case name
        // is converted to underscores by hutool.
        if (StrUtil.isEmpty(obtainLanguage())) {
            return "$." + CharSequenceUtil.toUnderlineCase(tableField);
        }
        return "$." + obtainLanguage() + "." + CharSequenceUtil.toUnderlineCase(tableField);
    }

    /**
     * builder.
     *
     * @param field     QueryDSL字段
     * @param value     逻辑判断值
     * @param condition 逻辑
     * @return Predicate
     */
    protected static Predicate builder(StringPath field, String value, int condition) {
        // JAVA变量
        PathMetadata metadata = field.getMetadata();
        // JPA对应的Entity
        Path<?> rootPath = metadata.getRootPath();
        // 表对应的Class
        Class<?> clazz = rootPath.getType();
        // 是否需要进行字段翻译
        if (translateRequired(clazz, metadata.getName())) {
            // Rebuilds a root path using the entity's simple name with a lowercase first letter as
            // the alias, e.g. class `Order` becomes "order". The query must use that same alias
            // for the JSON expression to bind to the row that `field` comes from.
            PathBuilder<?> entityPath = new PathBuilder(clazz, StrUtil.lowerFirst(clazz.getSimpleName()));
            StringPath path = entityPath.getString("languageTranslation");
            // These are MySQL JSON functions: they return the translated value as plain text, or
            // SQL NULL when the key is absent from the JSON.
            StringTemplate expr = Expressions.stringTemplate("json_unquote(json_extract({0}, {1}))",
                    // 0: languageTranslation
                    path,
                    // 1: $.en_us.mark_flag
                    translateField(metadata.getName()));
            // A translatable field matches either its own column or its translation, so searching
            // with the original text still finds the row.
            if (condition == LangCondition.EQUALS.getCode()) {
                return field.eq(value).or(expr.eq(value));
            } else if (condition == LangCondition.LIKE.getCode()) {
                // The same LIKE pattern, produced by `SqlUtil`, is applied to both the column and
                // the translation.
                String likeStr = SqlUtil.toSqlLikeString(value);
                return field.like(likeStr).or(expr.like(likeStr));
            }
        }
        // Fields that are not translatable take these plain comparisons on the column alone.
        if (condition == LangCondition.EQUALS.getCode()) {
            return field.eq(value);
        } else if (condition == LangCondition.LIKE.getCode()) {
            String likeStr = SqlUtil.toSqlLikeString(value);
            return field.like(likeStr);
        }
        // Reached only for a condition code that is neither EQUALS nor LIKE.
        return null;
    }
}
