/*
 * Spring component holding a shared JPAQueryFactory, ready for hand-written Querydsl queries on
 * detail rows.
 */
package com.dortera.cbpl.rosefinch.repo;

import com.querydsl.jpa.impl.JPAQueryFactory;

import org.springframework.stereotype.Component;

@Component
public class RosefinchDetailRepoProc {

    private final JPAQueryFactory jpaQueryFactory;

    public RosefinchDetailRepoProc(JPAQueryFactory jpaQueryFactory) {
        this.jpaQueryFactory = jpaQueryFactory;
    }
}
