package com.dortera.cbpl.online.data.repo;

import com.dortera.cbpl.online.data.entity.OnlineSnapshotDO;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.querydsl.QuerydslPredicateExecutor;

/**
 * <p>
 * 在线人数统计-快照
 * </p>
 */
public interface OnlineSnapshotRepo extends JpaRepository<OnlineSnapshotDO, Long>,
    QuerydslPredicateExecutor<OnlineSnapshotDO> {


}
