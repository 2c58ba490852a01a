/*
 * Spring Data JPA repository for device rows with Querydsl predicate support, plus a derived
 * lookup by device id.
 */
package com.dortera.cbpl.unionpay.shoupay.data.repo;

import com.dortera.cbpl.unionpay.shoupay.data.entity.ShouPayDeviceDO;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.querydsl.QuerydslPredicateExecutor;

public interface ShouPayDeviceRepo extends JpaRepository<ShouPayDeviceDO, Long>, QuerydslPredicateExecutor<ShouPayDeviceDO> {

    /**
     * Matches on the deviceId column rather than the primary key, and returns an empty Optional
     * when no row matches.
     */
    Optional<ShouPayDeviceDO> findByDeviceId(String deviceId);
}
