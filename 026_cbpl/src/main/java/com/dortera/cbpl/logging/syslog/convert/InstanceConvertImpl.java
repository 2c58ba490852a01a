/*
 * Implements InstanceConvert by copying fields. The list method maps each element through the
 * single-record method. That method copies the identity, trace, event, error, address and audit
 * fields one at a time. A null input yields null rather than an empty list or an empty object.
 */
package com.dortera.cbpl.logging.syslog.convert;

import com.dortera.cbpl.logging.common.data.vo.resp.TrackDocRespVO;
import com.dortera.cbpl.logging.syslog.vo.resp.InstanceDetailVO;

import java.util.ArrayList;
import java.util.List;

public class InstanceConvertImpl implements InstanceConvert {

    @Override
    public List<InstanceDetailVO> recordToVO(List<TrackDocRespVO> records) {
        if (records == null) {
            return null;
        } else {
            // The list is sized to the input. A null element maps to a null entry, so the output
            // keeps the input's size and order; for example, [a, null, b] becomes [A, null, B].
            List<InstanceDetailVO> list = new ArrayList<>(records.size());

            for (TrackDocRespVO trackDocRespVO : records) {
                list.add(this.recordToVO(trackDocRespVO));
            }

            return list;
        }
    }

    @Override
    public InstanceDetailVO recordToVO(TrackDocRespVO records) {
        if (records == null) {
            return null;
        } else {
            InstanceDetailVO instanceDetailVO = new InstanceDetailVO();
            // Only these fourteen fields are copied, so any other field on InstanceDetailVO keeps
            // its default value.
            instanceDetailVO.setId(records.getId());
            instanceDetailVO.setTrackType(records.getTrackType());
            instanceDetailVO.setBizKey(records.getBizKey());
            instanceDetailVO.setTraceId(records.getTraceId());
            instanceDetailVO.setEventMessage(records.getEventMessage());
            instanceDetailVO.setEventParam(records.getEventParam());
            instanceDetailVO.setErrorMessage(records.getErrorMessage());
            instanceDetailVO.setAddressIp(records.getAddressIp());
            instanceDetailVO.setCreateUserId(records.getCreateUserId());
            instanceDetailVO.setCreator(records.getCreator());
            instanceDetailVO.setCreateTime(records.getCreateTime());
            instanceDetailVO.setModifyUserId(records.getModifyUserId());
            instanceDetailVO.setUpdater(records.getUpdater());
            instanceDetailVO.setModifyTime(records.getModifyTime());
            return instanceDetailVO;
        }
    }
}
