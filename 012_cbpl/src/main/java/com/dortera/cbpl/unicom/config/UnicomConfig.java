/*
 * Registers, unless the application already defines them, a Reflections index of the com.dortera
 * classpath and the interceptor that uses it to route interface calls to providers.
 */
package com.dortera.cbpl.unicom.config;

import com.dortera.cbpl.unicom.proxy.UnicomInterfaceProxy;

import java.net.URL;
import java.util.Collection;

import org.reflections.Reflections;
import org.reflections.scanners.Scanner;
import org.reflections.scanners.Scanners;
import org.reflections.util.ClasspathHelper;
import org.reflections.util.ConfigurationBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class UnicomConfig {
    private static final Logger logger = LoggerFactory.getLogger(UnicomConfig.class);

    @Bean
    @ConditionalOnMissingBean
    public Reflections reflections() {
        logger.info("[CBPL-UNICOM] load reflections.");
        // Only classpath URLs holding the com.dortera package are scanned, so implementations
        // in other packages are never found as subtypes.
        Collection<URL> urls = ClasspathHelper.forPackage("com.dortera", new ClassLoader[0]);
        // TypesAnnotated and SubTypes are the only scanners added, so the index answers queries
        // for annotated types and for subtypes such as getSubTypesOf.
        return new Reflections((new ConfigurationBuilder())
                .setUrls(urls)
                .addScanners(new Scanner[]{Scanners.TypesAnnotated, Scanners.SubTypes}));
    }

    /**
     * Receives the Reflections bean above, or one the application declared instead, so provider
     * lookups search whatever that index covers.
     */
    @Bean
    @ConditionalOnMissingBean
    public UnicomInterfaceProxy unicomInterfaceProxy(Reflections reflections, UnicomProperties properties) {
        logger.info("[CBPL-UNICOM] load unicom interface proxy.");
        return new UnicomInterfaceProxy(reflections, properties);
    }
}
