/*
 * Listener over schedule configuration details, where supports tests a configuration, and active
 * and inactive each receive the same detail type.
 */
package com.dortera.cbpl.scheduling.spi;

import com.dortera.cbpl.scheduling.data.vo.resp.ScheduleConfigDetailVO;

/**
 * @description 作业注册/取消注册监听器
 */

public interface SchedulingStatusListener {

    boolean supports(ScheduleConfigDetailVO scheduleConfig);

    void active(ScheduleConfigDetailVO scheduleConfig);

    void inactive(ScheduleConfigDetailVO scheduleConfig);

}
