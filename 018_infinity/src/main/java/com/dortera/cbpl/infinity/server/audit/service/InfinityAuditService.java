/*
 * Declares reading a router's last recorded time, as a response object or formatted string, and
 * updating it.
 */
package com.dortera.cbpl.infinity.server.audit.service;

import com.dortera.cbpl.infinity.server.audit.vo.resp.InfinityAuditRespVO;

public interface InfinityAuditService {

    InfinityAuditRespVO getLastTime(String routerCode);

    String getLastTimeStr(String routerCode, String timeFormat);

    long updateLastTime(String routerCode, String lastUpdateTime);
}
