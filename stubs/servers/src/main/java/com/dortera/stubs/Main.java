package com.dortera.stubs;

/**
 * Starts every stand-in server of the stub-servers process, each on its own port of 127.0.0.1,
 * then keeps the process alive. One line per stand-in.
 */
public class Main {

    public static void main(String[] args) throws Exception {
        ElasticsearchNode.start();
        FosStub.start();
        SupportStub.start();
        B2bStub.start();
        IcbcGatewayStub.start();
        ShouqianbaStub.start();
        MongoServerStub.start();
        WeaverE9Stub.start();
        RocketMqServers.start();
        BotWebhookStub.start();
        DownstreamPlatformStub.start();
        System.out.println("stub servers up");
        Thread.currentThread().join();
    }
}
