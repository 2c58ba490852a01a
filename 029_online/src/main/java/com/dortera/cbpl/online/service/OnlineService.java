/*
 * Defines the online-presence operations: recording a user's connection event, syncing logged
 * status into statistics, saving online-count snapshots, and querying paged statistics and
 * snapshot history.
 */
package com.dortera.cbpl.online.service;

import com.dortera.cbpl.online.vo.query.SnapshotParamVO;
import com.dortera.cbpl.online.vo.query.StatisticsPagingParamVO;
import com.dortera.cbpl.online.vo.resp.OnlineSnapshotVO;
import com.dortera.cbpl.online.vo.resp.OnlineStatisticsVO;
import com.dortera.cbpl.tool.db.PagingVO;
import com.dortera.cbpl.tool.websocket.handler.domain.OnlineUser;

import java.util.List;

public interface OnlineService {

    void record(OnlineUser onlineUser);

    void batchSync();

    void snapshot(int type);

    void deletion();

    PagingVO<OnlineStatisticsVO> paging(StatisticsPagingParamVO query);

    List<OnlineSnapshotVO> querySnapshot(SnapshotParamVO query);
}
