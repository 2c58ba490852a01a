/*
 * Declares one remote call for reporting instance state, bound to the rosefinch domain at the
 * instance path.
 */
package com.dortera.cbpl.rosefinch.client.rpc;

import com.dortera.cbpl.rosefinch.client.queue.producer.dto.InstanceDTO;
import com.dortera.cbpl.unicom.annotation.Unicom;

/**
 * 代理rosefinch-server的接口, 详细见Unicom文档
 * 筛选恰当的实现及路由
 *
 */
@Unicom(domain = "rosefinch", path = InstanceRpcService.URI)
public interface InstanceRpcService {

    String URI = "/rpc/rosefinch/instance";

    /**
     * Sends a whole InstanceDTO per call and returns nothing.
     */
    void update(InstanceDTO dto);

}
