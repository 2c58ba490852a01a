/*
 * Builds a new TrackDocDO from a TrackDoc, converting the create time from text to a LocalDateTime
 * and copying every other field across unchanged.
 */
package com.dortera.cbpl.logging.common.data.convert;

import com.dortera.cbpl.logging.common.data.entity.TrackDocDO;
import com.dortera.cbpl.logging.common.domain.TrackDoc;

import java.time.LocalDateTime;

public class TrackDocConvertImpl implements TrackDocConvert {
    @Override
    public TrackDocDO saveParamToDO(TrackDoc saveParam) {
        // A null source yields null rather than an empty entity.
        if (saveParam == null) {
            return null;
        } else {
            TrackDocDO trackDocDO = new TrackDocDO();
            if (saveParam.getCreateTime() != null) {
                // Parsing uses the ISO local date-time format, so text in any other layout throws
                // DateTimeParseException; a null time simply leaves createTime unset.
                trackDocDO.setCreateTime(LocalDateTime.parse(saveParam.getCreateTime()));
            }

            // The remaining fields have matching types and are assigned with no conversion.
            trackDocDO.setTraceId(saveParam.getTraceId());
            trackDocDO.setRequestUrl(saveParam.getRequestUrl());
            trackDocDO.setRequestMethod(saveParam.getRequestMethod());
            trackDocDO.setRequestHeader(saveParam.getRequestHeader());
            trackDocDO.setRequestParams(saveParam.getRequestParams());
            trackDocDO.setRequestBody(saveParam.getRequestBody());
            trackDocDO.setResponseData(saveParam.getResponseData());
            trackDocDO.setTrackType(saveParam.getTrackType());
            trackDocDO.setAddressIp(saveParam.getAddressIp());
            trackDocDO.setEventParam(saveParam.getEventParam());
            trackDocDO.setErrorMessage(saveParam.getErrorMessage());
            return trackDocDO;
        }
    }
}
