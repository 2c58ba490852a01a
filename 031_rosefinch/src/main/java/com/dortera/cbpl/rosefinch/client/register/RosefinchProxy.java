/*
 * Declares create, update and delete calls for saved configurations, bound to the rosefinch domain
 * at the path held in URI.
 */
package com.dortera.cbpl.rosefinch.client.register;

import com.dortera.cbpl.rosefinch.client.register.dto.RosefinchSaveParamDTO;
import com.dortera.cbpl.unicom.annotation.Unicom;

/**
 * 代理rosefinch-server的接口, 详细见Unicom文档
 * 筛选恰当的实现及路由
 *
 */
@Unicom(domain = "rosefinch", path = RosefinchProxy.URI)
public interface RosefinchProxy {

    /**
     * The annotation reads this constant as its path, so editing it reroutes every call.
     */
    String URI = "/rpc/rosefinch/config";

    Long create(RosefinchSaveParamDTO saveParamDTO);

    Long update(RosefinchSaveParamDTO saveParamDTO);

    boolean delete(long id);

}
