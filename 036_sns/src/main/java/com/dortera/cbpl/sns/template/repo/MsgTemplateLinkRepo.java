/*
 * Spring Data repository for template link records, giving CRUD by Long id and Querydsl predicate
 * queries.
 */
package com.dortera.cbpl.sns.template.repo;

import com.dortera.cbpl.sns.template.entity.MsgTemplateLinkDO;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.querydsl.QuerydslPredicateExecutor;

public interface MsgTemplateLinkRepo extends JpaRepository<MsgTemplateLinkDO, Long>,
  QuerydslPredicateExecutor<MsgTemplateLinkDO> {


}
