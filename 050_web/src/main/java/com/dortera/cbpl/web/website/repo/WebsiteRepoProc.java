/*
 * Spring component that holds a JPAQueryFactory and the static QWebsiteDO alias, for hand-built
 * Querydsl queries on site configuration.
 */
package com.dortera.cbpl.web.website.repo;

import com.dortera.cbpl.web.website.entity.QWebsiteDO;
import com.querydsl.jpa.impl.JPAQueryFactory;

import org.springframework.stereotype.Component;

@Component
public class WebsiteRepoProc {
    private final JPAQueryFactory jpaQueryFactory;

    public WebsiteRepoProc(final JPAQueryFactory jpaQueryFactory) {
        this.jpaQueryFactory = jpaQueryFactory;
    }

    private static final QWebsiteDO websiteDO = QWebsiteDO.websiteDO;
}
