package com.dortera.cbpl.infinity.client.track.config;

import com.dortera.cbpl.infinity.client.config.InfinityClientConfig;
import com.dortera.cbpl.infinity.client.track.filter.LoggerFilter;
import com.dortera.cbpl.infinity.client.track.service.InfinityTrackService;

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
     * Registered only while cbpl.infinity.client.log-enabled is on.
     */
    @Bean
    public FilterRegistrationBean<LoggerFilter> filterRegistrationBean(InfinityTrackService trackService, InfinityClientConfig clientConfig) {
        FilterRegistrationBean<LoggerFilter> filter = new FilterRegistrationBean<>();
        filter.setFilter(new LoggerFilter(trackService));
        filter.setEnabled(clientConfig.isLogEnabled());
        // servlet url patterns use "/*" to match every path
        filter.addUrlPatterns("/*");
        return filter;
    }

}
