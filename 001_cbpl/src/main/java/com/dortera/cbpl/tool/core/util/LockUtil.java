/*
 * Runs a task only while holding two locks for the same key: a ReentrantLock private to this JVM,
 * then a Redisson RLock shared through Redis, so the task runs in at most one thread across
 * processes using that Redis. The local lock is tried first, which keeps contending threads in the
 * same process from reaching Redis at all. schedulerByLock tries both locks without waiting and
 * just logs and skips when either is held; executeByLock waits up to a duration for each and
 * throws when it runs out. Local locks live in a shared map with a per-key user count, and each
 * acquireLocalLock call is paired with releaseLocalLock in a finally.
 */
package com.dortera.cbpl.tool.core.util;

import cn.hutool.core.text.CharSequenceUtil;

import com.dortera.cbpl.tool.core.exceptions.PhoenixException;
import com.dortera.cbpl.tool.extra.spring.SpringUtils;

import java.time.Duration;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Supplier;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import org.redisson.api.RLock;
import org.redisson.api.RedissonClient;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;

/**
 * 处理加锁的逻辑封装
 */
public class LockUtil {

    private static final Logger logger = LoggerFactory.getLogger(LockUtil.class);

    /**
     * Maps each key to the ReentrantLock that all concurrent callers with that key share; entries
     * are added and removed only through acquireLocalLock and releaseLocalLock.
     */
    private static final ConcurrentHashMap<String,Lock> LOCAL_LOCK = new ConcurrentHashMap<>(512);

    /**
     * Number of callers currently using each entry of LOCAL_LOCK; an entry is dropped when it
     * reaches zero.
     */
    private static final ConcurrentHashMap<String,Integer> LOCAL_LOCK_USERS = new ConcurrentHashMap<>(512);

    private LockUtil (){}

    /**
     * Looked up from the Spring context on first remote use and kept for later calls.
     */
    private static RedissonClient redissonClient;

    public static <T> T executeByLock(@NotBlank String lockKey, @NotNull Supplier<T> supplier){
        // A null duration makes the full overload wait up to ten minutes for each lock.
        return executeByLock(lockKey,supplier,null);
    }

    /**
     * 调度的定时任务进行加锁处理
     * @param taskCode 任务标识
     * @param executor 要处理的任务
     */
    public static <T> void schedulerByLock(@NotBlank String taskCode, @NotNull Runnable executor){
        Assert.hasText(taskCode,"锁的标识为空");
        // acquireLocalLock hands every concurrent caller with the same taskCode the same lock
        // instance.
        Lock lockLocal = acquireLocalLock(taskCode);
        RLock lockRemote = null;
        try {
            logger.info("尝试获取本地锁：{}",taskCode);
            // tryLock with no timeout returns at once, so a second caller with the same key logs a
            // warning and returns without running the task.
            if(lockLocal.tryLock()){
                //尝试获取本地锁成功就获取远程锁
                lockRemote = getRedissonClient().getLock(taskCode);
                logger.info("尝试获取远程锁：{}",taskCode);
                if(lockRemote.tryLock()){
                    executor.run();
                }else {
                    logger.warn("远程锁获取失败-{}：已有任务正在进行中",taskCode);
                }
            }else {
                //尝试获取本地锁不成功，就不获取远程锁（节省不必要的远程交互）
                logger.warn("本地锁获取失败-{}：已有任务正在进行中",taskCode);
            }
        }catch (Throwable e){
            logger.error("加锁的方法中出现异常：{}",taskCode,e);
            // Checked and unchecked throwables alike are wrapped in a new RuntimeException, so
            // callers see the original only as its cause.
            throw new RuntimeException(e);
        }finally {
            //如果获取本地锁不成功也会进入 finally 所以在这里需要判断是否有获取锁
            logger.info("释放本地锁：{}",taskCode); //本地锁的判断尽可能的简单，防止出现异常。
            try {
                // When tryLock failed, this thread does not hold the lock and ReentrantLock.unlock
                // throws IllegalMonitorStateException, which the catch logs; the shared-entry
                // release below still runs.
                lockLocal.unlock();
            }catch (Exception e){
                logger.error("本地锁释放异常：{}",taskCode,e);
            }
            releaseLocalLock(taskCode);

            // The remote lock is unlocked only when this thread holds it, so a skipped run leaves
            // another node's lock in place.
            if(lockRemote != null && lockRemote.isHeldByCurrentThread() && lockRemote.isLocked()){
                logger.info("释放远程锁：{}",taskCode);
                try{
                    lockRemote.unlock();
                }catch (Exception e){
                    logger.error("远程锁释放异常：{}",taskCode,e);
                }
            }
        }
    }

    /**
     * 调度的定时任务进行加锁处理
     * @param taskCode 任务标识
     * @param supplier 要处理的任务
     * @deprecated 0.1.17-SNAPSHOT 起不再支持这个方法。
     */
    @Deprecated(since = "0.1.17-SNAPSHOT", forRemoval = true)
    public static <T> T schedulerByLock(@NotBlank String taskCode, @NotNull Supplier<T> supplier, Duration duration){
        // The supplier's result is discarded and null is returned; duration is ignored.
        schedulerByLock(taskCode,supplier::get);
        return null;
    }
    /**
     * 调度的定时任务进行加锁处理
     * @param taskCode 任务标识
     * @param executor 要处理的任务
     * @param duration 获取锁的超时时间（已不再使用）
     * @param time  时间单位（已不再使用）
     * @deprecated 0.1.17-SNAPSHOT 起不再支持这个方法。
     */
    @Deprecated(since = "0.1.17-SNAPSHOT", forRemoval = true)
    public static void schedulerByLock(@NotBlank String taskCode, @NotNull Runnable executor, final long duration, TimeUnit time){
        // duration and time are ignored; the no-wait overload decides everything.
        schedulerByLock(taskCode,executor);
    }

    /**
     * @param lockKey 应用级别的加锁
     * @param duration 超时的时间，这个时间是获取锁的等待时间
     */
    public static <T> T executeByLock(@NotBlank String lockKey, @NotNull Supplier<T> supplier, Duration duration){
        return executeByLock(lockKey,supplier,duration,null);
    }

    public static <T> T executeByLock(@NotBlank String lockKey, @NotNull Supplier<T> supplier, Duration duration, String acquireFailMsg){
        Assert.hasText(lockKey,"锁的标识为空");
        if(duration == null){
            duration = Duration.ofMinutes(10);
        }
        Lock lockLocal = acquireLocalLock(lockKey);
        RLock lockRemote = null;
        try {
            logger.info("尝试获取本地锁：{}，{}",lockKey,duration);
            // getSeconds drops the fraction: Duration.ofMillis(1500) waits 1 second, and anything
            // under a second waits 0, a single attempt. The wait applies to each lock in turn, so
            // a caller can block up to twice the duration before the exception below.
            if(lockLocal.tryLock(duration.getSeconds(), TimeUnit.SECONDS)){
                //尝试获取本地锁成功就获取远程锁
                lockRemote = getRedissonClient().getLock(lockKey);
                logger.info("尝试获取远程锁：{}，{}",lockKey,duration);
                if(lockRemote.tryLock(duration.getSeconds(), TimeUnit.SECONDS)){
                    return supplier.get();
                }
            }
            // Reached when either lock timed out; a blank acquireFailMsg falls back to a message
            // naming the key.
            throw PhoenixException.unexpected(CharSequenceUtil.blankToDefault(acquireFailMsg,"未获取到锁"+lockKey+"，等待超时"));
        }catch (Throwable e){
            logger.error("加锁的方法中出现异常：{}",lockKey,e);
            // Runtime exceptions, including those from the supplier, are rethrown as they are;
            // checked ones, such as the InterruptedException tryLock can throw, are wrapped.
            if (e instanceof final RuntimeException runtimeException) {
                throw runtimeException;
            } else {
                throw new RuntimeException(e);
            }
        }finally {
            //如果获取本地锁不成功也会进入 finally 所以在这里需要判断是否有获取锁
            logger.info("释放本地锁：{}",lockKey); //本地锁的判断尽可能的简单，防止出现异常。
            try {
                lockLocal.unlock();
            }catch (Exception e){
                logger.error("本地锁释放异常：{}",lockKey,e);
            }
            // Runs once per acquireLocalLock call so the user count for this key goes back down by
            // exactly one.
            releaseLocalLock(lockKey);

            if(lockRemote != null && lockRemote.isLocked()){
                logger.info("释放远程锁：{}",lockKey);
                try{
                    lockRemote.unlock();
                }catch (Exception e){
                    logger.error("远程锁释放异常：{}",lockKey,e);
                }
            }
        }
    }

    private static Lock acquireLocalLock(String key){
        // compute runs atomically for the key, so counting the caller and creating or reusing the
        // lock happen together; two callers with key "job" leave the count at 2 and share one
        // lock.
        return LOCAL_LOCK.compute(key,(k,l)->{
            LOCAL_LOCK_USERS.merge(k,1,Integer::sum);
            return l == null ? new ReentrantLock() : l;
        });
    }

    private static void releaseLocalLock(String key){
        // The count is decremented; at zero the merge function returns null, which removes the
        // count, and the outer function then returns null, removing the lock too. From 2, the
        // first release leaves 1 and keeps the lock; the second computes 1 + -1 = 0 and drops both
        // entries.
        LOCAL_LOCK.computeIfPresent(key,(k,l)->
                LOCAL_LOCK_USERS.merge(k,-1,(a,b)-> a + b == 0 ? null : a + b) == null ? null : l);
    }

    private static RedissonClient getRedissonClient(){
        if(redissonClient == null){
            redissonClient = SpringUtils.getBean(RedissonClient.class);
        }
        return redissonClient;
    }
}
