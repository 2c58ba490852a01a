package com.lzhpo.tracer;

import com.lzhpo.tracer.util.TracerUtils;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.MDC;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;
import org.springframework.web.filter.OncePerRequestFilter;

/**
 * Stand-in for the request filter of the com.lzhpo tracer library (not on Maven Central): opens
 * the tracer context of each request (the trace id from the X-B3-TraceId header, else a new one),
 * lets every {@link TracerContextCustomizer} add to it, keeps it in MDC on the request's thread
 * and removes it when the request is done.
 */
@Component
public class TracerFilter extends OncePerRequestFilter {

    private final List<TracerContextCustomizer> customizers;

    public TracerFilter(List<TracerContextCustomizer> customizers) {
        this.customizers = customizers;
    }

    @Override
    protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
            throws ServletException, IOException {
        Map<String, String> context = new LinkedHashMap<>();
        String traceId = request.getHeader(TracerUtils.TRACE_ID);
        context.put(TracerUtils.TRACE_ID, StringUtils.hasText(traceId) ? traceId : UUID.randomUUID().toString().replace("-", ""));
        customizers.forEach(customizer -> customizer.customize(context));
        context.forEach(MDC::put);
        try {
            chain.doFilter(request, response);
        } finally {
            context.keySet().forEach(MDC::remove);
        }
    }
}
