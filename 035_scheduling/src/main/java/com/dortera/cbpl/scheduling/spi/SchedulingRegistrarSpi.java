package com.dortera.cbpl.scheduling.spi;

import com.dortera.cbpl.scheduling.data.vo.param.ScheduleConfigSaveParamVO;
import com.dortera.cbpl.unicom.adapter.SpecifyAdapter;
import com.dortera.cbpl.unicom.annotation.Unicom;

/**
 * 注册定时任务的信息
 *
 */
@Unicom(adapter = SpecifyAdapter.class)
public interface SchedulingRegistrarSpi {
    /**
     * 是否自动进行注册
     *
     * @return boolean
     */
    boolean autoRegister();

    /**
     * 任务参数
     *
     * @return ScheduleConfigSaveParamVO
     */
    ScheduleConfigSaveParamVO registerTask();
}
