/*
 * Spring Data repository for WebsitePictureDO entities with Long ids, offering inherited CRUD,
 * paging and QueryDSL predicate queries.
 */
package com.dortera.cbpl.web.picture.repo;

import com.dortera.cbpl.web.picture.entity.WebsitePictureDO;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.querydsl.QuerydslPredicateExecutor;
import org.springframework.stereotype.Repository;

@Repository
public interface PictureRepo
        extends JpaRepository<WebsitePictureDO, Long>, QuerydslPredicateExecutor<WebsitePictureDO> {
}
