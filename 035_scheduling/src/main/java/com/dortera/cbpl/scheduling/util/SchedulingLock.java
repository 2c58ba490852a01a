/*
 * Runs a task under a ShedLock lock so that only one holder at a time executes a given task key.
 * The LockProvider is taken from the Spring context on first use, and it and the executor that
 * wraps it are cached in static fields. The executor runs the runnable only when it acquires the
 * named lock.
 */
package com.dortera.cbpl.scheduling.util;

import cn.hutool.extra.spring.SpringUtil;

import com.dortera.cbpl.scheduling.config.SchedulingProperties;

import java.time.Duration;
import java.time.Instant;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import net.javacrumbs.shedlock.core.DefaultLockingTaskExecutor;
import net.javacrumbs.shedlock.core.LockConfiguration;
import net.javacrumbs.shedlock.core.LockProvider;
import net.javacrumbs.shedlock.core.LockingTaskExecutor;

/**
 * 加锁执行定时任务
 *
 */
public class SchedulingLock {

    private static LockProvider lockProvider;
    private static LockingTaskExecutor lockingTaskExecutor;

    private static LockProvider getLockProvider() {
        if (lockProvider == null) {
            lockProvider = SpringUtil.getBean(LockProvider.class);
        }
        return lockProvider;
    }

    private static LockingTaskExecutor getTaskExecutor() {
        if (lockingTaskExecutor == null) {
            lockingTaskExecutor = new DefaultLockingTaskExecutor(getLockProvider());
        }
        return lockingTaskExecutor;
    }

    /**
     * 加锁执行
     *
     * @param taskKey  任务标识
     * @param executor 执行器
     */
    public static void schedulerWithLock(@NotBlank String taskKey, @NotNull Runnable executor) {
        // Both durations are in seconds. lockAtMostFor limits how long the lock can outlive a
        // crashed holder. lockAtLeastFor keeps the lock held after a quick run, so other nodes
        // skip the same slot.
        Duration lockAtMostFor = Duration.ofSeconds(SchedulingProperties.SCHEDULE_LOCK_AT_MOST_FOR);
        Duration lockAtLeastFor = Duration.ofSeconds(SchedulingProperties.SCHEDULE_LOCK_AT_LEAST_FOR);
        getTaskExecutor()
                .executeWithLock(executor, new LockConfiguration(Instant.now(), taskKey, lockAtMostFor, lockAtLeastFor));
    }
}
