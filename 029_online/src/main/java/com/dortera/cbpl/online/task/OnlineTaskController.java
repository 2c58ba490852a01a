/*
 * Entry point for automatic snapshots: snapshotAuto logs a line and has the online service save a
 * snapshot row with type 1.
 */
package com.dortera.cbpl.online.task;

import com.dortera.cbpl.online.service.OnlineService;

import lombok.RequiredArgsConstructor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
@RequiredArgsConstructor
public class OnlineTaskController {
    private static final Logger logger = LoggerFactory.getLogger(OnlineTaskController.class);
    private final OnlineService onlineService;

    public void snapshotAuto() {
        logger.info("[Online] auto create snapshot.");
        // Type 1 is stored on the saved snapshot row.
        onlineService.snapshot(1);
    }

}
