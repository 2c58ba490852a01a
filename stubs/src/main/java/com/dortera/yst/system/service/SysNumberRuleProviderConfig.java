package com.dortera.yst.system.service;

import org.apache.dubbo.config.spring.context.annotation.DubboComponentScan;
import org.springframework.context.annotation.Configuration;

/**
 * Exports the stand-in provider {@link SysNumberRuleServiceProvider} in this JVM, whatever
 * {@code dubbo.scan.base-packages} names.
 */
@Configuration
@DubboComponentScan(basePackageClasses = SysNumberRuleServiceProvider.class)
public class SysNumberRuleProviderConfig {
}
