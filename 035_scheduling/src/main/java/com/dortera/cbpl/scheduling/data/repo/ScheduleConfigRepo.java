package com.dortera.cbpl.scheduling.data.repo;

import com.dortera.cbpl.scheduling.data.entity.ScheduleConfigDO;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.querydsl.QuerydslPredicateExecutor;

/**
 * <p>
 *  定时任务调度配置 数据操作接口
 * 
 */
public interface ScheduleConfigRepo extends JpaRepository<ScheduleConfigDO, Long>, QuerydslPredicateExecutor<ScheduleConfigDO> {

}
