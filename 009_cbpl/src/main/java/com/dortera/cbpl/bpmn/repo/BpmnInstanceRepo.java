package com.dortera.cbpl.bpmn.repo;

import com.dortera.cbpl.bpmn.entity.BpmnInstanceDO;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.querydsl.QuerydslPredicateExecutor;

/**
 * 审批记录 Repository接口
 *
 */
public interface BpmnInstanceRepo extends JpaRepository<BpmnInstanceDO, Long>, QuerydslPredicateExecutor<BpmnInstanceDO> {
}
