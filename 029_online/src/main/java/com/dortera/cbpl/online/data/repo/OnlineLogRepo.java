package com.dortera.cbpl.online.data.repo;

import com.dortera.cbpl.online.data.entity.OnlineLogDO;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.querydsl.QuerydslPredicateExecutor;

/**
 * <p>
 * 在线人数统计
 * </p>
 */
public interface OnlineLogRepo extends JpaRepository<OnlineLogDO, Long>,
    QuerydslPredicateExecutor<OnlineLogDO> {


}
