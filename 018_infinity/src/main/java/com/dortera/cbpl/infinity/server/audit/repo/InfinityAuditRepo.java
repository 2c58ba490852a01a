/*
 * Spring Data repository for audit records keyed by Long ids, with JPA CRUD, Querydsl predicate
 * queries and lookup by router code.
 */
package com.dortera.cbpl.infinity.server.audit.repo;

import com.dortera.cbpl.infinity.server.audit.entity.InfinityAuditDO;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.querydsl.QuerydslPredicateExecutor;
import org.springframework.stereotype.Repository;

@Repository
public interface InfinityAuditRepo extends JpaRepository<InfinityAuditDO, Long>, QuerydslPredicateExecutor<InfinityAuditDO> {
    /**
     * Returns null when no row matches; Spring Data throws if several rows share the code.
     */
    InfinityAuditDO findByRouterCode(String routerCode);
}
