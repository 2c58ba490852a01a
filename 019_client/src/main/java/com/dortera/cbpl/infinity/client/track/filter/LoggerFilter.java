/*
 * Captures each response body by passing a ResponseWrapper down the filter chain, hands the
 * request, captured body and current tenant to the tracking service, and then writes the captured
 * bytes to the real response. Any exception is logged and rethrown, with checked exceptions
 * wrapped in IllegalStateException.
 */
package com.dortera.cbpl.infinity.client.track.filter;

import com.elitescloud.cloudt.tenant.config.support.TenantSession;
import com.dortera.cbpl.infinity.client.track.service.InfinityTrackService;
import com.dortera.cbpl.tool.core.exceptions.ExceptionUtils;
import com.dortera.cbpl.tool.core.http.ResponseWrapper;

import javax.annotation.Nonnull;
import javax.servlet.FilterChain;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lombok.NoArgsConstructor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.filter.OncePerRequestFilter;

@NoArgsConstructor
public class LoggerFilter extends OncePerRequestFilter {

    private static final Logger log = LoggerFactory.getLogger(LoggerFilter.class);

    private InfinityTrackService trackService;

    public LoggerFilter(InfinityTrackService trackService) {
        this.trackService = trackService;
    }

    @Override
    protected void doFilterInternal(@Nonnull HttpServletRequest request
            , @Nonnull HttpServletResponse response
            , @Nonnull FilterChain filterChain) {
        ResponseWrapper wrapper = new ResponseWrapper(response);
        try {
            // 此处为重点，将HttpServletResponse替换为ResponseWrapper
            filterChain.doFilter(request, wrapper);

            // 转成字符串
            String responseStr = wrapper.getResponseString();

            // Logging happens before the body is written back, so if trackService.log throws, the
            // captured body is not written to the response.
            trackService.log(request, responseStr, TenantSession.getCurrentTenant());
            // 重点，将内容重新写入response中
            response.setContentType("application/json");
            // resetBuffer discards anything already buffered on the real response, and the length
            // set next comes from the captured bytes, so the header matches exactly what is
            // written.
            response.resetBuffer();
            response.setContentLength(wrapper.getResponseData().length);
            response.getOutputStream().write(wrapper.getResponseData());
        } catch (Exception e) {
            log.error("[INFINITY] 数据包装器执行出错：{}", ExceptionUtils.formatException(e));
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new IllegalStateException(e);
        }
    }
}
