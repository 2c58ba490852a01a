// Stand-in for the yst system service's SysUserDTO (not served by any registry): the user record of
// the signed-in principal (id, login name, tenant, organisation unit).
package com.dortera.yst.system.vo;

import java.io.Serializable;

import lombok.Data;

@Data
public class SysUserDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    private String username;

    private Long tenantId;

    private Long ouId;
}
