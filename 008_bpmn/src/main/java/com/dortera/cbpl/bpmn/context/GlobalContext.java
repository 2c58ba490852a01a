/*
 * Holds string parameters for a flow run in two maps: a flat map of global keys, and a map keyed
 * first by node id and then by parameter key. Lombok @Data also generates getters and setters, so
 * callers can replace either map as a whole.
 */
package com.dortera.cbpl.bpmn.context;

import cn.hutool.core.util.ObjectUtil;

import java.util.HashMap;
import java.util.Map;

import lombok.Data;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** 全局上下文
 * phoenix-bpmn-service GlobalContext
 *
 */
@Data
public class GlobalContext {
    private static final Logger logger = LoggerFactory.getLogger(GlobalContext.class);

    /**
     * 通用参数
     */
    private Map<String, String> globalParams = new HashMap<>();

    /**
     * 节点参数。暂定二级结果：1级为nodeId，2级为key-val
     */
    private Map<String, Map<String, String>> nodeParams = new HashMap<>();

    public String getGlobalParam(String key) {
        return globalParams.get(key);
    }

    public void addGlobalParam(String key, String value) {
        this.globalParams.put(key, value);
    }

    /**
     * Returns null both when the node has no map and when the key is missing, so a caller cannot
     * tell the two cases apart.
     */
    public String getNodeParam(String nodeId, String key) {
        Map<String, String> nodeParam = nodeParams.get(nodeId);
        if (ObjectUtil.isNull(nodeParam)) {
            logger.trace("[PHOENIX-BPMN] Invalid Node - {}", nodeId);
            return null;
        }
        return nodeParam.get(key);
    }

    /**
     * The inner map is created on a node's first write and stored by the put back into nodeParams;
     * for a known node that put stores the same map again.
     */
    public void addNodeParam(String nodeId, String key, String value) {
        Map<String, String> nodeParam = nodeParams.get(nodeId);
        if (ObjectUtil.isNull(nodeParam)) {
            nodeParam = new HashMap<>();
        }
        nodeParam.put(key, value);

        this.nodeParams.put(nodeId, nodeParam);
    }
}
