/*
 * Declares the operations on scheduled-task configurations: querying, saving, status and
 * delete-flag changes, deletion, one-off execution, cron previews, listing task codes and removing
 * execution instances. ScheduleConfigServiceImpl below implements it, pairing each change to a
 * stored configuration with a matching trigger change in the registrar when one is present.
 */
package com.dortera.cbpl.scheduling.service;

import com.dortera.cbpl.scheduling.domain.ScheduledTask;
import com.dortera.cbpl.scheduling.vo.param.ScheduleConfigPagingParamVO;
import com.dortera.cbpl.scheduling.vo.param.ScheduleConfigQueryParamVO;
import com.dortera.cbpl.scheduling.vo.param.ScheduleConfigSaveParamVO;
import com.dortera.cbpl.scheduling.vo.param.ScheduleInstanceDeleteParamVO;
import com.dortera.cbpl.scheduling.vo.resp.ScheduleConfigDetailVO;
import com.dortera.cbpl.scheduling.vo.resp.ScheduleConfigPagingVO;
import com.dortera.cbpl.tool.db.PagingVO;

import java.util.List;
import java.util.Set;

/**
 * ScheduleConfig 服务层
 */
public interface ScheduleConfigService {

    PagingVO<ScheduleConfigPagingVO> scheduleConfigPageBy(ScheduleConfigPagingParamVO query);

    List<ScheduledTask> scheduleConfigByParam(ScheduleConfigQueryParamVO query);

    ScheduleConfigDetailVO scheduleConfigById(Long id);

    Long save(ScheduleConfigSaveParamVO saveParamVO);

    void updateStatus(Long id, String status);

    long updateDeleteFlag(List<Long> ids);

    void delete(List<Long> ids);

    Long execute(Long taskId);

    List<String> preview(Long id);

    Set<String> taskCodes();

    /**
     * source is a free-text label that the implementation only writes to the debug log.
     */
    long deleteInstance(ScheduleInstanceDeleteParamVO deleteInstanceVO, String source);

    List<String> strategyPreview();
}
