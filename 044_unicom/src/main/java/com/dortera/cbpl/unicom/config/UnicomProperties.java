/*
 * Holds the settings bound under cbpl.unicom: an enabled switch that starts off, a list of base
 * packages, a list of per-domain invoke configurations and a default adapter name. invokeMode
 * looks up the one configuration for a domain name, and from binds the same settings straight from
 * an Environment.
 */
package com.dortera.cbpl.unicom.config;

import cn.hutool.core.collection.CollUtil;

import java.util.List;
import java.util.stream.Collectors;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.boot.context.properties.bind.BindResult;
import org.springframework.boot.context.properties.bind.Binder;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.env.Environment;

@Configuration
@Data
@ConfigurationProperties(prefix = UnicomProperties.UNICOM_PREFIX)
public class UnicomProperties {

    public static final String UNICOM_PREFIX = "cbpl.unicom";

    /**
     * 总开关。
     */
    private boolean enabled = false;

    /**
     * 操作业务接口 base package，以数组方式设置。
     */
    private List<String> basePackage = CollUtil.toList("com.dortera", "com.elitescloud");

    /**
     * 调用远程接口业务系统<br/>
     * 此配置值可以为空。
     */
    private List<InvokeModeConfig> businessDomain;

    /**
     * 默认适配器配置
     *
     * e.g.
     * # 调用域适配器
     * cbpl.unicom.default-adapter=DefaultUnicomAdapter
     */
    private String defaultAdapter;

    /**
     * Returns the single InvokeModeConfig whose name equals domainName, or null if none matches,
     * and throws IllegalArgumentException when two or more share that name. For example, with
     * entries named fin, inv, fin, looking up fin fails, while looking up inv returns the second
     * entry.
     */
    public InvokeModeConfig invokeMode(String domainName) {
        // A null or empty businessDomain list means no domain is configured, so the lookup returns
        // null before streaming.
        if (CollUtil.isEmpty(businessDomain)) {
            return null;
        }

        // 判断是否只有一个
        List<InvokeModeConfig> collect = businessDomain.stream().filter(row -> row.getName().equals(domainName)).collect(Collectors.toList());
        if (CollUtil.isEmpty(collect)) {
            return null;
        } else if (collect.size() > 1) {
            throw new IllegalArgumentException("[UNICOM-CONFIG] cbpl.unicom.business-domain, name[" + domainName + "] multiple configurations.");
        }

        return collect.get(0);
    }

    /**
     * Binds cbpl.unicom straight from an Environment, without going through the bean. If nothing
     * under the prefix binds, it returns the field defaults: disabled, with base packages
     * com.dortera and com.elitescloud.
     */
    public static UnicomProperties from(Environment environment) {
        Binder env = Binder.get(environment);
        BindResult<UnicomProperties> properties = env.bind(UNICOM_PREFIX, UnicomProperties.class);
        return properties.isBound() ? properties.get() : new UnicomProperties();
    }
}
