/*
 * Spring Data repository for WebsiteDO offering CRUD, Querydsl predicate queries and a derived
 * lookup by delete flag.
 */
package com.dortera.cbpl.web.website.repo;

import com.dortera.cbpl.web.website.entity.WebsiteDO;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.querydsl.QuerydslPredicateExecutor;

public interface WebsiteRepo extends JpaRepository<WebsiteDO, Long>, QuerydslPredicateExecutor<WebsiteDO> {

    List<WebsiteDO> findByDeleteFlag(int deleteFlag);
}
