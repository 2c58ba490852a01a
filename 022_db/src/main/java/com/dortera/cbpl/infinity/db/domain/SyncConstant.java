/*
 * Shared constants: the texts for the start and end of a call, and the INVOKE and AUTO codes.
 */
package com.dortera.cbpl.infinity.db.domain;

public interface SyncConstant {

    String START = "接口调用开始";
    String END = "接口调用结束";

    String INVOKE = "INVOKE";
    String AUTO = "AUTO";
}
