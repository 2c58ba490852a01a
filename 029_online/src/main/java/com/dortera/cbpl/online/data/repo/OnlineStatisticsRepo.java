package com.dortera.cbpl.online.data.repo;

import com.dortera.cbpl.online.data.entity.OnlineStatisticsDO;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.querydsl.QuerydslPredicateExecutor;

/**
 * <p>
 * 在线用户统计
 * </p>
 */
public interface OnlineStatisticsRepo extends JpaRepository<OnlineStatisticsDO, Long>,
    QuerydslPredicateExecutor<OnlineStatisticsDO> {


}
