/*
 * Public entry points over `MultilingualCommon`. `selectTransfer` rewrites a query's existing bean
 * projection so that each translatable column is read from the translation JSON first and falls
 * back to the column itself. The predicate methods build equality or LIKE conditions through
 * `builder`; each condition is returned alone, wrapped in a new one-element list, or appended to a
 * list the caller supplies. `selectTransfer` must be called after the query's select has been set
 * with a factory expression, because it reads that projection and replaces it.
 */
package com.dortera.cbpl.multilingual.util;

import cn.hutool.core.util.StrUtil;

import com.dortera.cbpl.multilingual.db.constant.LangCondition;
import com.querydsl.core.types.Expression;
import com.querydsl.core.types.FactoryExpression;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.Predicate;
import com.querydsl.core.types.Projections;
import com.querydsl.core.types.dsl.Expressions;
import com.querydsl.core.types.dsl.PathBuilder;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.core.types.dsl.StringTemplate;
import com.querydsl.jpa.impl.JPAQuery;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * MultilingualUtil.
 *
 */
public class MultilingualUtil extends MultilingualCommon {

    /**
     * selectTransfer.
     *
     * @param jpaQuery jpaQuery
     */
    public static void selectTransfer(JPAQuery<?> jpaQuery) {
        // The cast requires a factory projection such as `Projections.bean`; a select of a single
        // path or entity would throw `ClassCastException` here.
        FactoryExpression<?> projection = (FactoryExpression<?>) jpaQuery.getMetadata().getProjection();
        List<Expression<?>> args = projection.getArgs();
        // Arguments are mapped in their original order, so each position in the rebuilt projection
        // matches the original one.
        Object[] array = args.stream().map(expression -> {
            // 非Path表达式直接返回
            if (!(expression instanceof Path<?>)) {
                return expression;
            }

            Path<?> currPath = (Path<?>) expression;
            PathMetadata metadata = currPath.getMetadata();
            // JPA对应的Entity
            Path<?> rootPath = metadata.getRootPath();
            // 表对应的Class
            Class<?> clazz = rootPath.getType();
            // 字段不需要进行翻译
            if (!translateRequired(clazz, metadata.getName())) {
                // Paths for fields that are not translatable keep their original expression.
                return expression;
            }
            PathBuilder<?> entityPath = new PathBuilder(clazz, StrUtil.lowerFirst(clazz.getSimpleName()));
            StringPath path = entityPath.getString("languageTranslation");
            StringTemplate expr = Expressions.stringTemplate("json_unquote(json_extract({0}, {1}))",
                    // 0: languageTranslation
                    path,
                    // 1: $.en_us.mark_flag
                    translateField(metadata.getName()));
            // `coalesce` yields the translated text when the JSON lookup is not NULL, and the
            // column value otherwise. The alias is the property name, e.g. "markFlag", so the bean
            // projection still fills the same property.
            return (Expression<?>) expr.coalesce((Expression<String>) currPath).as(metadata.getName());
        }).toArray();
        // The stream yields an `Object[]`; copying it into an `Expression[]` gives the varargs
        // type that `Projections.bean` expects.
        Expression<?>[] expressions = Arrays.copyOf(array, array.length, Expression[].class);
        // Replaces the select with a bean of the original target type, so result rows keep their
        // class.
        jpaQuery.select(Projections.bean(projection.getType(), expressions));
    }

    /**
     * predicate.
     *
     * @param field QueryDSL字段
     * @param value 逻辑判断值
     * @return Predicate
     */
    public static List<Predicate> predicate(StringPath field, String value) {
        // New list that holds exactly one predicate.
        List<Predicate> predicates = new ArrayList<>();
        predicate(predicates, field, value);
        return predicates;
    }

    /**
     * predicate.
     *
     * @param predicates 逻辑列表
     * @param field      QueryDSL字段
     * @param value      逻辑判断值
     */
    public static void predicate(List<Predicate> predicates, StringPath field, String value) {
        // Appends one predicate to the caller's list, so conditions on several fields can be
        // collected for a single where clause.
        predicates.add(predicateBuilder(field, value));
    }

    /**
     * predicateBuilder.
     *
     * @param field QueryDSL字段
     * @param value 逻辑判断值
     * @return Predicate
     */
    public static Predicate predicateBuilder(StringPath field, String value) {
        // Equality match: a translatable field matches either the column value or its translated
        // text.
        return builder(field, value, LangCondition.EQUALS.getCode());
    }

    /**
     * predicateLike.
     *
     * @param field QueryDSL字段
     * @param value 逻辑判断值
     * @return Predicate
     */
    public static List<Predicate> predicateLike(StringPath field, String value) {
        List<Predicate> predicates = new ArrayList<>();
        predicateLike(predicates, field, value);
        return predicates;
    }

    /**
     * predicateLike.
     *
     * @param predicates 逻辑列表
     * @param field      QueryDSL字段
     * @param value      逻辑判断值
     */
    public static void predicateLike(List<Predicate> predicates, StringPath field, String value) {
        // Appends one LIKE predicate to the caller's list.
        predicates.add(predicateLikeBuilder(field, value));
    }

    /**
     * predicateLikeBuilder.
     *
     * @param field QueryDSL字段
     * @param value 逻辑判断值
     * @return Predicate
     */
    public static Predicate predicateLikeBuilder(StringPath field, String value) {
        // LIKE variant. `builder` converts the raw value into a pattern before applying it to the
        // column and, when the field is translatable, to the translation as well.
        return builder(field, value, LangCondition.LIKE.getCode());
    }

}
