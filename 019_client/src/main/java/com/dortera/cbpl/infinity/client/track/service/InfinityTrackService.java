/*
 * Records handled HTTP calls: successes together with the calling tenant, and failures with an
 * error message in place of a tenant.
 */
package com.dortera.cbpl.infinity.client.track.service;

import com.elitescloud.cloudt.system.dto.SysTenantDTO;

import javax.servlet.http.HttpServletRequest;

public interface InfinityTrackService {

    void log(HttpServletRequest request, String responseStr, SysTenantDTO tenant);

    void error(HttpServletRequest request, String responseStr, String errorMessage);
}
