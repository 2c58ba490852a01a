/*
 * Spring Data JPA repository for templates, keyed by Long id, with Querydsl predicate queries and
 * a lookup by template code.
 */
package com.dortera.cbpl.data.etl.transform.template.repo;

import com.dortera.cbpl.data.etl.transform.template.entity.TransformTemplateDO;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.querydsl.QuerydslPredicateExecutor;

/**
 * 模板数据 模板消息模板
 */
public interface TransformTemplateRepo extends JpaRepository<TransformTemplateDO, Long>, QuerydslPredicateExecutor<TransformTemplateDO> {

    /**
     * Derived query on templateCode; an empty Optional means no match. More than one match makes
     * Spring Data fail.
     */
    Optional<TransformTemplateDO> findByTemplateCode(String templateCode);
}
