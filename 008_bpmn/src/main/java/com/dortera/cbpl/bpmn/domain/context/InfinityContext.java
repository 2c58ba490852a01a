/*
 * Caches one template code string per node id in a HashMap. getTemplateCode returns null for a
 * node that was never added, and adding again for the same node overwrites the earlier code.
 */
package com.dortera.cbpl.bpmn.domain.context;

import lombok.Data;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Data
public class InfinityContext {

    private static final Logger logger = LoggerFactory.getLogger(InfinityContext.class);

    public String getTemplateCode(String nodeId) {
        return routers.get(nodeId);
    }

    public void addTemplateCode(String nodeId, String templateCode) {
        routers.put(nodeId, templateCode);
    }

    /**
     * 动态路由缓存
     */
    private Map<String, String> routers = new HashMap<>();

}
