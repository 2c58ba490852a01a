/*
 * Reads per-call Dubbo attachments to tell whether a request carries a tenant, and fetches the
 * industry ProcContext sent with it.
 */
package com.dortera.cbpl.unicom.util;

import com.dortera.cbpl.unicom.context.ProcContext;

import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.rpc.RpcContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UnicomDubboUtil {

    private static final Logger logger = LoggerFactory.getLogger(UnicomDubboUtil.class);

    public static String HEADER_TENANT_ID = "X-Tenant-Id";
    public static final String DUBBO_USER_ID = "current_user_id";
    public static final String DUBBO_TENANT_ID = "cloudt_tenant_id";
    public static final String DUBBO_INDUSTRY_CONTEXT = "cbpl_industry_context";

    /**
     * True only when this process serves the call as the provider and the cloudt_tenant_id
     * attachment is non-blank, so consumer-side calls always give false.
     */
    public static boolean match() {
        RpcContext rpcContext = RpcContext.getServiceContext();
        return rpcContext.isProviderSide() && StringUtils.isNotBlank(getTenantId());
    }

    public static ProcContext context() {
        RpcContext rpcContext = RpcContext.getServiceContext();
        // The attachment is cast as is, so a missing one yields null and a value of another type
        // throws ClassCastException.
        ProcContext ctx = (ProcContext) rpcContext.getObjectAttachment(DUBBO_INDUSTRY_CONTEXT);
        logger.debug("[CBPL-DUBBO] ProcContext={}", ctx);
        return ctx;
    }

    private static String getTenantId(){
        RpcContext rpcContext = RpcContext.getServiceContext();
        return rpcContext.getAttachment(DUBBO_TENANT_ID);
    }
}
