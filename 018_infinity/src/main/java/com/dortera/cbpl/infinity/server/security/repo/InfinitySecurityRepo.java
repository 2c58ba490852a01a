/*
 * Spring Data repository for InfinitySecurityDO records keyed by a Long id, giving standard JPA
 * CRUD and paging plus Querydsl predicate queries.
 */
package com.dortera.cbpl.infinity.server.security.repo;

import com.dortera.cbpl.infinity.server.security.entity.InfinitySecurityDO;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.querydsl.QuerydslPredicateExecutor;

public interface InfinitySecurityRepo extends JpaRepository<InfinitySecurityDO, Long>,
    QuerydslPredicateExecutor<InfinitySecurityDO> {
}
