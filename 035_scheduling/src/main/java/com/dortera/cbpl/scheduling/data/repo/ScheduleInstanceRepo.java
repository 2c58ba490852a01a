/*
 * Spring Data repository for schedule instances keyed by Long id, adding Querydsl predicate
 * lookups to the standard CRUD and paging methods.
 */
package com.dortera.cbpl.scheduling.data.repo;

import com.dortera.cbpl.scheduling.data.entity.ScheduleInstanceDO;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.querydsl.QuerydslPredicateExecutor;

public interface ScheduleInstanceRepo extends JpaRepository<ScheduleInstanceDO, Long>, QuerydslPredicateExecutor<ScheduleInstanceDO> {

}
