/*
 * Holds one sync log entry and exposes its five fields as a map keyed by upper-case column-style
 * names; instances come only from of().
 */
package com.dortera.cbpl.infinity.db.log.domain;

import lombok.Data;

import java.util.HashMap;
import java.util.Map;

@Data
public class SyncLogPayload {

    private String intfType;

    private String runType;

    private String intfMsg;

    private String docId;

    private String docNo;

    /**
     * Returns a new HashMap on each call; null fields are kept, so all five keys are always
     * present.
     */
    public Map<String, Object> source() {
        Map<String, Object> param = new HashMap<>();
        param.put("INTF_TYPE", intfType);
        param.put("RUN_TYPE", runType);
        param.put("INTF_MSG", intfMsg);
        param.put("DOC_ID", docId);
        param.put("DOC_NO", docNo);
        return param;
    }

    private SyncLogPayload(String intfType, String runType, String intfMsg, String docId, String docNo) {
        this.intfType = intfType;
        this.runType = runType;
        this.intfMsg = intfMsg;
        this.docId = docId;
        this.docNo = docNo;
    }

    /**
     * All five arguments are Strings, so swapped arguments still compile; the order is intfType,
     * runType, intfMsg, docId, docNo.
     */
    public static SyncLogPayload of(String intfType, String runType, String intfMsg, String docId, String docNo) {
        return new SyncLogPayload(intfType, runType, intfMsg, docId, docNo);
    }
}
