/*
 * Declares listener callbacks an implementation receives: the incoming servlet request, an account
 * response object, and a no-argument call.
 */
package com.dortera.cbpl.infinity.client.account.spi;

import com.dortera.cbpl.infinity.server.account.vo.resp.InfinityAccountRespVO;
import com.dortera.cbpl.unicom.annotation.Unicom;

import javax.servlet.http.HttpServletRequest;

/**
 * auth hook.
 */
@Unicom(throwException = false)
public interface AuthListener {
  void preHandle(HttpServletRequest request);

  void preCompleteHandle(InfinityAccountRespVO account);

  void postHandle();
}
