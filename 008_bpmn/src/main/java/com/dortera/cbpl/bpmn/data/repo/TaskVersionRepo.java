package com.dortera.cbpl.bpmn.data.repo;

import com.dortera.cbpl.bpmn.data.entity.TaskVersionDO;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.querydsl.QuerydslPredicateExecutor;

/**
 * bpm任务版本 repo
 */
public interface TaskVersionRepo extends JpaRepository<TaskVersionDO, Long>,
    QuerydslPredicateExecutor<TaskVersionDO> {

}
