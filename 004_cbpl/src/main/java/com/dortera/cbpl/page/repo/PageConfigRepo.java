package com.dortera.cbpl.page.repo;

import com.dortera.cbpl.page.entity.PageConfigDO;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.querydsl.QuerydslPredicateExecutor;

/**
 * 界面配置Repo
 * class: PageConfigRepo
 **/
public interface PageConfigRepo extends JpaRepository<PageConfigDO, Long> , QuerydslPredicateExecutor<PageConfigDO>  {

}
