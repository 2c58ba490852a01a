/*
 * Runs QueryDSL selects against an entity class chosen at runtime and returns rows as maps keyed
 * by each selected path's name. Both methods build an untyped PathBuilder for the class through
 * MultilingualUtil and let the caller pick columns and the where clause from it. They then copy
 * the values out of each tuple path by path. fetchOne treats a missing row as an error, while
 * fetch returns an empty list.
 */
package com.dortera.cbpl.multilingual.common.repo;

import cn.hutool.core.collection.CollUtil;

import com.dortera.cbpl.multilingual.common.util.MultilingualUtil;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.Predicate;
import com.querydsl.core.types.dsl.PathBuilder;
import com.querydsl.jpa.impl.JPAQuery;
import com.querydsl.jpa.impl.JPAQueryFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Component;

@Component
@RequiredArgsConstructor
public class MultilingualQueryFactory {

    private final JPAQueryFactory jpaQueryFactory;

    /**
     * The callbacks receive the same PathBuilder used in from(), so paths and predicates built
     * from it share its alias (the lower-first simple class name).
     */
    public Map<String, Object> fetchOne(
            Class<?> tableClass,
            Function<PathBuilder<?>, Path<?>[]> fields,
            Function<PathBuilder<?>, Predicate> predicate) {
        PathBuilder<?> entity = MultilingualUtil.pathBuilder(tableClass);
        Path<?>[] paths = fields.apply(entity);
        JPAQuery<Tuple> jpaQuery = jpaQueryFactory.select(paths).from(entity).where(predicate.apply(entity));
        // QueryDSL's fetchOne returns null on no match and throws NonUniqueResultException when
        // several rows match.
        Tuple tuple = jpaQuery.fetchOne();
        if (tuple == null) {
            throw new IllegalArgumentException("[Multilingual] fetch data empty.");
        }
        Map<String, Object> result = new HashMap<>();
        for (Path<?> path : paths) {
            // Keys are the paths' own names; for example, entity.getString("name") gives key
            // "name", and two selected paths with the same name leave only the later value.
            result.put(path.getMetadata().getName(), tuple.get(path));
        }
        return result;
    }

    public List<Map<String, Object>> fetch(
            Class<?> tableClass,
            Function<PathBuilder<?>, Path<?>[]> fields,
            Function<PathBuilder<?>, Predicate> predicate) {
        PathBuilder<?> entity = MultilingualUtil.pathBuilder(tableClass);
        Path<?>[] paths = fields.apply(entity);
        JPAQuery<Tuple> jpaQuery = jpaQueryFactory.select(paths).from(entity).where(predicate.apply(entity));
        List<Tuple> tupleList = jpaQuery.fetch();
        // No match yields a new mutable empty list rather than null.
        if (CollUtil.isEmpty(tupleList)) {
            return new ArrayList<>();
        }
        List<Map<String, Object>> result = new ArrayList<>();
        for (Tuple tuple : tupleList) {
            Map<String, Object> rowData = new HashMap<>();
            for (Path<?> path : paths) {
                rowData.put(path.getMetadata().getName(), tuple.get(path));
            }
            result.add(rowData);
        }
        return result;
    }

}
