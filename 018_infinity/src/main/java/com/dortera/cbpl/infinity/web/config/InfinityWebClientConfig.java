/*
 * Builds the WebClient bean for outbound calls from the bound properties. It sets up a named
 * Reactor Netty connection pool, then an HttpClient with connect, response, read and write
 * timeouts and optional DNS caching. Finally it adds a connector, a codec buffer limit and a retry
 * filter to the injected builder. The pool is built first because HttpClient.create takes it.
 */
package com.dortera.cbpl.infinity.web.config;

import io.netty.channel.ChannelOption;
import io.netty.handler.timeout.ReadTimeoutHandler;
import io.netty.handler.timeout.WriteTimeoutHandler;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.http.client.reactive.ReactorClientHttpConnector;
import org.springframework.web.reactive.function.client.WebClient;
import reactor.netty.http.client.HttpClient;
import reactor.netty.resources.ConnectionProvider;

/**
 * <p>
 * 外部调用的 WebClient：按 {@link InfinityWebProperties}（cbpl.infinity.web）设置连接池、超时、缓冲区和重试
 * </p>
 */
@Configuration
@EnableConfigurationProperties(InfinityWebProperties.class)
public class InfinityWebClientConfig {

    @Bean
    public WebClient webClient(final WebClient.Builder builder, final InfinityWebProperties properties) {
        // Pool durations are read as seconds, while the client timeouts below are milliseconds; a
        // request that waits longer than pendingAcquireTimeout for one of the maxConnections slots
        // fails.
        final ConnectionProvider provider = ConnectionProvider.builder(properties.getConnectionName())
                .maxConnections(properties.getMaxConnections())
                .pendingAcquireTimeout(Duration.ofSeconds(properties.getPendingAcquireTimeout()))
                .maxIdleTime(Duration.ofSeconds(properties.getMaxIdleTime()))
                .build();

        HttpClient httpClient = HttpClient.create(provider)
                .option(ChannelOption.CONNECT_TIMEOUT_MILLIS, properties.getConnectTimeout())
                .responseTimeout(Duration.ofMillis(properties.getResponseTimeout()))
                .keepAlive(properties.isKeepAlive())
                .wiretap(properties.isWiretap())
                .doOnConnected(connection -> connection
                        .addHandlerLast(new ReadTimeoutHandler(properties.getReadTimeout(), TimeUnit.MILLISECONDS))
                        .addHandlerLast(new WriteTimeoutHandler(properties.getWriteTimeout(), TimeUnit.MILLISECONDS)));
        if (properties.isDnsCacheEnabled()) {
            // HttpClient settings return a new instance, so the result must be reassigned; without
            // DNS caching the resolver keeps its defaults.
            httpClient = httpClient.resolver(spec -> spec
                    .cacheMaxTimeToLive(Duration.ofSeconds(properties.getDnsTtl()))
                    .cacheNegativeTimeToLive(Duration.ofSeconds(properties.getDnsNegativeTtl())));
        }

        // retry(n) resubscribes the exchange up to n more times after an error signal, so 2 gives
        // three attempts; a response with an error status is not an error signal at this level.
        final int retryTimes = properties.getRetry().getRetryTimes();
        // maxInMemorySize is given in megabytes: 10 becomes 10 * 1024 * 1024 = 10485760 bytes.
        return builder.clientConnector(new ReactorClientHttpConnector(httpClient))
                .codecs(codecs -> codecs.defaultCodecs().maxInMemorySize(properties.getMaxInMemorySize() * 1024 * 1024))
                .filter((request, next) -> next.exchange(request).retry(retryTimes))
                .build();
    }
}
