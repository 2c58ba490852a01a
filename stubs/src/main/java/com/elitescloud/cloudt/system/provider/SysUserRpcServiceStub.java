// Stand-in for the framework's system user service (the system service is not here): keeps the
// users given by saveUser and answers a user by id (no data for an unknown id).
package com.elitescloud.cloudt.system.provider;

import com.elitescloud.cloudt.common.base.ApiResult;
import com.elitescloud.cloudt.system.vo.SysUserDTO;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.stereotype.Service;

@Service("cloudtSysUserRpcServiceStub")
public class SysUserRpcServiceStub implements SysUserRpcService {

    private final Map<String, SysUserDTO> users = new ConcurrentHashMap<>();

    /**
     * Saves a user under its id (replacing the one saved before).
     */
    public void saveUser(SysUserDTO user) {
        users.put(String.valueOf(user.getId()), user);
    }

    @Override
    public ApiResult<SysUserDTO> getUserById(String id) {
        return ApiResult.ok(id == null ? null : users.get(id));
    }
}
