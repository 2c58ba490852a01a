/*
 * Spring Data JPA repository for api definition entities keyed by Long id, with Querydsl predicate
 * queries and an optional lookup by api code.
 */
package com.dortera.cbpl.infinity.server.api.repo;

import com.dortera.cbpl.infinity.server.api.entity.InfinityApiDO;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.querydsl.QuerydslPredicateExecutor;

/**
 * 资产接口数据持久层
 *
 */
public interface InfinityApiRepo extends JpaRepository<InfinityApiDO, Long>, QuerydslPredicateExecutor<InfinityApiDO> {

    Optional<InfinityApiDO> findByApiCode(String apiCode);
}
