/*
 * Passes data from node to node within one flow run. Each node reads the previous output and
 * writes its own to response, and at the end setHttpResult wraps the current response as the run's
 * result.
 */
package com.dortera.cbpl.bpmn.domain.context;

import com.dortera.cbpl.tool.api.domain.HttpResult;

/**
 * 标准上下文：每个节点把输出写入 response，下一个节点以它作为入参；结束节点把它包装为执行结果
 */
public class StandardContext {

    private Object response;

    private HttpResult<Object> httpResult;

    /**
     * 上一节点的输出
     */
    public Object getPrevParam() {
        return response;
    }

    public Object getResponse() {
        return response;
    }

    public void setResponse(Object response) {
        this.response = response;
    }

    /**
     * 以当前输出作为执行结果
     */
    public void setHttpResult() {
        // Captures response at the time of the call; later setResponse calls do not change the
        // stored result.
        this.httpResult = HttpResult.ok(response);
    }

    public HttpResult<Object> getHttpResult() {
        return httpResult;
    }
}
