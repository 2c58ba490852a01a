package com.dortera.cbpl.logging.infinity.service;

import com.dortera.cbpl.logging.infinity.domain.InfinityLogVO;

import org.springframework.http.server.ServerHttpRequest;
import org.springframework.http.server.ServerHttpResponse;

/**
 * {@link InfinityLogVO} 相关处理接口
 *
 */
public interface InfinityTrackService {

    /**
     * Http响应日志结构化
     *
     * @param request      请求
     * @param response     响应
     * @param responseBody 响应体
     */
    void record(ServerHttpRequest request, ServerHttpResponse response, Object responseBody);

    /**
     * 日志组装方法
     *
     * @param requestParam 请求参数
     */
    void record(InfinityLogVO requestParam);

}
