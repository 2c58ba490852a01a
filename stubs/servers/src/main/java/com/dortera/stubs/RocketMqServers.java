package com.dortera.stubs;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.List;

import org.apache.rocketmq.broker.BrokerController;
import org.apache.rocketmq.common.BrokerConfig;
import org.apache.rocketmq.common.MQVersion;
import org.apache.rocketmq.common.TopicConfig;
import org.apache.rocketmq.common.constant.PermName;
import org.apache.rocketmq.common.namesrv.NamesrvConfig;
import org.apache.rocketmq.namesrv.NamesrvController;
import org.apache.rocketmq.remoting.netty.NettyClientConfig;
import org.apache.rocketmq.remoting.netty.NettyRemotingClient;
import org.apache.rocketmq.remoting.netty.NettyServerConfig;
import org.apache.rocketmq.remoting.protocol.RemotingCommand;
import org.apache.rocketmq.store.config.MessageStoreConfig;

/**
 * Stands in for the RocketMQ servers of the task center's rocketmq queue: a real RocketMQ 5.0 name
 * server on 127.0.0.1:9876 and one broker (cluster "cbpl-stub") on 127.0.0.1:10911, with its fast
 * port 10909 and HA port 10912, started in-process. Small store files, data under the temp folder.
 * The broker holds the topic ROSEFINCH_TOPIC from the start (as an operator would create it), so a
 * consumer subscribing before the first message finds its route; other topics are created when
 * first sent to. Start it after the Elasticsearch node: Elasticsearch refuses to start once netty's
 * processor count has been read, which the RocketMQ servers do. The store unmaps its files through
 * JDK internals, so the JVM needs --add-exports java.base/sun.nio.ch=ALL-UNNAMED.
 */
public class RocketMqServers {

    public static final int NAMESRV_PORT = 9876;
    public static final int BROKER_PORT = 10911;
    static final String TOPIC = "ROSEFINCH_TOPIC";

    public static void start() throws Exception {
        Path home = Path.of(System.getProperty("java.io.tmpdir"), "cbpl-rocketmq");
        // the protocol version requests carry, as RocketMQ's own launchers set it (the name server
        // reads the broker's topics from its registrations only from version 3.0.11 on)
        System.setProperty(RemotingCommand.REMOTING_VERSION_KEY, Integer.toString(MQVersion.CURRENT_VERSION));

        NamesrvConfig namesrvConfig = new NamesrvConfig();
        namesrvConfig.setRocketmqHome(home.toString());
        namesrvConfig.setKvConfigPath(home.resolve("namesrv/kvConfig.json").toString());
        namesrvConfig.setConfigStorePath(home.resolve("namesrv/namesrv.properties").toString());
        NettyServerConfig namesrvNetty = new NettyServerConfig();
        namesrvNetty.setBindAddress("127.0.0.1");
        namesrvNetty.setListenPort(NAMESRV_PORT);
        NamesrvController namesrv = new NamesrvController(namesrvConfig, namesrvNetty, new NettyClientConfig());
        if (!namesrv.initialize()) {
            throw new IllegalStateException("RocketMQ name server did not initialize");
        }
        // The name server's own client would address it under this machine's first network
        // address; it is pinned to the loopback address the server listens on.
        Field client = NamesrvController.class.getDeclaredField("remotingClient");
        client.setAccessible(true);
        client.set(namesrv, new LoopbackClient(new NettyClientConfig()));
        namesrv.start();

        BrokerConfig brokerConfig = new BrokerConfig();
        brokerConfig.setRocketmqHome(home.toString());
        brokerConfig.setBrokerClusterName("cbpl-stub");
        brokerConfig.setBrokerName("broker-stub");
        brokerConfig.setBrokerIP1("127.0.0.1");
        brokerConfig.setNamesrvAddr("127.0.0.1:" + NAMESRV_PORT);
        brokerConfig.setListenPort(BROKER_PORT);
        NettyServerConfig brokerNetty = new NettyServerConfig();
        brokerNetty.setBindAddress("127.0.0.1");
        brokerNetty.setListenPort(BROKER_PORT);
        MessageStoreConfig store = new MessageStoreConfig();
        store.setStorePathRootDir(home.resolve("store").toString());
        store.setStorePathCommitLog(home.resolve("store/commitlog").toString());
        store.setMappedFileSizeCommitLog(16 * 1024 * 1024);
        store.setMappedFileSizeConsumeQueue(30_000 * 20);
        store.setMaxHashSlotNum(5_000);
        store.setMaxIndexNum(20_000);
        store.setMappedFileSizeTimerLog(4 * 1024 * 1024);
        store.setHaListenPort(BROKER_PORT + 1);
        BrokerController broker = new BrokerController(brokerConfig, brokerNetty, new NettyClientConfig(), store);
        if (!broker.initialize()) {
            throw new IllegalStateException("RocketMQ broker did not initialize");
        }
        TopicConfig topic = new TopicConfig(TOPIC, 4, 4, PermName.PERM_READ | PermName.PERM_WRITE);
        broker.getTopicConfigManager().updateTopicConfig(topic);
        broker.start();
        System.out.println("RocketMQ name server on 127.0.0.1:" + NAMESRV_PORT + ", broker on 127.0.0.1:" + BROKER_PORT);
    }

    /** A remoting client whose name server list is always this process's name server. */
    private static class LoopbackClient extends NettyRemotingClient {

        LoopbackClient(NettyClientConfig config) {
            super(config);
        }

        @Override
        public void updateNameServerAddressList(List<String> addresses) {
            super.updateNameServerAddressList(List.of("127.0.0.1:" + NAMESRV_PORT));
        }
    }
}
