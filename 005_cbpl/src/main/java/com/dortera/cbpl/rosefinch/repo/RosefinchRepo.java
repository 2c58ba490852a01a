/*
 * Spring Data repository giving CRUD and Querydsl predicate queries over batch header logs by Long
 * id.
 */
package com.dortera.cbpl.rosefinch.repo;

import com.dortera.cbpl.rosefinch.entity.RosefinchLogDO;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.querydsl.QuerydslPredicateExecutor;

public interface RosefinchRepo extends JpaRepository<RosefinchLogDO, Long>,
        QuerydslPredicateExecutor<RosefinchLogDO> {

}
