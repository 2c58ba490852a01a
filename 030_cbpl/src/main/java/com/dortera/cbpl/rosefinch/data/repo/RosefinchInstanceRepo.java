package com.dortera.cbpl.rosefinch.data.repo;

import com.dortera.cbpl.rosefinch.data.entity.RosefinchInstanceDO;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.querydsl.QuerydslPredicateExecutor;

/**
 * <p>
 * 任务实例表 Repository层。
 * </p>
 *
 */
public interface RosefinchInstanceRepo extends JpaRepository<RosefinchInstanceDO, Long>, QuerydslPredicateExecutor<RosefinchInstanceDO> {

}
