/*
 * Declares the one conversion from a track document to its MongoDB document, reached through the
 * shared INSTANCE.
 */
package com.dortera.cbpl.logging.common.pipeline.mongo.convert;

import com.dortera.cbpl.logging.common.domain.TrackDoc;
import com.dortera.cbpl.logging.common.pipeline.mongo.domain.MongoTrackDoc;
import com.dortera.cbpl.tool.db.BaseMapperConfig;

import org.mapstruct.Mapper;
import org.mapstruct.factory.Mappers;

/**
 * Maps track documents to their MongoDB storage form.
 */

@Mapper(config = BaseMapperConfig.class)
public interface TrackMongoConvert {

    /**
     * Mappers.getMapper resolves the implementing class named after this interface plus Impl.
     */
    TrackMongoConvert INSTANCE = Mappers.getMapper(TrackMongoConvert.class);

    MongoTrackDoc toSaveDoc(TrackDoc trackDoc);

}
