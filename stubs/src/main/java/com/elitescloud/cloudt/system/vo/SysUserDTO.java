// Stand-in for the framework's SysUserDTO (not served by any registry): the logged-in user sent to
// other services (id, login name and nickname).
package com.elitescloud.cloudt.system.vo;

import java.io.Serializable;

import lombok.Data;

@Data
public class SysUserDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    private String username;

    private String nickname;
}
