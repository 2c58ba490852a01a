/*
 * Registers the stored schedules in the background once the scheduler is ready. afterPropertiesSet
 * starts a thread that polls every 100 ms until the registrar reports its scheduler set and, when
 * present, ScheduleInitializeSpi reports completion. Then, if auto-registration is on, the thread
 * adds every ACTIVE stored task to the registrar and saves configs from auto-registering
 * SchedulingRegistrarSpi subtypes whose codes are not yet scheduled. The work runs once without
 * tenants, otherwise through TenantSpiUtil.byTenants.
 */
package com.dortera.cbpl.scheduling.registrar;

import com.dortera.cbpl.common.constant.ActiveStatus;
import com.dortera.cbpl.rosefinch.util.RosefinchUtil;
import com.dortera.cbpl.scheduling.config.SchedulingProperties;
import com.dortera.cbpl.scheduling.data.service.ScheduleConfigService;
import com.dortera.cbpl.scheduling.data.vo.param.ScheduleConfigQueryParamVO;
import com.dortera.cbpl.scheduling.data.vo.param.ScheduleConfigSaveParamVO;
import com.dortera.cbpl.scheduling.registrar.domain.ScheduledTask;
import com.dortera.cbpl.scheduling.spi.ScheduleInitializeSpi;
import com.dortera.cbpl.scheduling.spi.SchedulingRegistrarSpi;
import com.dortera.cbpl.tool.core.exceptions.ExceptionUtils;
import com.dortera.cbpl.tool.core.util.ReflectUtils;
import com.dortera.cbpl.tool.tenant.TenantSpiUtil;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * schedule initialize
 */
public class ScheduleInitialize implements InitializingBean {

    private static final Logger logger = LoggerFactory.getLogger(ScheduleInitialize.class);

    // 定时任务初始化后续SPI
    @Autowired(required = false)
    private ScheduleInitializeSpi scheduleInitializeSpi;

    @Resource
    private ScheduleConfigService scheduleConfigService;

    private final DefaultSchedulingRegistrar schedulingRegistrar;

    @Override
    public void afterPropertiesSet() {
        // afterPropertiesSet returns at once; the waits and registration run on this thread, and
        // any exception, including an interrupt during sleep, ends it with one error log.
        new Thread(() -> {
            try {
                // Waits for configureTasks, since addTriggerTask needs the stored registrar.
                while (!schedulingRegistrar.initializeCompleted()) {
                    Thread.sleep(100L);
                }
                // With no SPI bean injected this loop is skipped.
                while (scheduleInitializeSpi != null && !scheduleInitializeSpi.initializeCompleted()) {
                    Thread.sleep(100L);
                }
                // The flag is checked only after both waits, so with it off the thread still waits
                // before returning.
                if (!SchedulingProperties.SCHEDULE_AUTO_REGISTER) {
                    logger.warn("[SCHEDULE] schedule auto-register closed.");
                    return;
                }
                ScheduleConfigQueryParamVO query = new ScheduleConfigQueryParamVO();
                query.setStatus(ActiveStatus.ACTIVE.getCode());
                Runnable runnable = () -> {
                    // Only ACTIVE configs are loaded. Each task is guarded on its own so one failing
                    // task (duplicate code, bad cron) does not stop the others.
                    List<ScheduledTask> tasks = scheduleConfigService.scheduleConfigByParam(query);
                    tasks.forEach(task -> {
                        try {
                            schedulingRegistrar.addTriggerTask(task);
                        } catch (Exception e) {
                            logger.error("[SCHEDULE] schedule task register failed: {}", ExceptionUtils.formatException(e));
                        }
                    });
                    List<SchedulingRegistrarSpi> register = ReflectUtils.getSubTypesOf(SchedulingRegistrarSpi.class);
                    register.stream()
                            .filter(SchedulingRegistrarSpi::autoRegister)
                            .forEach(row -> {
                                try {
                                    ScheduleConfigSaveParamVO saveParam = row.registerTask();
                                    // Only the registrar's current map is checked, so a code
                                    // already added from the stored configs above is not saved
                                    // again; a failing SPI is logged and the rest continue.
                                    if (!schedulingRegistrar.hasTask(saveParam.getTaskCode())) {
                                        scheduleConfigService.save(saveParam);
                                    }
                                } catch (Exception e) {
                                    logger.error("[SCHEDULE] Schedule Registrar SPI failed: {}", ExceptionUtils.formatException(e));
                                }
                            });
                };
                // The same runnable, with the same query object, is used for the tenant-less run
                // or handed to TenantSpiUtil.byTenants.
                if (RosefinchUtil.noTenant()) {
                    runnable.run();
                    return;
                }
                TenantSpiUtil.byTenants(runnable);
            } catch (Exception e) {
                logger.error("[SCHEDULE] schedule initialize failed: {}", ExceptionUtils.formatException(e));
            }
        }).start();
    }

    public ScheduleInitialize(final DefaultSchedulingRegistrar schedulingRegistrar) {
        this.schedulingRegistrar = schedulingRegistrar;
    }
}
