/*
 * Spring Data repository for message templates, giving CRUD by Long id, Querydsl predicate queries
 * and one lookup by code and type.
 */
package com.dortera.cbpl.sns.template.repo;

import com.dortera.cbpl.sns.template.entity.MsgTemplateDO;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.querydsl.QuerydslPredicateExecutor;

public interface MsgTemplateRepo extends JpaRepository<MsgTemplateDO, Long>,
  QuerydslPredicateExecutor<MsgTemplateDO> {


  /**
   * Derived query that must match both columns; a single-entity return like this yields null when
   * no row matches.
   */
  MsgTemplateDO findByTmplCodeAndTmplType(String tmplCode, String tmplType);

}
