/*
 * Spring component that takes a Querydsl JPAQueryFactory through its constructor and keeps it in a
 * final field; it declares no query methods.
 */
package com.dortera.cbpl.bpmn.repo;

import com.querydsl.jpa.impl.JPAQueryFactory;

import org.springframework.stereotype.Component;

/**
 * 审批批注 Repository
 */
@Component
public class BpmnCommentRepoProc {

    private final JPAQueryFactory jpaQueryFactory;

    public BpmnCommentRepoProc(final JPAQueryFactory jpaQueryFactory) {
        this.jpaQueryFactory = jpaQueryFactory;
    }
}
