/*
 * Base helpers used by MultilingualUtil for columns whose translations live in an entity's
 * languageTranslation JSON. The current language comes from a MultilingualSpi bean when one is
 * registered. translateRequired checks the entity's cached field list, and translateField turns a
 * field name into a JSON path. predicateBuilder combines these into a where clause that matches
 * either the plain column or its translation.
 */
package com.dortera.cbpl.multilingual.common.util;

import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.dortera.cbpl.formgenerator.vo.resp.HistoryFieldVO;
import com.dortera.cbpl.multilingual.cache.MultilingualCache;
import com.dortera.cbpl.multilingual.common.db.constant.LangCondition;
import com.dortera.cbpl.multilingual.spi.MultilingualSpi;
import com.dortera.cbpl.tool.db.SqlUtil;
import com.dortera.cbpl.tool.extra.spring.SpringUtils;
import com.querydsl.core.types.ConstantImpl;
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

import static com.dortera.cbpl.multilingual.common.constant.MultilingualConstant.DB_FIELD_LANGUAGE;

/**
 * Multilingual util
 */
public abstract class MultilingualCommon {

    private static final Logger logger = LoggerFactory.getLogger(MultilingualCommon.class);

    /**
     * Returns null when no MultilingualSpi bean exists, after a warning; callers then build a JSON
     * path without a language prefix.
     */
    protected static String obtainLanguage() {
        if (SpringUtils.isPresent(MultilingualSpi.class)) {
            MultilingualSpi multilingualService = SpringUtils.getBean(MultilingualSpi.class);
            return multilingualService.obtainLanguage();
        }

        logger.warn("[Multilingual] obtainLanguage failed.");
        return null;
    }

    protected static boolean translateRequired(Class<?> tableClass, String tableField) {
        // Compares the path's property name to fieldCode exactly, so field codes must use the
        // entity property spelling.
        List<HistoryFieldVO> fields = MultilingualCache.languageFields(tableClass);
        return fields.stream().anyMatch(field -> field.getFieldCode().equals(tableField));
    }

    protected static String translateField(String tableField) {
        return translateField(tableField, null);
    }

    protected static String translateField(String tableField, String language) {
        // 指定语言 > 当前语言 > 无语言前缀
        language = StrUtil.nullToDefault(language, obtainLanguage());
        if (StrUtil.isEmpty(language)) {
            return "$." + CharSequenceUtil.toUnderlineCase(tableField);
        }
        return "$." + language + "." + CharSequenceUtil.toUnderlineCase(tableField);
    }

    /**
     * Condition codes come from LangCondition; any code other than EQUALS or LIKE returns null.
     */
    protected static Predicate predicateBuilder(StringPath field, String value, int condition) {
        PathMetadata metadata = field.getMetadata();
        Path<?> rootPath = metadata.getRootPath();
        Class<?> tableClass = rootPath.getType();
        if (translateRequired(tableClass, metadata.getName())) {
            PathBuilder<?> entity = MultilingualUtil.pathBuilder(tableClass);
            StringPath path = entity.getString(DB_FIELD_LANGUAGE);
            // Reads the translated text at the JSON path for the current language out of the
            // languageTranslation column.
            StringTemplate expr = Expressions.stringTemplate(
                    "function('json_extract_text', {0}, {1})",
                    path,
                    ConstantImpl.create(translateField(metadata.getName())));
            if (condition == LangCondition.EQUALS.getCode()) {
                // A row matches when either the stored column or its translation equals the value,
                // so searches work in both languages.
                return field.eq(value).or(expr.eq(value));
            }
            if (condition == LangCondition.LIKE.getCode()) {
                String likeStr = SqlUtil.toSqlLikeString(value);
                return field.like(likeStr).or(expr.like(likeStr));
            }
        }

        if (condition == LangCondition.EQUALS.getCode()) {
            return field.eq(value);
        }
        if (condition == LangCondition.LIKE.getCode()) {
            String likeStr = SqlUtil.toSqlLikeString(value);
            return field.like(likeStr);
        }

        return null;
    }

    /**
     * The alias is the simple name with a lower-case first letter, for example LanguageBaseEntity
     * gives languageBaseEntity, the same form as the default Q-class instance.
     */
    public static PathBuilder<?> pathBuilder(Class<?> tableClass) {
        return new PathBuilder<>(tableClass, StrUtil.lowerFirst(tableClass.getSimpleName()));
    }

}
