package com.dortera.cbpl.bpmn.repo;

import com.dortera.cbpl.bpmn.entity.BpmnCfgDO;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.querydsl.QuerydslPredicateExecutor;
import org.springframework.transaction.annotation.Transactional;

/**
 * 审批配置 Repository接口
 *
 */
public interface BpmnCfgRepo extends JpaRepository<BpmnCfgDO, Long>, QuerydslPredicateExecutor<BpmnCfgDO> {

    /**
     * 根据业务标识查询
     * @param moduleKey 业务标识
     * @return Optional<BpmnCfgDO>
     */
    Optional<BpmnCfgDO> findByModuleKey(String moduleKey);

    /**
     * 删除
     * @param id id
     * @param deleteFlag 删除标识
     * @return Integer
     */
    @Transactional
    @Modifying
    @Query(value = "update cbpl_bpmn_config set delete_flag = ?2 where id = ?1", nativeQuery = true)
    Integer updateDeleteFlag(Long id, Integer deleteFlag);
}
