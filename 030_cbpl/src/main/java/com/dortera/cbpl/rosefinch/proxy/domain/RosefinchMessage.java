/*
 * Serializable body of the stop broadcast: which task, which instance, and under which tenant.
 */
package com.dortera.cbpl.rosefinch.proxy.domain;

import lombok.Data;

import java.io.Serializable;

@Data
public class RosefinchMessage implements Serializable {

    private static final long serialVersionUID = -476755978011383501L;

    private String taskCode;

    private Long instanceId;

    private String tenantCode;
}
