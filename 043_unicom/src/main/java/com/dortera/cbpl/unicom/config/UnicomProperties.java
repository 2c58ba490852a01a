/*
 * Holds the cbpl.unicom settings and turns a domain name into an invocation mode. The registrar
 * binds an instance straight from the Environment through from(), then asks invokeMode(domain) for
 * each @Unicom interface. The lookup checks the feign set, then the dubbo set, and otherwise falls
 * back to JVM.
 */
package com.dortera.cbpl.unicom.config;

import com.dortera.cbpl.unicom.domain.InvokeMode;

import java.util.Set;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.boot.context.properties.bind.BindResult;
import org.springframework.boot.context.properties.bind.Binder;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.env.Environment;

/**
 * 配置说明
 * <pre>
 *         cbpl:
 *             unicom:
 *                 base-package: com.example.proxy
 *                 invoke-mode:
 *                     jvm:
 *                         - system
 *                     dubbo:
 *                         - export
 *                         - exchange
 *                     feign:
 *                         - auth
 * </pre>
 */
@Configuration
@Data
@ConfigurationProperties(UnicomProperties.UNICOM_PREFIX)
public class UnicomProperties {

    public static final String UNICOM_PREFIX = "cbpl.unicom";
    /** @Unicom注解标识类扫描包路径 */
    private String basePackage;

    /** 域调用方式 */
    private InvokeModeCfg invokeMode;

    /**
     * 域调用方式
     */
    public InvokeMode invokeMode(String domain) {
        // When no invoke-mode section is configured, every domain is invoked in the JVM.
        if (invokeMode == null) {
            return InvokeMode.JVM;
        }
        // Feign is checked first, so a domain listed under both feign and dubbo resolves to FEIGN.
        // For example, 'auth' in both sets gives FEIGN.
        if (invokeMode.getFeign() != null && invokeMode.getFeign().contains(domain)) {
            return InvokeMode.FEIGN;
        }
        if (invokeMode.getDubbo() != null && invokeMode.getDubbo().contains(domain)) {
            return InvokeMode.DUBBO;
        }
        // Domains listed only under jvm and domains not listed at all both end up here, because
        // the jvm set is never consulted.
        return InvokeMode.JVM;
    }

    /**
     * 获取配置类信息
     */
    public static UnicomProperties from(Environment environment) {
        Binder binder = Binder.get(environment);
        BindResult<UnicomProperties> properties = binder.bind(UNICOM_PREFIX, UnicomProperties.class);
        // BindResult.get() throws NoSuchElementException when nothing is bound under cbpl.unicom,
        // so an environment without these keys fails here instead of returning null.
        return properties.get();
    }

    /**
     * 不同域接口对应调用方式
     */
    @Data
    static class InvokeModeCfg {

        /** jvm调用 */
        private Set<String> jvm;

        /** dubbo调用 */
        private Set<String> dubbo;

        /** 微服务的接口调用 */
        private Set<String> feign;

    }

}
