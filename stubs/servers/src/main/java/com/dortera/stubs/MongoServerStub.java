package com.dortera.stubs;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

/**
 * Stands in for the MongoDB server of the Mongo storage (tool.mongo) and the Mongo readers: an
 * in-memory server speaking the MongoDB wire protocol (de.bwaldvogel mongo-java-server) on
 * 127.0.0.1:27017. Its data lives as long as the process.
 */
public class MongoServerStub {

    public static final int PORT = 27017;

    public static MongoServer start() {
        MongoServer server = new MongoServer(new MemoryBackend());
        server.bind("127.0.0.1", PORT);
        return server;
    }
}
