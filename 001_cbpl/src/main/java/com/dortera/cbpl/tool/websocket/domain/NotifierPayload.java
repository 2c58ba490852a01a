package com.dortera.cbpl.tool.websocket.domain;

import java.util.Set;

/**
 * A message pushed to users over the WebSocket notifier.
 */
public interface NotifierPayload {

    /**
     * Ids of the users the message goes to.
     */
    Set<String> getTos();

    Object getContent();
}
