/*
 * Turns OnlineSnapshotDO entities into OnlineSnapshotVO objects; the list method hands each
 * element to the single-object method.
 */
package com.dortera.cbpl.online.data.convert;

import com.dortera.cbpl.online.data.entity.OnlineSnapshotDO;
import com.dortera.cbpl.online.vo.resp.OnlineSnapshotVO;

import java.util.ArrayList;
import java.util.List;

public class OnlineSnapshotConvertImpl implements OnlineSnapshotConvert {

    @Override
    public List<OnlineSnapshotVO> doToVo(List<OnlineSnapshotDO> result) {
        if (result == null) {
            return null;
        } else {
            // The list is sized to the input. Each element goes through the single-object
            // overload, so a null element becomes a null entry and the output keeps the same size
            // and order, e.g. [a, null, b] gives [va, null, vb].
            List<OnlineSnapshotVO> list = new ArrayList<OnlineSnapshotVO>(result.size());
            for (OnlineSnapshotDO onlineSnapshotDO : result) {
                list.add(doToVo(onlineSnapshotDO));
            }

            return list;
        }
    }

    @Override
    public OnlineSnapshotVO doToVo(OnlineSnapshotDO result) {
        if (result == null) {
            return null;
        } else {
            // Only the user count, session count and snapshot time reach the view object.
            OnlineSnapshotVO onlineSnapshotVO = new OnlineSnapshotVO();
            onlineSnapshotVO.setUserCount(result.getUserCount());
            onlineSnapshotVO.setSessionCount(result.getSessionCount());
            onlineSnapshotVO.setSnapshotTime(result.getSnapshotTime());
            return onlineSnapshotVO;
        }
    }
}
