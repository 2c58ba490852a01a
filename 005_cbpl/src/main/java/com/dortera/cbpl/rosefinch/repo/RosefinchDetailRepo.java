/*
 * Spring Data repository giving CRUD and Querydsl predicate queries over detail rows keyed by Long
 * id.
 */
package com.dortera.cbpl.rosefinch.repo;

import com.dortera.cbpl.rosefinch.entity.RosefinchDetailDO;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.querydsl.QuerydslPredicateExecutor;

public interface RosefinchDetailRepo extends JpaRepository<RosefinchDetailDO, Long>,
        QuerydslPredicateExecutor<RosefinchDetailDO> {

}
