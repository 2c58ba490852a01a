package com.dortera.cbpl.scheduling.data.service;

import com.dortera.cbpl.scheduling.data.vo.param.ScheduleConfigPagingParamVO;
import com.dortera.cbpl.scheduling.data.vo.param.ScheduleConfigQueryParamVO;
import com.dortera.cbpl.scheduling.data.vo.param.ScheduleConfigSaveParamVO;
import com.dortera.cbpl.scheduling.data.vo.param.ScheduleInstanceDeleteParamVO;
import com.dortera.cbpl.scheduling.data.vo.resp.ScheduleConfigDetailVO;
import com.dortera.cbpl.scheduling.data.vo.resp.ScheduleConfigPagingVO;
import com.dortera.cbpl.scheduling.registrar.domain.ScheduledTask;
import com.dortera.cbpl.tool.db.PagingVO;

import java.util.List;
import java.util.Set;

/**
 * <p>
 *  定时任务调度配置 服务类
 * 
 */
public interface ScheduleConfigService {

    /**
     * 分页查询定时任务列表
     * @param query 查询参数
     * @return 定时任务分页对象
     */
    PagingVO<ScheduleConfigPagingVO> scheduleConfigPageBy(final ScheduleConfigPagingParamVO query);

    /**
     * 条件查询定时任务列表
     * @param query 查询参数
     * @return 定时任务列表
     */
    List<ScheduledTask> scheduleConfigByParam(final ScheduleConfigQueryParamVO query);

    /**
     * 根据Id查询定时任务详情
     * @param id 定时任务Id
     * @return 定时任务详情
     */
    ScheduleConfigDetailVO scheduleConfigById(final Long id);

    /**
     * 保存定时任务配置
     * @param saveParam 定时任务参数
     * @return 返回定时任务id
     */
    Long save(final ScheduleConfigSaveParamVO saveParam);

    /**
     * 开启任务
     * @param id 定时任务Id
     */
    void active(final Long id);

    /**
     * 关闭任务
     * @param id 定时任务Id
     */
    void inactive(final Long id);

    /**
     * 删除调度配置任务
     * @param ids id列表
     */
    void delete(final List<Long> ids);

    /**
     * 立即执行一次任务
     * @param taskId 任务id
     */
    void execute(final Long taskId);

    /**
     * 时间预览
     * @param taskId 任务id
     */
    List<String> preview(final Long taskId);

    /**
     * 查询任务编码列表
     * @return 任务编码列表
     */
    Set<String> taskCodes();

    /**
     * 立即停止定时任务
     * @param taskCode 任务编码
     * @return 任务停止结果
     */
    boolean stopImmediately(final String taskCode);

    /**
     * 删除任务实例
     * @param param  删除条件
     * @param source 删除来源
     * @return 删除的实例数
     */
    long deleteInstance(final ScheduleInstanceDeleteParamVO param, final String source);
}
