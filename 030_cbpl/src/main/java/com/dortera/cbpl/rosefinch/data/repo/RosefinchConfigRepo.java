/*
 * Spring Data repository for task config rows, with CRUD, Querydsl predicate queries and lookup by
 * task code.
 */
package com.dortera.cbpl.rosefinch.data.repo;

import com.dortera.cbpl.rosefinch.data.entity.RosefinchConfigDO;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.querydsl.QuerydslPredicateExecutor;

/**
 * <p>
 * 任务配置表 Repository层。
 * </p>
 *
 */
public interface RosefinchConfigRepo extends JpaRepository<RosefinchConfigDO, Long>, QuerydslPredicateExecutor<RosefinchConfigDO> {

    /**
     * Spring Data derives this query from the method name and returns empty when no row has the
     * code.
     */
    Optional<RosefinchConfigDO> findByTaskCode(String taskCode);
}
