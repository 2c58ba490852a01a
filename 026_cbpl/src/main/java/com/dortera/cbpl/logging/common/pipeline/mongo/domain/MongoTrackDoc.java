package com.dortera.cbpl.logging.common.pipeline.mongo.domain;

import com.dortera.cbpl.logging.common.domain.TrackDoc;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * MongoDB 中存储的统一日志记录: the same fields as the log record it is mapped from.
 */
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MongoTrackDoc extends TrackDoc {

    private static final long serialVersionUID = 1L;
}
