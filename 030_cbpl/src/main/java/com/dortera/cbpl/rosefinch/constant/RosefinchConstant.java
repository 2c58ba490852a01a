/*
 * Shared names for the message topic prefix, the producer and consumer groups, and the instance
 * stop channel.
 */
package com.dortera.cbpl.rosefinch.constant;

/**
 * 相关常量
 *
 */
public abstract class RosefinchConstant {

    public static final String RF_TOPIC_PREFIX = "ROSEFINCH_TOPIC";

    public static final String RF_PRODUCER_GROUP = "ROSEFINCH_PRODUCER_GROUP";
    public static final String RF_CONSUMER_GROUP = "ROSEFINCH_CONSUMER_GROUP";

    /**
     * Groups the channel names used for instance events.
     */
    public static class InstanceChannel {

        public static final String INSTANCE_STOP = "instance_stop_channel";
    }
}
