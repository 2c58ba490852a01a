/*
 * Spring Data repository giving CRUD on ScheduleInstanceDO by Long id, plus Querydsl predicate
 * lookups through QuerydslPredicateExecutor.
 */
package com.dortera.cbpl.scheduling.repo;

import com.dortera.cbpl.scheduling.entity.ScheduleInstanceDO;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.querydsl.QuerydslPredicateExecutor;

public interface ScheduleInstanceRepo extends JpaRepository<ScheduleInstanceDO, Long>, QuerydslPredicateExecutor<ScheduleInstanceDO> {


}
