// Stand-in for the yst system service's SysUserRpcDtoParam (not served by any registry): the user
// query of the Dubbo user service (users holding any of the role ids).
package com.dortera.yst.system.provider.param;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class SysUserRpcDtoParam implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<Long> roleIds;
}
