/*
 * Holds the settings bound under the cbpl.unicom prefix and turns a service domain into an
 * invocation mode. invokeMode checks the configured feign list first, then the dubbo list, and
 * otherwise falls back to JVM. from builds the same object straight from a Spring Environment and
 * returns a default instance when nothing is bound.
 */
package com.dortera.cbpl.unicom.config;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.ObjectUtil;

import com.dortera.cbpl.unicom.domain.InvokeMode;

import java.util.List;
import java.util.Set;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.boot.context.properties.bind.BindResult;
import org.springframework.boot.context.properties.bind.Binder;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.env.Environment;

/**
 * Unicom 配置
 *
 */
@Data
@Configuration
@ConfigurationProperties(prefix = UnicomProperties.UNICOM_PREFIX)
public class UnicomProperties {

    public static final String UNICOM_PREFIX = "cbpl.unicom";

    /**
     * Unicom 总开关，默认关闭
     **/
    private boolean enabled = false;

    /**
     * Manager & Service 扫描基地，默认：com.dortera 和 com.elitescloud
     */
    private List<String> basePackage = CollUtil.toList("com.dortera", "com.elitescloud");

    /**
     * 提供了不同层级调用方式的开关
     **/
    private InvokeModeCfg invokeMode;

    /**
     * 默认的 adapter
     */
    private String defaultAdapter;

    /**
     * 根据配置，计算服务调用的模式
     */
    public InvokeMode invokeMode(String domain) {
        // Feign wins over Dubbo, so a domain listed in both, say yst-fin, yields FEIGN. The jvm
        // set is never consulted here, and a list left unset matches nothing.
        if (ObjectUtil.isNotNull(invokeMode)) {
            // 优先走 feign 调用
            if (CollUtil.contains(invokeMode.getFeign(), domain)) {
                return InvokeMode.FEIGN;
            }
            if (CollUtil.contains(invokeMode.getDubbo(), domain)) {
                return InvokeMode.DUBBO;
            }
        }

        // A domain in no list (the blank annotation default too) runs in-process.
        return InvokeMode.JVM;
    }

    /**
     * Unicom 配置模式
     **/
    @Data
    static class InvokeModeCfg {
        /**
         * 支持JVM调用的服务清单
         * 具体清单可以参照： {@link com.dortera.cbpl.unicom.domain.InvokeDomain}
         */
        private Set<String> jvm;

        /**
         * 支持 Dubbo 调用的清单
         */
        private Set<String> dubbo;

        /**
         * 支持 feign 调用的清单
         */
        private Set<String> feign;
    }

    /**
     * 加载配置文件中的内容到对象中
     *
     * @param environment 环境变量
     */
    public static UnicomProperties from(Environment environment) {
        // Binds directly from the Environment, so the values can be read without the configuration
        // bean. If no key under the prefix is bound, a new instance keeps the field defaults, so
        // enabled stays false.
        Binder env = Binder.get(environment);
        BindResult<UnicomProperties> properties = env.bind(UNICOM_PREFIX, UnicomProperties.class);
        if (properties.isBound()) {
            return properties.get();
        } else {
            return new UnicomProperties();
        }
    }

}
