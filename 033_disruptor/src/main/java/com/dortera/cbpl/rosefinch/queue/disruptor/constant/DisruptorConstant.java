/*
 * Holds string constants naming the system-level Disruptor thread pool and its thread-name prefix.
 */
package com.dortera.cbpl.rosefinch.queue.disruptor.constant;

public abstract class DisruptorConstant {

    /**
     * 系统级线程池名字.
     */
    public static final String TP_DISRUPTOR_POOL_NAME = "disruptorTp";

    /**
     * 系统级线程名字前缀.
     */
    public static final String TP_DISRUPTOR_PREFIX = "disruptor-tp";

}
