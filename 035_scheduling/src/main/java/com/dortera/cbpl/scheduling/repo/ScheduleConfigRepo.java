/*
 * Spring Data repository giving CRUD on ScheduleConfigDO by Long id, plus Querydsl predicate
 * lookups through QuerydslPredicateExecutor.
 */
package com.dortera.cbpl.scheduling.repo;

import com.dortera.cbpl.scheduling.entity.ScheduleConfigDO;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.querydsl.QuerydslPredicateExecutor;

public interface ScheduleConfigRepo extends JpaRepository<ScheduleConfigDO, Long>, QuerydslPredicateExecutor<ScheduleConfigDO> {


}
