/*
 * Extension point for contributing QueryDSL predicates to a query built from the given path
 * builder.
 */
package com.dortera.cbpl.multilingual.spi;

import com.dortera.cbpl.unicom.adapter.SpecifyAdapter;
import com.dortera.cbpl.unicom.annotation.Unicom;
import com.querydsl.core.types.Predicate;
import com.querydsl.core.types.dsl.PathBuilder;

import java.util.List;

@Unicom(adapter = SpecifyAdapter.class)
public interface MultilingualPredicateSpi {
    /**
     * Nothing is returned, so predicates go into the passed list.
     */
    void queryBuilder(PathBuilder<?> pathBuilder, List<Predicate> builder);
}
