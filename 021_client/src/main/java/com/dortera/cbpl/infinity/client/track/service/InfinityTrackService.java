package com.dortera.cbpl.infinity.client.track.service;

import com.elitescloud.cloudt.system.dto.SysTenantDTO;
import com.dortera.cbpl.tool.core.http.RequestWrapper;
import com.dortera.cbpl.tool.core.http.ResponseWrapper;

/**
 * infinity 通用操作日志 记录
 *
 */
public interface InfinityTrackService {

    /**
     * 记录操作日志
     * @param request  请求参数
     * @param response 响应参数
     * @param tenant 租户信息
     */
    void log(RequestWrapper request, ResponseWrapper response, SysTenantDTO tenant);

}
