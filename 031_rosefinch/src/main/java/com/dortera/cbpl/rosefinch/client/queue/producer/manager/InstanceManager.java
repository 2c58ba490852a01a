/*
 * Keeps two in-memory registries of instance ids keyed by topic: one for instances executing on
 * this node and one for instances asked to stop. Both are static maps of copy-on-write lists, so
 * every caller in the JVM shares them and threads can read while others add or remove ids.
 */
package com.dortera.cbpl.rosefinch.client.queue.producer.manager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** 管理待执行和需要停止的任务实例
 */
public class InstanceManager {

    /**
     * topic 队列
     */
    private static final Map<String, List<Long>> PENDING_ID_QUEUE = new ConcurrentHashMap<>();

    public static void putPendingInstanceId(String topic, Long instanceId) {
        // computeIfAbsent creates at most one list per topic even under concurrent puts, and
        // adding the same id twice stores it twice.
        List<Long> ids = PENDING_ID_QUEUE.computeIfAbsent(topic, k -> new CopyOnWriteArrayList<>());
        ids.add(instanceId);
    }

    public static List<Long> getPendingInstanceIds(String topic) {
        // An unknown topic yields a fresh empty list that is not stored in the map, so removing
        // from it returns false and contains returns false.
        return PENDING_ID_QUEUE.getOrDefault(topic, new ArrayList<>());
    }

    public static boolean removePendingInstanceId(String topic, Long instanceId) {
        return getPendingInstanceIds(topic).remove(instanceId);
    }

    public static boolean pendingContains(String topic, Long instanceId) {
        return getPendingInstanceIds(topic).contains(instanceId);
    }

    /**
     * 需要停止的任务
     */
    private static final Map<String, List<Long>> STOPPED_ID_QUEUE = new ConcurrentHashMap<>();

    public static void putStopInstanceId(String topic, Long instanceId) {
        List<Long> ids = STOPPED_ID_QUEUE.computeIfAbsent(topic, k -> new CopyOnWriteArrayList<>());
        ids.add(instanceId);
    }

    public static List<Long> getStopInstanceIds(String topic) {
        return STOPPED_ID_QUEUE.getOrDefault(topic, new ArrayList<>());
    }

    public static boolean removeStopInstanceId(String topic, Long instanceId) {
        return getStopInstanceIds(topic).remove(instanceId);
    }

    public static boolean stopContains(String topic, Long instanceId) {
        return getStopInstanceIds(topic).contains(instanceId);
    }

}
