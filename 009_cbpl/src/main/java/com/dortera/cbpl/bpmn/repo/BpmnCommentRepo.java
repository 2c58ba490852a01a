package com.dortera.cbpl.bpmn.repo;

import com.dortera.cbpl.bpmn.entity.BpmnCommentDO;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.querydsl.QuerydslPredicateExecutor;

/**
 * 审批批注 Repository接口
 *
 */
public interface BpmnCommentRepo extends JpaRepository<BpmnCommentDO, Long>, QuerydslPredicateExecutor<BpmnCommentDO> {
}
