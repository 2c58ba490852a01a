/*
 * Copies a track document field by field into a new MongoDB track document. This is the
 * implementation that the interface's shared INSTANCE resolves to.
 */
package com.dortera.cbpl.logging.common.pipeline.mongo.convert;

import com.dortera.cbpl.logging.common.domain.TrackDoc;
import com.dortera.cbpl.logging.common.pipeline.mongo.domain.MongoTrackDoc;

public class TrackMongoConvertImpl implements TrackMongoConvert {

    @Override
    public MongoTrackDoc toSaveDoc(TrackDoc trackDoc) {
        // A null source yields null rather than an empty document, so callers must check the
        // result before saving it.
        if (trackDoc == null) {
            return null;
        }

        MongoTrackDoc mongoTrackDoc = new MongoTrackDoc();

        // Exactly the fifteen properties below are copied by matching name, and anything else on
        // the source is dropped. A property added to both types stays empty here until a line is
        // added for it.
        mongoTrackDoc.setTraceId(trackDoc.getTraceId());
        mongoTrackDoc.setRequestUrl(trackDoc.getRequestUrl());
        mongoTrackDoc.setRequestMethod(trackDoc.getRequestMethod());
        mongoTrackDoc.setRequestHeader(trackDoc.getRequestHeader());
        mongoTrackDoc.setRequestParams(trackDoc.getRequestParams());
        mongoTrackDoc.setRequestBody(trackDoc.getRequestBody());
        mongoTrackDoc.setResponseData(trackDoc.getResponseData());
        mongoTrackDoc.setTrackType(trackDoc.getTrackType());
        mongoTrackDoc.setBizKey(trackDoc.getBizKey());
        mongoTrackDoc.setCreateTime(trackDoc.getCreateTime());
        mongoTrackDoc.setAddressIp(trackDoc.getAddressIp());
        mongoTrackDoc.setEventMessage(trackDoc.getEventMessage());
        mongoTrackDoc.setEventParam(trackDoc.getEventParam());
        mongoTrackDoc.setErrorMessage(trackDoc.getErrorMessage());
        mongoTrackDoc.setTimestamp(trackDoc.getTimestamp());

        return mongoTrackDoc;
    }
}
