package com.dortera.cbpl.web.quick.repo;

import com.dortera.cbpl.web.quick.entity.SysQuickEntryDO;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.querydsl.QuerydslPredicateExecutor;
import org.springframework.stereotype.Repository;

/**
 * 快捷入口表(SysQuickEntry)表数据库访问层
 *
 */
@Repository
public interface SysQuickEntryRepo extends JpaRepository<SysQuickEntryDO, Long>, QuerydslPredicateExecutor<SysQuickEntryDO> {

    /**
     * 查询当前用户的数据
     *
     * @param createUserId 用户ID
     * @return SysQuickEntryDO
     */
    Optional<SysQuickEntryDO> findByCreateUserId(Long createUserId);
}
