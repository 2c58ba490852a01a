// Stand-in for the yst system service's SysUserRpcDTO (not served by any registry): a user as the
// Dubbo user service answers it.
package com.dortera.yst.system.provider.dto;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class SysUserRpcDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
}
