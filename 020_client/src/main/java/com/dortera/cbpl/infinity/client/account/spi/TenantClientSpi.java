/*
 * Declares two tenant callbacks; implementations define their behavior.
 */
package com.dortera.cbpl.infinity.client.account.spi;

import com.dortera.cbpl.infinity.server.account.vo.resp.InfinityAccountRespVO;
import com.dortera.cbpl.unicom.annotation.Unicom;

@Unicom(throwException = false)
public interface TenantClientSpi {
  /**
   * Takes work as a Runnable; its execution is left to the implementation.
   */
  void byTenants(Runnable runnable);

  void setCurrentTenant(InfinityAccountRespVO account);
}
