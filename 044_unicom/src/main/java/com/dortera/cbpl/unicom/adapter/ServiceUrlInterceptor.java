package com.dortera.cbpl.unicom.adapter;

import feign.RequestInterceptor;
import feign.RequestTemplate;

import org.springframework.stereotype.Component;

@Component
public class ServiceUrlInterceptor implements RequestInterceptor {
    @Override
    public void apply(RequestTemplate template) {
        // A URL without "//" has no match, so it passes through unchanged.
        String url = template.url();
        // 将 URL 里替换 host:port 部分为 127.0.0.1:8080
        String newUrl = url.replaceFirst("//[^:/]+(:\\d+)?", "//127.0.0.1:8080");

        template.uri(newUrl);
    }
}
