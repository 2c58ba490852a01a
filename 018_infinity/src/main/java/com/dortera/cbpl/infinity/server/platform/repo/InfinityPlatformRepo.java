/*
 * Gives platform records, keyed by Long ids, the inherited JPA CRUD and Querydsl predicate
 * queries; it declares no methods of its own.
 */
package com.dortera.cbpl.infinity.server.platform.repo;

import com.dortera.cbpl.infinity.server.platform.entity.InfinityPlatformDO;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.querydsl.QuerydslPredicateExecutor;

public interface InfinityPlatformRepo extends JpaRepository<InfinityPlatformDO, Long>, QuerydslPredicateExecutor<InfinityPlatformDO> {
}
