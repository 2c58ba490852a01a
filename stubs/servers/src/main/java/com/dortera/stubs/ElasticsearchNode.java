package com.dortera.stubs;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.elasticsearch.common.settings.Settings;
import org.elasticsearch.node.InternalSettingsPreparer;
import org.elasticsearch.node.Node;
import org.elasticsearch.reindex.ReindexPlugin;
import org.elasticsearch.transport.Netty4Plugin;

/**
 * Stands in for the Elasticsearch 7 server of the ES log pipeline and the ES repositories: a real
 * single-node Elasticsearch 7.17 on 127.0.0.1:9200 (HTTP through netty4, delete-by-query through
 * reindex), its data under the temp folder. Started in-process, so Elasticsearch's own launcher and
 * its refusal to run as root are not involved.
 */
public class ElasticsearchNode {

    public static final int PORT = 9200;

    public static Node start() throws Exception {
        Path home = Path.of(System.getProperty("java.io.tmpdir"), "cbpl-es");
        Settings settings = Settings.builder()
                .put("cluster.name", "cbpl-stub")
                .put("node.name", "stub")
                .put("path.home", home.toString())
                .put("path.data", home.resolve("data").toString())
                .put("path.logs", home.resolve("logs").toString())
                .put("network.host", "127.0.0.1")
                .put("http.port", PORT)
                .put("discovery.type", "single-node")
                .put("cluster.routing.allocation.disk.threshold_enabled", false)
                .build();
        Node node = new Node(InternalSettingsPreparer.prepareEnvironment(settings, Map.of(), null, () -> "stub"),
                List.of(Netty4Plugin.class, ReindexPlugin.class, LifecycleSettingsPlugin.class), true) {
        };
        node.start();
        return node;
    }
}
