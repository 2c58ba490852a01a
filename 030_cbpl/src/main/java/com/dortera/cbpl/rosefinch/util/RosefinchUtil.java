/*
 * Static naming helpers. Instance keys are the bare id when tenant isolation is NONE or no
 * TenantClientSpi bean exists, and otherwise are tenant-scoped through StringUtils.tenantKey.
 * Topic tags get a fixed prefix, so "X" becomes "ROSEFINCH_TOPIC:X".
 */
package com.dortera.cbpl.rosefinch.util;

import com.dortera.cbpl.common.constant.TenantIsolateStrategy;
import com.dortera.cbpl.rosefinch.config.RosefinchProperties;
import com.dortera.cbpl.tool.core.util.StringUtils;
import com.dortera.cbpl.tool.extra.spring.SpringUtils;
import com.dortera.cbpl.tool.tenant.TenantClientSpi;

public class RosefinchUtil {

    public static boolean noTenant() {
        return RosefinchProperties.TENANT_ISOLATE_STRATEGY.equals(TenantIsolateStrategy.NONE)
                || !SpringUtils.isPresent(TenantClientSpi.class);
    }

    public static String instanceKey(Long instanceId) {
        if (noTenant()) {
            // A null id yields the string "null".
            return String.valueOf(instanceId);
        }
        return StringUtils.tenantKey(String.valueOf(instanceId));
    }

    public static String topicTags(String tag) {
        return "ROSEFINCH_TOPIC:" + tag;
    }
}
