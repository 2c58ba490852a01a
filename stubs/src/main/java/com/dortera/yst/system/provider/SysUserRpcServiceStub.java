// Stand-in provider of the yst system service's Dubbo SysUserRpcService (the yst system service is
// not here): exported in this JVM, it keeps users with their role ids (saveUser) and answers the
// user query from them.
package com.dortera.yst.system.provider;

import com.dortera.yst.system.provider.dto.SysUserRpcDTO;
import com.dortera.yst.system.provider.param.SysUserRpcDtoParam;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.dubbo.config.annotation.DubboService;

@DubboService
public class SysUserRpcServiceStub implements SysUserRpcService {

    private final Map<Long, Set<Long>> userRoles = new ConcurrentHashMap<>();

    /**
     * Saves a user with the role ids it holds (replacing the ones held before).
     */
    public void saveUser(Long userId, Collection<Long> roleIds) {
        userRoles.put(userId, Set.copyOf(roleIds));
    }

    /**
     * The users holding any of the role ids, in id order; no role ids, no users.
     */
    @Override
    public List<SysUserRpcDTO> findUserRpcDtoByParam(SysUserRpcDtoParam param) {
        List<Long> roleIds = param.getRoleIds() == null ? List.of() : param.getRoleIds();
        return userRoles.entrySet().stream()
                .filter(user -> user.getValue().stream().anyMatch(roleIds::contains))
                .map(Map.Entry::getKey)
                .sorted()
                .map(SysUserRpcDTO::new)
                .toList();
    }
}
