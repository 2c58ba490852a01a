/*
 * Spring MVC response advice for handlers whose declared return type is ResponseVO or a subtype.
 * Before the body is written, it stamps the current trace id onto the body. It then passes the
 * request, the response and the body to the injected InfinityTrackService for recording. A failure
 * in recording is logged and does not stop the response from being written.
 */
package com.dortera.cbpl.logging.infinity.advice;

import com.dortera.cbpl.logging.infinity.domain.ResponseVO;
import com.dortera.cbpl.logging.infinity.service.InfinityTrackService;
import com.dortera.cbpl.tool.core.exceptions.ExceptionUtils;
import com.lzhpo.tracer.util.TracerUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.MethodParameter;
import org.springframework.core.annotation.Order;
import org.springframework.http.MediaType;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.server.ServerHttpRequest;
import org.springframework.http.server.ServerHttpResponse;
import org.springframework.lang.NonNull;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.servlet.mvc.method.annotation.ResponseBodyAdvice;

/**
 * 无限日志配置 {@link ResponseBodyAdvice} 实现
 *
 */
@ControllerAdvice
@Order
public class InfinityLogInterceptor implements ResponseBodyAdvice<ResponseVO> {

    private static final Logger logger = LoggerFactory.getLogger(InfinityLogInterceptor.class);

    @Autowired
    private InfinityTrackService trackService;

    @Override
    public boolean supports(@NonNull MethodParameter returnType, @NonNull Class<? extends HttpMessageConverter<?>> converterType) {
        // The match is on the handler method's declared return type, not on the runtime body. A
        // method declared to return Object is not advised even when it returns a ResponseVO.
        return ResponseVO.class.isAssignableFrom(returnType.getParameterType());
    }

    @Override
    public ResponseVO beforeBodyWrite(ResponseVO body, @NonNull MethodParameter returnType, @NonNull MediaType selectedContentType,
                                    @NonNull Class<? extends HttpMessageConverter<?>> selectedConverterType,
                                    @NonNull ServerHttpRequest request, @NonNull ServerHttpResponse response) {
        // A null body gets no trace id but is still passed to record.
        if (body != null) {
            body.setTraceId(TracerUtils.getTraceId());
        }
        // Any Exception thrown by record is caught and logged, so recording problems do not alter
        // the HTTP response. The same body object is returned whether recording succeeded or
        // failed.
        try {
            trackService.record(request, response, body);
        } catch (Exception e) {
            logger.error("[LOGGING] INFINITY RESPONSE ERR: {}", ExceptionUtils.formatException(e));
        }
        return body;
    }

}
