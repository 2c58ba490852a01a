/*
 * Helpers for naming flow chains and building a failure response when no flow was run.
 */
package com.dortera.cbpl.bpmn.util;

import com.yomahub.liteflow.flow.LiteflowResponse;

/**
 * 流程编排工具
 */
public class BpmnUtil {

    private BpmnUtil() {
    }

    /**
     * 任务编码与版本号对应的流程链ID
     */
    public static String chainKey(String taskCode, Integer version) {
        // E.g. code "T1" with version 3 gives "T1_V3"; a null version gives "T1_Vnull".
        return taskCode + "_V" + version;
    }

    /**
     * 未执行流程时的失败结果
     */
    public static LiteflowResponse errorResponse() {
        // Only success and message are set on a new LiteflowResponse.
        LiteflowResponse response = new LiteflowResponse();
        response.setSuccess(false);
        response.setMessage("bpmn executor failed.");
        return response;
    }
}
