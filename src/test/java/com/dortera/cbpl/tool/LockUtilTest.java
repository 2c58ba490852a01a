/*
 * Exercises LockUtil.executeByLock and schedulerByLock with a key held by another thread or by a
 * Redis lock taken outside LockUtil. holdOnAnotherThread takes the lock on a pool thread and keeps
 * it inside the critical section until the returned latch is counted down. While it holds, a test
 * can check what a second caller does. Keys carry a random UUID so runs don't collide, and each
 * test ends by checking that the Redis lock is no longer held.
 */
package com.dortera.cbpl.tool;

import cn.hutool.core.util.IdUtil;

import com.dortera.cbpl.tool.core.exceptions.PhoenixException;
import com.dortera.cbpl.tool.core.util.LockUtil;

import java.time.Duration;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;
import org.redisson.api.RLock;
import org.redisson.api.RedissonClient;
import org.springframework.beans.factory.annotation.Autowired;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * LockUtil: the local lock and the Redisson lock on the Redis server.
 */
class LockUtilTest extends ToolTestBase {

    @Autowired
    private RedissonClient redissonClient;

    /**
     * Holds the lock of the key on another thread until released.
     */
    private CountDownLatch holdOnAnotherThread(String key, CompletableFuture<String>[] holder) throws Exception {
        // held signals that the body is running, meaning the lock was acquired. release lets the
        // body return and free the lock.
        CountDownLatch held = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        holder[0] = CompletableFuture.supplyAsync(() -> LockUtil.executeByLock(key, () -> {
            held.countDown();
            try {
                // The wait is capped at 20 s so a failing test cannot keep the pool thread blocked
                // indefinitely.
                release.await(20, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag that await cleared.
                Thread.currentThread().interrupt();
            }
            return "first";
        }, Duration.ofSeconds(5)));
        // Returns only once the other thread is inside the lock, so the caller's later attempts
        // always find the key taken. It fails if that hasn't happened within 10 s.
        assertThat(held.await(10, TimeUnit.SECONDS)).isTrue();
        return release;
    }

    @Test
    void aSecondHolderWaitsForTheLockAndFailsWhenItTimesOut() throws Exception {
        String key = "cbpl:test:lock:" + IdUtil.fastSimpleUUID();
        @SuppressWarnings("unchecked")
        CompletableFuture<String>[] holder = new CompletableFuture[1];
        CountDownLatch release = holdOnAnotherThread(key, holder);

        // With the key held and only a 1 s wait, the call throws PhoenixException carrying the
        // given "busy" text as its message.
        assertThatThrownBy(() -> LockUtil.executeByLock(key, () -> "second", Duration.ofSeconds(1), "busy"))
                .isInstanceOf(PhoenixException.class).hasMessage("busy");

        // This waiter gets 10 s. Still being unfinished after 500 ms shows it is blocked rather
        // than failed, and it gets the lock only after the holder is released.
        CompletableFuture<String> waiting = CompletableFuture.supplyAsync(
                () -> LockUtil.executeByLock(key, () -> "second", Duration.ofSeconds(10)));
        Thread.sleep(500);
        assertThat(waiting).isNotDone();
        release.countDown();
        assertThat(holder[0].get(10, TimeUnit.SECONDS)).isEqualTo("first");
        assertThat(waiting.get(15, TimeUnit.SECONDS)).isEqualTo("second");
        // The Redis lock being free after both callers finish shows the distributed lock was
        // released too, not only a local one.
        assertThat(redissonClient.getLock(key).isLocked()).isFalse();
    }

    @Test
    void aLockHeldInRedisByAnotherNodeStopsTheHolder() throws Exception {
        String key = "cbpl:test:lock:" + IdUtil.fastSimpleUUID();
        RLock remote = redissonClient.getLock(key);
        // The lock is taken on another thread, so Redisson records a different owner than this
        // test thread, as it would for a lock held by another node.
        CompletableFuture.runAsync(remote::lock).get(5, TimeUnit.SECONDS);
        try {
            assertThatThrownBy(() -> LockUtil.executeByLock(key, () -> "x", Duration.ofSeconds(1)))
                    .isInstanceOf(PhoenixException.class).hasMessageContaining(key);

            AtomicInteger runs = new AtomicInteger();
            // With the key held, the scheduled task is skipped without throwing. runs stays 0 and
            // no exception reaches the test.
            LockUtil.schedulerByLock(key, runs::incrementAndGet);
            assertThat(runs).hasValue(0);
        } finally {
            // forceUnlock releases the lock whatever its owning thread, which is needed because
            // the thread that locked it is not this one.
            remote.forceUnlock();
        }
        AtomicInteger runs = new AtomicInteger();
        // Once the key is free, the task runs exactly once and leaves no lock behind.
        LockUtil.schedulerByLock(key, runs::incrementAndGet);
        assertThat(runs).hasValue(1);
        assertThat(remote.isLocked()).isFalse();
    }
}
