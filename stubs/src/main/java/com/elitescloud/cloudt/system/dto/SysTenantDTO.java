// Stand-in for the framework's SysTenantDTO (not served by any registry): a tenant as the tenant
// service hands it out (id, code and name).
package com.elitescloud.cloudt.system.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class SysTenantDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    private String tenantCode;

    private String tenantName;
}
