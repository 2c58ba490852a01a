/*
 * Declares the Weaver E9 operations for an account: registering keys, forcing key refresh, and
 * obtaining access tokens.
 */
package com.dortera.cbpl.infinity.web.security.service.weaver.e9.service;

import com.dortera.cbpl.infinity.web.security.service.weaver.domain.WeaverAccountVO;

public interface WeaverE9Service {

    void register(WeaverAccountVO account);

    void refreshRegister(WeaverAccountVO account);

    String getAccessToken(WeaverAccountVO account);
}
