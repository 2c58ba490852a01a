/*
 * Static helpers that read the signed-in user and tenant from SecurityContextUtil. The tenant code
 * is fetched through TenantClient using the context's tenant id.
 */
package com.dortera.cbpl.iam;

import com.dortera.cloudt.authorization.core.SecurityContextUtil;
import com.dortera.yst.security.entity.GeneralUserDetails;
import com.dortera.yst.system.vo.SysUserDTO;
import com.elitescloud.boot.tenant.client.common.TenantClient;
import com.elitescloud.cloudt.system.dto.SysTenantDTO;

import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IamUserUtil {
  private static final Logger logger = LoggerFactory.getLogger(IamUserUtil.class);

  /**
   * Signed in means the security context holds a user object.
   */
  public static boolean isLogin() {
    return SecurityContextUtil.currentUser() != null;
  }

  public static String currentUserName() {
    return SecurityContextUtil.currentUserName();
  }

  public static long currentUserId() {
    return SecurityContextUtil.currentUserId();
  }

  public static String currentUserIdStr() {
    // Converts the primitive id to text, so 42 becomes "42".
    return String.valueOf(currentUserId());
  }

  /**
   * Throws instead of returning a default, so callers never proceed without a tenant;
   * currentTenantIdStr inherits this.
   */
  public static long currentTenantId() {
    Long tenantId = SecurityContextUtil.currentTenantId();
    if (tenantId == null) {
      throw new IllegalStateException("No tenant in the current security context");
    }
    return tenantId;
  }

  public static String currentTenantIdStr() {
    return String.valueOf(currentTenantId());
  }

  /**
   * Code of the signed-in user's tenant; null when nobody is signed in or the tenant service does
   * not know the tenant.
   */
  public static String currentTenantCode() {
    Long tenantId = SecurityContextUtil.currentTenantId();
    // Calls TenantClient only when a tenant id is present, so a missing id yields null without a
    // lookup.
    SysTenantDTO tenant = tenantId == null ? null : TenantClient.getTenant(tenantId);
    return tenant == null ? null : tenant.getTenantCode();
  }

  /**
   * Returns 0 when there is no user, no user record or a null getOuId, so callers cannot tell
   * these cases apart.
   */
  public static Long currentUserOuId() {
    GeneralUserDetails user = SecurityContextUtil.currentUser();
    return Optional.ofNullable(user)
        .map(GeneralUserDetails::getUser)
        .map(SysUserDTO::getOuId)
        .orElse(0L);
  }
}
