/*
 * Reads the process context and the tenant from Dubbo's per-call service RpcContext. match reports
 * whether the current thread is serving a call that carries a non-blank tenant attachment. context
 * returns the attachment stored under the industry context key as a ProcContext.
 */
package com.dortera.cbpl.phoenix.util;

import com.dortera.cbpl.phoenix.context.ProcContext;

import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.rpc.RpcContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PhoenixDubboUtil {
    private static final Logger logger = LoggerFactory.getLogger(PhoenixDubboUtil.class);
    public static String HEADER_TENANT_ID = "X-Tenant-Id";
    public static final String DUBBO_USER_ID = "current_user_id";
    public static final String DUBBO_TENANT_ID = "cloudt_tenant_id";
    public static final String DUBBO_INDUSTRY_CONTEXT = "cbpl_industry_context";

    public static boolean match() {
        RpcContext rpcContext = RpcContext.getServiceContext();
        // Both conditions must hold, so a consumer-side call that carries a tenant still returns
        // false.
        return rpcContext.isProviderSide() && StringUtils.isNotBlank(getTenantId());
    }

    public static ProcContext context() {
        RpcContext rpcContext = RpcContext.getServiceContext();
        // The literal equals DUBBO_INDUSTRY_CONTEXT. An attachment of another type fails this cast
        // with ClassCastException.
        ProcContext ctx = (ProcContext)rpcContext.getObjectAttachment("cbpl_industry_context");
        logger.debug("[CBPL-DUBBO] ProcContext={}", ctx);
        return ctx;
    }

    private static String getTenantId() {
        RpcContext rpcContext = RpcContext.getServiceContext();
        // The literal equals DUBBO_TENANT_ID, and a missing attachment is treated as blank by
        // isNotBlank.
        return rpcContext.getAttachment("cloudt_tenant_id");
    }
}
