/*
 * Spring Data JPA repository for vendor rows keyed by a Long id, with Querydsl predicate queries
 * and no custom finders.
 */
package com.dortera.cbpl.unionpay.shoupay.data.repo;

import com.dortera.cbpl.unionpay.shoupay.data.entity.ShouPayVendorDO;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.querydsl.QuerydslPredicateExecutor;

public interface ShouPayVendorRepo extends JpaRepository<ShouPayVendorDO, Long>, QuerydslPredicateExecutor<ShouPayVendorDO> {
}
