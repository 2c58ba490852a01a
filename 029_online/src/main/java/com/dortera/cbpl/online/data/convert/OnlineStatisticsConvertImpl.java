/*
 * Implements OnlineStatisticsConvert. Log entities become statistics entities with a derived
 * status and last active time, and statistics entities become view objects. Both list methods size
 * the result to the input and pass each element to their single-object overload, so a null input
 * gives null and null elements stay null in place.
 */
package com.dortera.cbpl.online.data.convert;

import com.dortera.cbpl.online.data.entity.OnlineLogDO;
import com.dortera.cbpl.online.data.entity.OnlineStatisticsDO;
import com.dortera.cbpl.online.vo.resp.OnlineStatisticsVO;

import java.util.ArrayList;
import java.util.List;

public class OnlineStatisticsConvertImpl implements OnlineStatisticsConvert {
    @Override
    public List<OnlineStatisticsDO> saveParamToDO(List<OnlineLogDO> saveParam) {
        if (saveParam == null) {
            return null;
        } else {
            List<OnlineStatisticsDO> list = new ArrayList<OnlineStatisticsDO>(saveParam.size());
            for (OnlineLogDO onlineLogDO : saveParam) {
                list.add(saveParamToDO(onlineLogDO));
            }

            return list;
        }
    }

    @Override
    public OnlineStatisticsDO saveParamToDO(OnlineLogDO saveParam) {
        if (saveParam == null) {
            return null;
        } else {
            // The new statistics row reuses the log's id, tenant and audit fields unchanged, so it
            // carries the identity of the log it came from.
            OnlineStatisticsDO onlineStatisticsDO = new OnlineStatisticsDO();
            // lastActiveTime comes from the log's now, matching the lastActiveTime mapping
            // declared on the interface.
            onlineStatisticsDO.setLastActiveTime(saveParam.getNow());
            onlineStatisticsDO.setId(saveParam.getId());
            onlineStatisticsDO.setTenantId(saveParam.getTenantId());
            onlineStatisticsDO.setCreateUserId(saveParam.getCreateUserId());
            onlineStatisticsDO.setCreator(saveParam.getCreator());
            onlineStatisticsDO.setCreateTime(saveParam.getCreateTime());
            onlineStatisticsDO.setModifyUserId(saveParam.getModifyUserId());
            onlineStatisticsDO.setUpdater(saveParam.getUpdater());
            onlineStatisticsDO.setModifyTime(saveParam.getModifyTime());
            onlineStatisticsDO.setDeleteFlag(saveParam.getDeleteFlag());
            onlineStatisticsDO.setRemark(saveParam.getRemark());
            onlineStatisticsDO.setCustomFields(saveParam.getCustomFields());
            // Visitor, user and location fields are copied by name; the log's sid and type are not
            // copied, and type reaches the entity only through status.
            onlineStatisticsDO.setVisitorId(saveParam.getVisitorId());
            onlineStatisticsDO.setUid(saveParam.getUid());
            onlineStatisticsDO.setUsername(saveParam.getUsername());
            onlineStatisticsDO.setNickname(saveParam.getNickname());
            onlineStatisticsDO.setIp(saveParam.getIp());
            onlineStatisticsDO.setCountry(saveParam.getCountry());
            onlineStatisticsDO.setProvince(saveParam.getProvince());
            onlineStatisticsDO.setCity(saveParam.getCity());
            // Status goes through the interface's default parseStatus, so login logs give "1" and
            // every other type gives "0"; changing that rule there changes this result too.
            onlineStatisticsDO.setStatus(parseStatus(saveParam));
            return onlineStatisticsDO;
        }
    }

    @Override
    public List<OnlineStatisticsVO> doToVO(List<OnlineStatisticsDO> onlineStatisticsDO) {
        // A null list gives null, not an empty list.
        if (onlineStatisticsDO == null) {
            return null;
        } else {
            List<OnlineStatisticsVO> list = new ArrayList<OnlineStatisticsVO>(onlineStatisticsDO.size());
            for (OnlineStatisticsDO onlineStatisticsDO1 : onlineStatisticsDO) {
                list.add(doToVO(onlineStatisticsDO1));
            }

            return list;
        }
    }

    @Override
    public OnlineStatisticsVO doToVO(OnlineStatisticsDO onlineStatisticsDO) {
        if (onlineStatisticsDO == null) {
            return null;
        } else {
            // The view object gets the id, user identity, IP, location and last active time;
            // status and visitor id stay on the entity.
            OnlineStatisticsVO onlineStatisticsVO = new OnlineStatisticsVO();
            onlineStatisticsVO.setId(onlineStatisticsDO.getId());
            onlineStatisticsVO.setUid(onlineStatisticsDO.getUid());
            onlineStatisticsVO.setUsername(onlineStatisticsDO.getUsername());
            onlineStatisticsVO.setNickname(onlineStatisticsDO.getNickname());
            onlineStatisticsVO.setIp(onlineStatisticsDO.getIp());
            onlineStatisticsVO.setCountry(onlineStatisticsDO.getCountry());
            onlineStatisticsVO.setProvince(onlineStatisticsDO.getProvince());
            onlineStatisticsVO.setCity(onlineStatisticsDO.getCity());
            onlineStatisticsVO.setLastActiveTime(onlineStatisticsDO.getLastActiveTime());
            return onlineStatisticsVO;
        }
    }
}
