/*
 * Runs a consumer for an online user on the "onlineTp" thread pool. The caller's MDC context is
 * copied over, and the user's tenant is made current for the duration of the call. This follows
 * the same pattern as record in the service. Here only a blank tenant code skips the tenant
 * switch, so "-1" would be set as a tenant.
 */
package com.dortera.cbpl.online.util;

import cn.hutool.core.util.StrUtil;

import com.dortera.cbpl.tool.log.MDCUtil;
import com.dortera.cbpl.tool.tenant.TenantSpiUtil;
import com.dortera.cbpl.tool.websocket.handler.domain.OnlineUser;

import java.util.Map;
import java.util.function.Consumer;

import org.dromara.dynamictp.core.DtpRegistry;
import org.dromara.dynamictp.core.executor.DtpExecutor;
import org.slf4j.MDC;

public class OnlineThreadUtil {
    public void wrapper(OnlineUser onlineUser, Consumer<OnlineUser> consumer) {
        // MDC is thread-bound, so the copy is taken on the calling thread and applied first inside
        // the task.
        Map<String, String> ctx = MDC.getCopyOfContextMap();

        String tenantCode = onlineUser.getTenantCode();

        final DtpExecutor dtpExecutor = DtpRegistry.getDtpExecutor("onlineTp");
        dtpExecutor.execute(() -> {
            MDCUtil.setContextMap(ctx);
            if (StrUtil.isBlank(tenantCode)) {
                consumer.accept(onlineUser);
            } else {
                // Setting the tenant is paired with a reset in finally. This way a pooled thread
                // does not carry this tenant into later tasks, even when the consumer throws.
                TenantSpiUtil.setCurrentTenant(tenantCode);
                try {
                    consumer.accept(onlineUser);
                } finally {
                    TenantSpiUtil.resetCurrentTenant();
                }
            }
        });
    }
}
