/*
 * Public entry points for multilingual queries and updates, built on MultilingualCommon.
 * selectTransfer rewrites an existing query's projection so each translatable column is read from
 * the JSON in the chosen language, falling back to the column itself. The predicate methods wrap
 * predicateBuilder for equality and LIKE, and can append to a caller's list. The updateClause
 * methods write per-language objects into the JSON column with JSON_SET.
 */
package com.dortera.cbpl.multilingual.common.util;

import com.dortera.cbpl.multilingual.common.db.constant.LangCondition;
import com.dortera.cbpl.tool.db.SqlUtil;
import com.querydsl.core.types.ConstantImpl;
import com.querydsl.core.types.Expression;
import com.querydsl.core.types.FactoryExpression;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Predicate;
import com.querydsl.core.types.Projections;
import com.querydsl.core.types.dsl.Expressions;
import com.querydsl.core.types.dsl.PathBuilder;
import com.querydsl.core.types.dsl.StringExpression;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.core.types.dsl.StringTemplate;
import com.querydsl.jpa.impl.JPAQuery;
import com.querydsl.jpa.impl.JPAUpdateClause;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.dortera.cbpl.multilingual.common.constant.MultilingualConstant.DB_FIELD_LANGUAGE;

/**
 * Multilingual utils
 */
public class MultilingualUtil extends MultilingualCommon {

    public static void selectTransfer(JPAQuery<?> jpaQuery) {
        selectTransfer(jpaQuery, null);
    }

    /**
     * The query must already have a FactoryExpression projection, or the cast fails. The
     * replacement is always a bean projection of the same type, so the target class needs setters
     * matching the aliases.
     */
    public static void selectTransfer(JPAQuery<?> jpaQuery, String language) {
        FactoryExpression<?> projection = (FactoryExpression<?>) jpaQuery.getMetadata().getProjection();
        @SuppressWarnings("unchecked")
        Expression<?>[] expressions = projection.getArgs().stream().map(expression -> {
            // Constants, aggregates and other non-path arguments pass through unchanged.
            if (! (expression instanceof Path)) {
                return expression;
            }
            Path<?> currPath = (Path<?>) expression;
            PathMetadata metadata = currPath.getMetadata();
            Path<?> rootPath = metadata.getRootPath();
            Class<?> tableClass = rootPath.getType();
            // Each projected path triggers a cache lookup for its own root class, so columns from
            // joined entities are checked against their own field lists.
            if (translateRequired(tableClass, metadata.getName())) {
                PathBuilder<?> entity = MultilingualUtil.pathBuilder(tableClass);
                StringPath path = entity.getString(DB_FIELD_LANGUAGE);
                // Example: for userName with no entry for the language, the extract yields null or
                // the text 'null', and coalesce returns the plain column. The alias keeps the
                // property name so the bean projection still fills the same setter.
                StringTemplate expr = Expressions.stringTemplate(
                        "function('json_extract_text', {0}, {1})",
                        path,
                        ConstantImpl.create(translateField(metadata.getName(), language)));

                // 'null' 文本视为空值，回退到原字段
                return expr.when(Expressions.stringTemplate("'null'"))
                        .then(Expressions.stringTemplate("null"))
                        .otherwise(expr)
                        .coalesce((Expression<String>) currPath)
                        .as(metadata.getName());
            }

            return expression;
        }).toArray(Expression[]::new);
        // Replaces the query's select, so it must run after the original projection is set.
        jpaQuery.select(Projections.bean(projection.getType(), expressions));
    }

    public static List<Predicate> predicate(StringPath field, String value) {
        List<Predicate> predicates = new ArrayList<>();
        predicate(predicates, field, value);
        return predicates;
    }

    /**
     * Appends to the caller's list so several field conditions can be passed together to one where
     * call.
     */
    public static void predicate(List<Predicate> predicates, StringPath field, String value) {
        predicates.add(predicateBuilder(field, value));
    }

    public static Predicate predicateBuilder(StringPath field, String value) {
        return predicateBuilder(field, value, LangCondition.EQUALS.getCode());
    }

    public static List<Predicate> predicateLike(StringPath field, String value) {
        List<Predicate> predicates = new ArrayList<>();
        predicateLike(predicates, field, value);
        return predicates;
    }

    public static void predicateLike(List<Predicate> predicates, StringPath field, String value) {
        predicates.add(predicateLikeBuilder(field, value));
    }

    public static Predicate predicateLikeBuilder(StringPath field, String value) {
        return predicateBuilder(field, value, LangCondition.LIKE.getCode());
    }

    /**
     * 每个语言单独更新记录
     */
    public static void updateClause(JPAUpdateClause update, StringPath column, Map<String, List<String>> updateParams) {
        // A one-element array lets the lambda chain expressions. Each language's JSON_SET wraps
        // the previous one, so the last set call carries all languages. For example, {en:…, fr:…}
        // becomes JSON_SET(JSON_SET(coalesce(col,'{}'), '$.en', …), '$.fr', …), in map iteration
        // order. An empty map sets nothing.
        StringExpression[] current = { column.coalesce("{}") };
        updateParams.forEach((lang, values) -> {
            StringTemplate stringTemplate = Expressions.stringTemplate(
                    "JSON_SET({0}, {1}, {2})",
                    current[0],
                    "$." + lang,
                    Expressions.stringTemplate(SqlUtil.jsonObjectParam(values.size()), values)
            );
            current[0] = stringTemplate;
            update.set(column, stringTemplate);
        });
    }

    /**
     * 一个语言更新记录
     */
    public static void updateClause(JPAUpdateClause update, StringPath column, String lang, List<String> values) {
        // Coalescing to "{}" lets a row whose JSON is still null receive its first language key.
        StringTemplate stringTemplate = Expressions.stringTemplate(
                "JSON_SET({0}, {1}, {2})",
                column.coalesce("{}"),
                "$." + lang,
                Expressions.stringTemplate(SqlUtil.jsonObjectParam(values.size()), values)
        );
        update.set(column, stringTemplate);
    }

}
