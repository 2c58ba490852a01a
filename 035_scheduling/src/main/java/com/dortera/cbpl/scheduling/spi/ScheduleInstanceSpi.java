package com.dortera.cbpl.scheduling.spi;

import com.dortera.cbpl.scheduling.vo.resp.ScheduleConfigPagingVO;

import java.util.List;

/**
 * 任务实例业务补充接口
 */
public interface ScheduleInstanceSpi {

    /**
     * 任务实例补充业务信息
     */
    void instanceWrap(List<ScheduleConfigPagingVO> scheduleConfigs);

}
