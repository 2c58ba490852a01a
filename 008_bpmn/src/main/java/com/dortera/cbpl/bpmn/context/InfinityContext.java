/*
 * Maps each node id to a template code in a single HashMap. addTemplateCode replaces any earlier
 * code for the same node, and getTemplateCode returns null for a node never added.
 */
package com.dortera.cbpl.bpmn.context;

import java.util.HashMap;
import java.util.Map;

import lombok.Data;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** 进度管理上下文
 * phoenix-bpmn-service InfinityContext
 *
 */
@Data
public class InfinityContext {
    private static final Logger logger = LoggerFactory.getLogger(InfinityContext.class);

    /**
     * 路由参数
     * 格式 nodeId-templateCode
     */
    private Map<String, String> routers = new HashMap<>();

    /**
     * 根据nodeId获取模板Id
     * @param nodeId 当前节点
     * @return 模板Id
     */
    public String getTemplateCode(String nodeId) {
        return routers.get(nodeId);
    }

    /**
     * 根据nodeId添加模板Id
     */
    public void addTemplateCode(String nodeId, String templateCode) {
        routers.put(nodeId, templateCode);
    }

}
