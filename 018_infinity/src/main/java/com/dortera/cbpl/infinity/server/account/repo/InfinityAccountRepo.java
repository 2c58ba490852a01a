package com.dortera.cbpl.infinity.server.account.repo;

import com.dortera.cbpl.infinity.server.account.entity.InfinityAccountDO;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.querydsl.QuerydslPredicateExecutor;

/**
 * 对外提供接口的认证账号(SysInfinityAccount)表数据库访问层
 */
public interface InfinityAccountRepo
    extends JpaRepository<InfinityAccountDO, Long>,
            QuerydslPredicateExecutor<InfinityAccountDO> {

}
