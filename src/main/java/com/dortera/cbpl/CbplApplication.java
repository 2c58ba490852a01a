package com.dortera.cbpl;

import com.dortera.cbpl.infinity.web.config.InfinityWebConfig;
import com.dortera.cbpl.tool.core.http.RequestWrapper;
import com.dortera.cloudt.authorization.core.SecurityContextUtil;
import com.dortera.yst.security.entity.GeneralUserDetails;

import javax.servlet.Filter;
import javax.servlet.http.HttpServletRequest;

import org.redisson.Redisson;
import org.redisson.api.RedissonClient;
import org.redisson.config.Config;
import org.redisson.config.SingleServerConfig;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.data.redis.RedisProperties;
import org.springframework.boot.autoconfigure.domain.EntityScan;
import org.springframework.boot.task.TaskExecutorBuilder;
import org.springframework.boot.web.client.RestTemplateBuilder;
import org.springframework.boot.web.servlet.FilterRegistrationBean;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Primary;
import org.springframework.core.Ordered;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.web.client.RestTemplate;

/**
 * Starts the whole program: every part under com.dortera, and the stand-ins of the framework
 * under com.elitescloud and of the tracer library under com.lzhpo.
 */
@SpringBootApplication(scanBasePackages = {"com.dortera", "com.elitescloud", "com.lzhpo"})
@EntityScan(basePackages = "com.dortera")
@EnableJpaRepositories(basePackages = "com.dortera")
@EnableFeignClients(basePackages = "com.dortera")
public class CbplApplication {

    public static void main(String[] args) {
        SpringApplication.run(CbplApplication.class, args);
    }

    /**
     * The TaskExecutor the parts inject by type. Boot's own one backs off as soon as any other
     * Executor bean exists (thread pools of the parts), so it is declared here, as the primary one.
     * A task runs as the user signed in where it was handed in (the parts read the user and tenant
     * on the pool thread).
     */
    @Bean
    @Primary
    public ThreadPoolTaskExecutor taskExecutor(TaskExecutorBuilder builder) {
        return builder.taskDecorator(task -> {
            GeneralUserDetails user = SecurityContextUtil.currentUser();
            return () -> {
                SecurityContextUtil.login(user);
                try {
                    task.run();
                } finally {
                    SecurityContextUtil.logout();
                }
            };
        }).build();
    }

    /**
     * The Redisson client of the distributed locks (LockUtil), on the Redis server of spring.redis.
     */
    @Bean(destroyMethod = "shutdown")
    public RedissonClient redissonClient(RedisProperties redis) {
        Config config = new Config();
        SingleServerConfig server = config.useSingleServer()
                .setAddress("redis://" + redis.getHost() + ":" + redis.getPort())
                .setDatabase(redis.getDatabase());
        if (redis.getPassword() != null) {
            server.setPassword(redis.getPassword());
        }
        return Redisson.create(config);
    }

    /**
     * The RestTemplate the parts look up by type (RestWrapper, the infinity router client and its
     * RestClient); the program itself declares none. Its timeouts are those of cbpl.infinity.web
     * (InfinityWebConfig).
     */
    @Bean
    public RestTemplate restTemplate(RestTemplateBuilder builder, InfinityWebConfig web) {
        return builder.requestFactory(() -> {
            HttpComponentsClientHttpRequestFactory factory = new HttpComponentsClientHttpRequestFactory();
            factory.setConnectionRequestTimeout(web.getConnectionRequestTimeout());
            factory.setConnectTimeout(web.getConnectTimeout());
            factory.setReadTimeout(web.getReadTimeout());
            return factory;
        }).build();
    }

    /**
     * Serves each request as a RequestWrapper, its body read once, so that the body can be read
     * again: the logs read it (HttpServletUtil.currentRequestWrapper()) before the handler does.
     */
    @Bean
    public FilterRegistrationBean<Filter> requestWrapperFilter() {
        FilterRegistrationBean<Filter> filter = new FilterRegistrationBean<>((request, response, chain) ->
                chain.doFilter(new RequestWrapper((HttpServletRequest) request), response));
        filter.setOrder(Ordered.HIGHEST_PRECEDENCE);
        return filter;
    }
}
