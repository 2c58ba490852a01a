/*
 * Holds string parameters for one flow run in two HashMaps: one keyed by name for the whole chain,
 * and one keyed by node id and then by name. Lookups return null when the name or node is absent.
 * Lombok @Data also generates accessors for both maps.
 */
package com.dortera.cbpl.bpmn.domain.context;

import cn.hutool.core.util.ObjectUtil;
import lombok.Data;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Data
public class GlobalContext {

    private static final Logger logger = LoggerFactory.getLogger(GlobalContext.class);

    public String getGlobalParam(String key) {
        return globalParams.get(key);
    }

    public void addGlobalParam(String key, String value) {
        globalParams.put(key, value);
    }

    public String getNodeParam(String nodeId, String key) {
        Map<String, String> nodeParam = nodeParams.get(nodeId);
        // A node with no map yet is logged at trace level and yields null rather than failing.
        if (ObjectUtil.isNull(nodeParam)) {
            logger.trace("[BPMN] Invalid Node - {}", nodeId);
            return null;
        }
        return nodeParam.get(key);
    }

    public void addNodeParam(String nodeId, String key, String value) {
        Map<String, String> nodeParam = nodeParams.get(nodeId);
        // The inner map is created on the first write for a node. Putting it back stores that new
        // map; for an existing map it only replaces the entry with itself.
        if (ObjectUtil.isNull(nodeParam)) {
            nodeParam = new HashMap<>();
        }
        nodeParam.put(key, value);
        nodeParams.put(nodeId, nodeParam);
    }

    /**
     * 全局参数容器
     */
    private Map<String, String> globalParams = new HashMap<>();

    /**
     * 节点参数容器
     */
    private Map<String, Map<String, String>> nodeParams = new HashMap<>();
}
