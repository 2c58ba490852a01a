/*
 * Persists a TrackDoc to the relational store through TrackDocService.create. Any failure is
 * logged and turned into a false result, so callers get a boolean outcome instead of an exception.
 */
package com.dortera.cbpl.logging.common.pipeline.service;

import com.dortera.cbpl.logging.common.config.LoggingProperty;
import com.dortera.cbpl.logging.common.data.service.TrackDocService;
import com.dortera.cbpl.logging.common.domain.TrackDoc;
import com.dortera.cbpl.logging.common.pipeline.PipelineService;
import com.dortera.cbpl.unicom.annotation.UnicomTag;

import lombok.RequiredArgsConstructor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
@RequiredArgsConstructor
@UnicomTag("MYSQL")
public class MysqlPipelineService implements PipelineService {

    private static final Logger logger = LoggerFactory.getLogger(MysqlPipelineService.class);

    private final TrackDocService trackDocService;

    @Override
    public boolean consume(LoggingProperty property, TrackDoc trackDoc) {
        try {
            // create runs in its own transaction, so an exception thrown there rolls back the
            // insert before it is caught here.
            trackDocService.create(trackDoc);
            return true;
        } catch (Throwable throwable) {
            logger.error("[PHOENIX-LOG] persistence mysql error", throwable);
            return false;
        }
    }
}
