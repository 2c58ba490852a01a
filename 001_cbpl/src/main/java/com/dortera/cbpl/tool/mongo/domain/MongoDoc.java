/*
 * Contract for documents saved by MongoStorer, whose getType supplies the StoreDef that names the
 * target collection.
 */
package com.dortera.cbpl.tool.mongo.domain;

import java.io.Serializable;
import java.time.temporal.TemporalAccessor;

/**
 * Mongo主文档
 */
public interface MongoDoc extends Serializable {

    String getId();

    <T extends StoreDef> T getType();

    TemporalAccessor getTime();

    Object getExtInfo();
}
