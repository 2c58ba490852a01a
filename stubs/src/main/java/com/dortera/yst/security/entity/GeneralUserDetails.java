// Stand-in for the sign-in framework's GeneralUserDetails (not served by any registry): the
// signed-in principal, holding the user record.
package com.dortera.yst.security.entity;

import com.dortera.yst.system.vo.SysUserDTO;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class GeneralUserDetails {

    private SysUserDTO user;
}
