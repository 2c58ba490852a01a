// Stand-in for the yst system service's Dubbo user contract (not served by any registry): users by
// query parameters. SysUserRpcServiceStub provides it in this JVM.
package com.dortera.yst.system.provider;

import com.dortera.yst.system.provider.dto.SysUserRpcDTO;
import com.dortera.yst.system.provider.param.SysUserRpcDtoParam;

import java.util.List;

public interface SysUserRpcService {

    List<SysUserRpcDTO> findUserRpcDtoByParam(SysUserRpcDtoParam param);
}
