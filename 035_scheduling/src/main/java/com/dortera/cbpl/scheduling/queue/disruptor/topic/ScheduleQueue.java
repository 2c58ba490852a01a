/*
 * Mutable event slot held in the ring buffer: the producer writes a task instance and runnable
 * into a reused slot, and the consumer reads them back to run the task.
 */
package com.dortera.cbpl.scheduling.queue.disruptor.topic;

import com.dortera.cbpl.scheduling.data.vo.param.ScheduleInstanceSaveParamVO;

public class ScheduleQueue {

    /** 任务实例 **/
    private ScheduleInstanceSaveParamVO instance;

    /** 任务执行 **/
    private Runnable runnable;

    /**
     * Reads the code from the instance, so it throws NullPointerException on a slot that was never
     * filled.
     */
    public String getTaskCode() {
        return instance.getTaskCode();
    }

    public ScheduleInstanceSaveParamVO getInstance() {
        return instance;
    }

    public Runnable getRunnable() {
        return runnable;
    }

    /**
     * Slots are reused across sequences, so each set replaces the value left by an earlier event.
     */
    public void setInstance(final ScheduleInstanceSaveParamVO instance) {
        this.instance = instance;
    }

    public void setRunnable(final Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ScheduleQueue)) return false;
        final ScheduleQueue other = (ScheduleQueue) o;
        // canEqual lets a subclass refuse equality so that equals stays symmetric across the type
        // hierarchy.
        if (!other.canEqual((Object) this)) return false;
        final Object this$instance = this.getInstance();
        final Object other$instance = other.getInstance();
        if (this$instance == null ? other$instance != null : !this$instance.equals(other$instance)) return false;
        final Object this$runnable = this.getRunnable();
        final Object other$runnable = other.getRunnable();
        if (this$runnable == null ? other$runnable != null : !this$runnable.equals(other$runnable)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof ScheduleQueue;
    }

    @Override
    public int hashCode() {
        // Combines both fields with prime 59, using 43 for null; with both fields null the result
        // is (1*59+43)*59+43 = 6061.
        final int PRIME = 59;
        int result = 1;
        final Object $instance = this.getInstance();
        result = result * PRIME + ($instance == null ? 43 : $instance.hashCode());
        final Object $runnable = this.getRunnable();
        result = result * PRIME + ($runnable == null ? 43 : $runnable.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ScheduleQueue(instance=" + this.getInstance() + ", runnable=" + this.getRunnable() + ")";
    }
}
