/*
 * Holds one call record and exposes it as a map keyed by upper-case column-style names; instances
 * come only from of().
 */
package com.dortera.cbpl.infinity.db.log.domain;

import lombok.Data;

import java.util.HashMap;
import java.util.Map;

@Data
public class SyncCallPayload {

    private Long instanceId;

    private String intfType;

    private String intfMsg;


    /**
     * Builds a new HashMap on each call; null fields stay as null values, so all three keys are
     * always present.
     */
    public Map<String, Object> source() {
        Map<String, Object> param = new HashMap<>();
        param.put("INSTANCE_ID", instanceId);
        param.put("INTF_TYPE", intfType);
        param.put("INTF_MSG", intfMsg);
        return param;
    }

    private SyncCallPayload(Long instanceId, String intfType, String intfMsg) {
        this.instanceId = instanceId;
        this.intfType = intfType;
        this.intfMsg = intfMsg;
    }

    public static SyncCallPayload of(Long instanceId, String intfType, String intfMsg) {
        return new SyncCallPayload(instanceId, intfType, intfMsg);
    }
}
