package com.dortera.cbpl.infinity.client.track.config;

import com.dortera.cbpl.infinity.client.track.filter.LoggerFilter;

import org.springframework.boot.web.servlet.FilterRegistrationBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 服务追踪
 */
@Configuration
public class TrackConfig {

    /**
     * No order is set, so this filter keeps lowest precedence and runs after ordered filters.
     */
    @Bean
    public FilterRegistrationBean<LoggerFilter> filterRegistrationBean() {
        FilterRegistrationBean<LoggerFilter> filter = new FilterRegistrationBean<>();
        // Built with new, so Spring injects nothing into it.
        filter.setFilter(new LoggerFilter());
        // servlet url patterns use "/*" to match every path
        filter.addUrlPatterns("/*");
        return filter;
    }

}
