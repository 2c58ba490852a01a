// Stand-in for the framework's system user service contract (not served by any registry): a user
// by id. SysUserRpcServiceStub provides it in this JVM.
package com.elitescloud.cloudt.system.provider;

import com.elitescloud.cloudt.common.base.ApiResult;
import com.elitescloud.cloudt.system.vo.SysUserDTO;

public interface SysUserRpcService {

    ApiResult<SysUserDTO> getUserById(String id);
}
