package com.dortera.cbpl.bpmn.data.repo;

import com.dortera.cbpl.bpmn.data.entity.TaskInstanceDO;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.querydsl.QuerydslPredicateExecutor;

/**
 * bpm任务实例 repo
 */
public interface TaskInstanceRepo extends JpaRepository<TaskInstanceDO, Long>,
    QuerydslPredicateExecutor<TaskInstanceDO> {

}
