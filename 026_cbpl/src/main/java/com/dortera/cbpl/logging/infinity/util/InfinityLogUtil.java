/*
 * Gives static access to the InfinityTrackService bean for code that cannot have it injected. Each
 * record overload fetches the bean lazily on first use and delegates to it.
 */
package com.dortera.cbpl.logging.infinity.util;

import cn.hutool.extra.spring.SpringUtil;

import com.dortera.cbpl.logging.infinity.domain.InfinityLogVO;
import com.dortera.cbpl.logging.infinity.service.InfinityTrackService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.server.ServerHttpRequest;
import org.springframework.http.server.ServerHttpResponse;

/**
 * 无限日志收集操作工具类
 *
 */
public class InfinityLogUtil {

    private static final Logger logger = LoggerFactory.getLogger(InfinityLogUtil.class);

    /**
     * Stays null until the first record call. The Spring context must therefore be available by
     * the time either overload is first called.
     */
    private static InfinityTrackService trackService;

    private static InfinityTrackService getInstance() {
        if (trackService == null) {
            trackService = SpringUtil.getBean(InfinityTrackService.class);
        }
        return trackService;
    }

    public static void record(ServerHttpRequest request, ServerHttpResponse response, Object responseBody) {
        getInstance().record(request, response, responseBody);
    }

    public static void record(InfinityLogVO requestParam) {
        getInstance().record(requestParam);
    }

}
