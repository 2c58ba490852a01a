/*
 * Spring Data repository for MockConfigDO keyed by Long id, adding Querydsl predicate lookups to
 * standard CRUD.
 */
package com.dortera.cbpl.mock.repo;

import com.dortera.cbpl.mock.entity.MockConfigDO;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.querydsl.QuerydslPredicateExecutor;

public interface MockConfigRepo extends JpaRepository<MockConfigDO, Long>, QuerydslPredicateExecutor<MockConfigDO> {
}
