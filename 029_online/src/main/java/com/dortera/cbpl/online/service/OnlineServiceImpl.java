/*
 * Records each user's connection event as a log row on the "onlineTp" thread pool, carrying the
 * caller's MDC context and tenant onto the worker thread. batchSync reads rows from the log
 * repository's current-status query and upserts them into statistics rows. snapshot counts the
 * statistics rows returned as currently online and saves a snapshot row. paging and querySnapshot
 * serve reads from the statistics and snapshot tables through MapStruct-style converters.
 */
package com.dortera.cbpl.online.service;

import cn.hutool.core.util.StrUtil;

import com.dortera.cbpl.online.data.convert.OnlineLogConvert;
import com.dortera.cbpl.online.data.convert.OnlineSnapshotConvert;
import com.dortera.cbpl.online.data.convert.OnlineStatisticsConvert;
import com.dortera.cbpl.online.data.entity.OnlineLogDO;
import com.dortera.cbpl.online.data.entity.OnlineSnapshotDO;
import com.dortera.cbpl.online.data.entity.OnlineStatisticsDO;
import com.dortera.cbpl.online.data.repo.OnlineLogRepo;
import com.dortera.cbpl.online.data.repo.OnlineLogRepoProc;
import com.dortera.cbpl.online.data.repo.OnlineSnapshotRepo;
import com.dortera.cbpl.online.data.repo.OnlineSnapshotRepoProc;
import com.dortera.cbpl.online.data.repo.OnlineStatisticsRepo;
import com.dortera.cbpl.online.data.repo.OnlineStatisticsRepoProc;
import com.dortera.cbpl.online.vo.query.SnapshotParamVO;
import com.dortera.cbpl.online.vo.query.StatisticsPagingParamVO;
import com.dortera.cbpl.online.vo.resp.OnlineLogVO;
import com.dortera.cbpl.online.vo.resp.OnlineSnapshotVO;
import com.dortera.cbpl.online.vo.resp.OnlineStatisticsVO;
import com.dortera.cbpl.tool.db.PagingVO;
import com.dortera.cbpl.tool.log.MDCUtil;
import com.dortera.cbpl.tool.tenant.TenantSpiUtil;
import com.dortera.cbpl.tool.websocket.handler.domain.OnlineUser;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;
import org.dromara.dynamictp.core.DtpRegistry;
import org.dromara.dynamictp.core.executor.DtpExecutor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.MDC;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@RequiredArgsConstructor
public class OnlineServiceImpl implements OnlineService {
    private static final Logger logger = LoggerFactory.getLogger(OnlineServiceImpl.class);

    /**
     * Each table has a plain repository used here only for save, and a Proc repository used for
     * the custom queries and updates.
     */
    private final OnlineLogRepo onlineLogRepo;
    private final OnlineLogRepoProc onlineLogRepoProc;

    private final OnlineStatisticsRepo statisticsRepo;
    private final OnlineStatisticsRepoProc statisticsRepoProc;

    private final OnlineSnapshotRepo snapshotRepo;
    private final OnlineSnapshotRepoProc onlineSnapshotRepoProc;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void record(OnlineUser onlineUser) {
        // MDC values are bound to a thread, so they are copied here on the calling thread and
        // restored inside the task at the top of the lambda.
        Map<String, String> ctx = MDC.getCopyOfContextMap();

        // The tenant code is read before the hand-off so the task captures a plain string rather
        // than reading it later on the pool thread.
        String tenantCode = onlineUser.getTenantCode();

        final DtpExecutor dtpExecutor = DtpRegistry.getDtpExecutor("onlineTp");
        dtpExecutor.execute(() -> {
            MDCUtil.setContextMap(ctx);
            // A blank tenant or the value "-1" runs without switching tenant. Any other value is
            // set for the task and reset in finally, so a reused pool thread does not keep it for
            // its next task.
            if (StrUtil.isBlank(tenantCode) || tenantCode.equals("-1")) {
                executor(onlineUser);
            } else {
                TenantSpiUtil.setCurrentTenant(tenantCode);
                try {
                    executor(onlineUser);
                } finally {
                    TenantSpiUtil.resetCurrentTenant();
                }
            }
        });
    }

    /**
     * Maps the online user onto a log VO and saves it. getSessionId must be non-null, because its
     * toString result is stored as the sid.
     */
    private void executor(OnlineUser onlineUser) {
        OnlineLogVO logVO = new OnlineLogVO();
        logVO.setVisitorId(onlineUser.getVisitorId());
        logVO.setSid(onlineUser.getSessionId().toString());
        logVO.setUid(onlineUser.getUid());
        logVO.setUsername(onlineUser.getUsername());
        logVO.setNickname(onlineUser.getNickname());
        // Type is 1 when the session channel is open at the moment of logging and 0 otherwise, so
        // the same path records both connects and disconnects.
        logVO.setType(onlineUser.getSession().isChannelOpen() ? 1 : 0);
        logVO.setIp(onlineUser.getIp());
        logVO.setNow(onlineUser.getNow());

        onlineLogRepo.save(OnlineLogConvert.INSTANCE.saveParamToDO(logVO));
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void batchSync() {
        // Log rows without a visitor id are dropped before conversion. Example: rows for visitors
        // A, B and a blank one give two statistics entries.
        List<OnlineLogDO> logs = onlineLogRepoProc.queryCurrentStatus();
        List<OnlineStatisticsDO> statistics = logs.stream().filter(o -> StrUtil.isNotBlank(o.getVisitorId()))
                .map(OnlineStatisticsConvert.INSTANCE::saveParamToDO)
                .collect(Collectors.toList());

        for (OnlineStatisticsDO curr : statistics) {
            // This is an update-then-insert. If A already has a statistics row, updateStatus
            // returns 1 and nothing is inserted. If B has none, it returns 0 and B is saved as a
            // new row.
            if (statisticsRepoProc.updateStatus(curr) == 0) {
                statisticsRepo.save(curr);
            }
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void snapshot(int type) {
        List<OnlineStatisticsDO> statistics = statisticsRepoProc.queryCurrentOnline();

        // Sessions are the row count and users are the distinct uids. Example: rows with uids 7, 7
        // and 9 give sessionCount 3 and userCount 2. A null uid counts once as its own distinct
        // value.
        long userCount = statistics.stream().map(OnlineStatisticsDO::getUid).distinct().count();
        OnlineSnapshotDO snapshotDO = new OnlineSnapshotDO();
        snapshotDO.setUserCount(userCount);
        snapshotDO.setSessionCount(statistics.size());
        snapshotDO.setType(type);
        // The snapshot time is the server's local time when the row is built, not a time taken
        // from the statistics rows.
        snapshotDO.setSnapshotTime(LocalDateTime.now());

        snapshotRepo.save(snapshotDO);
    }

    @Override
    public void deletion() {

    }

    @Override
    public PagingVO<OnlineStatisticsVO> paging(StatisticsPagingParamVO query) {
        // The count runs first, so the page query is skipped when nothing matches. In that case an
        // empty PagingVO comes back.
        long count = statisticsRepoProc.statisticsCountBy(query);
        if (count > 0) {
            List<OnlineStatisticsDO> list = statisticsRepoProc.statisticsPageBy(query);
            return new PagingVO<>(count, OnlineStatisticsConvert.INSTANCE.doToVO(list));
        }
        return new PagingVO<>();
    }

    @Override
    public List<OnlineSnapshotVO> querySnapshot(SnapshotParamVO query) {
        List<OnlineSnapshotDO> result = onlineSnapshotRepoProc.querySnapshot(query);
        return OnlineSnapshotConvert.INSTANCE.doToVo(result);
    }
}
