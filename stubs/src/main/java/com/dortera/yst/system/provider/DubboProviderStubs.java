// Exports the Dubbo stand-in providers of outside services (SysUserRpcServiceStub, WorkflowServiceStub,
// SysNumberRuleServiceProvider) in this JVM, whatever dubbo.scan.base-packages says.
package com.dortera.yst.system.provider;

import org.apache.dubbo.config.spring.context.annotation.DubboComponentScan;
import org.springframework.context.annotation.Configuration;

@Configuration
@DubboComponentScan(basePackages = {"com.dortera.yst.system.provider", "com.dortera.yst.system.service",
        "com.dortera.workflow"})
public class DubboProviderStubs {
}
