package com.dortera.cbpl.bpmn.data.repo;

import com.dortera.cbpl.bpmn.data.entity.TaskDefineDO;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.querydsl.QuerydslPredicateExecutor;

/**
 * bpm任务定义 repo
 */
public interface TaskDefineRepo extends JpaRepository<TaskDefineDO, Long>,
    QuerydslPredicateExecutor<TaskDefineDO> {

}
