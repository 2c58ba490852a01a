/*
 * Spring configuration that registers a Querydsl JPAQueryFactory bean built on the injected
 * EntityManager.
 */
package com.dortera.cbpl.cloudt.jpa.config;

import com.querydsl.jpa.impl.JPAQueryFactory;

import javax.persistence.EntityManager;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class PhoenixJpaAutoConfiguration {

  @Bean
  public JPAQueryFactory jpaQueryFactory(EntityManager em) {
    // Every query the factory creates runs through this EntityManager.
    return new JPAQueryFactory(em);
  }
}
