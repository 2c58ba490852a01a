/*
 * Copies an OnlineLogVO into a new OnlineLogDO field by field, so a log record received as a view
 * object can be stored as an entity.
 */
package com.dortera.cbpl.online.data.convert;

import com.dortera.cbpl.online.data.entity.OnlineLogDO;
import com.dortera.cbpl.online.vo.resp.OnlineLogVO;

public class OnlineLogConvertImpl implements OnlineLogConvert {
    @Override
    public OnlineLogDO saveParamToDO(OnlineLogVO saveParam) {
        // A null input yields null rather than an empty entity, so callers must check the result.
        if (saveParam == null) {
            return null;
        } else {
            OnlineLogDO onlineLogDO = new OnlineLogDO();
            // Only the visitor, session, user, type, IP, location and timestamp fields are copied;
            // the id and audit fields stay unset on the new entity.
            onlineLogDO.setVisitorId(saveParam.getVisitorId());
            onlineLogDO.setSid(saveParam.getSid());
            onlineLogDO.setUid(saveParam.getUid());
            onlineLogDO.setUsername(saveParam.getUsername());
            onlineLogDO.setNickname(saveParam.getNickname());
            onlineLogDO.setType(saveParam.getType());
            onlineLogDO.setIp(saveParam.getIp());
            onlineLogDO.setCountry(saveParam.getCountry());
            onlineLogDO.setProvince(saveParam.getProvince());
            onlineLogDO.setCity(saveParam.getCity());
            onlineLogDO.setNow(saveParam.getNow());
            return onlineLogDO;
        }
    }
}
