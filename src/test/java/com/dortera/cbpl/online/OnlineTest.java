/*
 * Checks online-user tracking end to end over real socket.io connections: a client's connect and
 * disconnect must each appear as a row in sys_online_log, batchSync must fold each visitor's
 * latest log into sys_online_statistics, and a scheduled snapshotAuto run must count online users
 * and sessions. Clients are plain WebSocket sessions opened on the socket.io port with the EIO=3
 * websocket transport, identified by userId and visitorId query parameters. Every visitor id is a
 * fresh UUID, so each log and statistics query is keyed on it. Logs are written asynchronously:
 * the suppliers given to poll answer null until the expected row is there, and poll waits for a
 * non-null answer.
 */
package com.dortera.cbpl.online;

import cn.hutool.core.util.IdUtil;

import com.dortera.cbpl.online.service.OnlineService;
import com.dortera.cbpl.online.task.OnlineTaskController;
import com.dortera.cbpl.online.vo.query.SnapshotParamVO;
import com.dortera.cbpl.online.vo.query.StatisticsPagingParamVO;
import com.dortera.cbpl.online.vo.resp.OnlineSnapshotVO;
import com.dortera.cbpl.online.vo.resp.OnlineStatisticsVO;
import com.dortera.cbpl.scheduling.data.service.ScheduleConfigService;
import com.dortera.cbpl.scheduling.data.vo.param.ScheduleConfigSaveParamVO;
import com.dortera.cbpl.tool.ToolTestBase;
import com.elitescloud.cloudt.system.provider.SysUserRpcServiceStub;
import com.elitescloud.cloudt.system.vo.SysUserDTO;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.socket.TextMessage;
import org.springframework.web.socket.WebSocketSession;
import org.springframework.web.socket.client.standard.StandardWebSocketClient;
import org.springframework.web.socket.handler.TextWebSocketHandler;

import static com.dortera.cbpl.rosefinch.RosefinchTestBase.poll;
import static org.assertj.core.api.Assertions.assertThat;

/**
 * Online users (029 with 003's registrar) in the program with cbpl.tool.ws.enabled=true: socket.io
 * clients connect to the program's socket.io server with a raw WebSocket handshake.
 */
class OnlineTest extends ToolTestBase {

    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private OnlineService onlineService;
    @Autowired
    private ScheduleConfigService scheduleConfigService;
    @Autowired
    private SysUserRpcServiceStub users;
    /**
     * Port of the program's socket.io server; connect builds its URL from it.
     */
    @Value("${cbpl.tool.ws.socket-io-port}")
    private int socketIoPort;

    @Test
    void connectAndDisconnectAreLoggedOnTheOnlinePoolAndMergedIntoStatistics() throws Exception {
        // Users are saved through the user RPC stub; the username and nickname checked in the
        // connect log are the ones saved here.
        SysUserDTO staying = user("stay");
        SysUserDTO leaving = user("leave");
        String stayingVisitor = IdUtil.fastSimpleUUID();
        String leavingVisitor = IdUtil.fastSimpleUUID();
        String guestVisitor = IdUtil.fastSimpleUUID();
        WebSocketSession stayingClient = connect("userId=" + staying.getId() + "&visitorId=" + stayingVisitor);
        WebSocketSession leavingClient = connect("userId=" + leaving.getId() + "&visitorId=" + leavingVisitor);
        WebSocketSession guestClient = connect("visitorId=" + guestVisitor);

        // The first log of a visitor is the connect, type 1.
        Map<String, Object> log = poll(() -> lastLog(stayingVisitor));
        assertThat(log).containsEntry("type", 1).containsEntry("uid", String.valueOf(staying.getId()))
                .containsEntry("username", staying.getUsername()).containsEntry("nickname", staying.getNickname())
                .containsEntry("ip", "127.0.0.1");
        // 36 characters is the length of a hyphenated UUID string.
        assertThat((String) log.get("sid")).hasSize(36);
        // A client that sends no userId is logged with the fixed uid G_9 and username GUEST.
        assertThat(poll(() -> lastLog(guestVisitor))).containsEntry("uid", "G_9").containsEntry("username", "GUEST").containsEntry("type", 1);
        // Waiting for the leaving client's connect log first means the close below produces a
        // second, later log rather than racing the first.
        poll(() -> lastLog(leavingVisitor));

        leavingClient.close();
        // the disconnect is logged offline, and the merge takes each visitor's latest log
        poll(() -> Integer.valueOf(0).equals(lastLog(leavingVisitor).get("type")) ? true : null);
        // batchSync is called directly rather than awaited from a schedule; each visitor's
        // statistics status follows the type of its latest log, "1" after a connect and "0" after
        // a disconnect.
        onlineService.batchSync();
        assertThat(status(stayingVisitor)).containsExactly("1");
        assertThat(status(leavingVisitor)).containsExactly("0");
        assertThat(status(guestVisitor)).containsExactly("1");

        StatisticsPagingParamVO page = new StatisticsPagingParamVO();
        page.setSize(1000);
        // A page size of 1000 puts the statistics rows on one page, so the membership checks see
        // every uid the query returns.
        List<String> online = onlineService.paging(page).getRecords().stream().map(OnlineStatisticsVO::getUid).toList();
        assertThat(online).contains(String.valueOf(staying.getId())).doesNotContain(String.valueOf(leaving.getId()));

        stayingClient.close();
        guestClient.close();
        // Both closes must be logged before the second merge, or batchSync would still read type 1
        // for these visitors.
        poll(() -> Integer.valueOf(0).equals(lastLog(guestVisitor).get("type"))
                && Integer.valueOf(0).equals(lastLog(stayingVisitor).get("type")) ? true : null);
        onlineService.batchSync();
        // a second merge updates the visitor's row
        assertThat(status(stayingVisitor)).containsExactly("0");
    }

    @Test
    void aClientThatSendsADisconnectBeforeClosingIsLoggedOffline() throws Exception {
        String visitor = IdUtil.fastSimpleUUID();
        WebSocketSession client = connect("userId=" + user("bye").getId() + "&visitorId=" + visitor);
        poll(() -> lastLog(visitor));
        // a socket.io client's disconnect(): the disconnect packet, then the transport closes
        client.sendMessage(new TextMessage("41"));
        // Waiting for a second log before closing proves the offline log comes from the packet,
        // not from the transport closing.
        poll(() -> types(visitor).size() == 2 ? true : null);
        client.close();
        // Exactly one connect and one disconnect: closing after the packet adds no further offline
        // log.
        assertThat(types(visitor)).containsExactly(1, 0);
        onlineService.batchSync();
        assertThat(status(visitor)).containsExactly("0");
    }

    @Test
    void aScheduleRunsSnapshotAutoWhichWritesTheUserAndSessionCounts() throws Exception {
        // One uid with two online rows counts as one user but two sessions.
        String twoSessions = "u-" + IdUtil.fastSimpleUUID();
        statistics(twoSessions, "1");
        statistics(twoSessions, "1");
        statistics("u-" + IdUtil.fastSimpleUUID(), "1");
        statistics("u-" + IdUtil.fastSimpleUUID(), "0");
        // Expected counts are taken over the whole table, since online rows from other tests are
        // counted too; these four rows alone give users 2 and sessions 3, the offline row counting
        // in neither.
        long users = jdbc.queryForObject("select count(distinct uid) from sys_online_statistics where status = '1' and delete_flag = 0", Long.class);
        long sessions = jdbc.queryForObject("select count(*) from sys_online_statistics where status = '1' and delete_flag = 0", Long.class);
        // Snapshots taken before this moment are excluded by the query below.
        LocalDateTime start = LocalDateTime.now();

        ScheduleConfigSaveParamVO schedule = new ScheduleConfigSaveParamVO();
        schedule.setTaskCode("ONLINE_SNAPSHOT_" + IdUtil.fastSimpleUUID().substring(0, 8));
        schedule.setTaskName("online snapshot");
        schedule.setClassName(OnlineTaskController.class.getName());
        schedule.setMethod("snapshotAuto");
        // An every-second cron, so a snapshot is written soon after the schedule is saved.
        schedule.setCron("*/1 * * * * ?");
        schedule.setStatus(1);
        Long id = scheduleConfigService.save(schedule);
        try {
            SnapshotParamVO query = new SnapshotParamVO();
            query.setStartTime(start);
            // The first snapshot at or after start; poll waits until the schedule has run once.
            OnlineSnapshotVO snapshot = poll(() -> onlineService.querySnapshot(query).stream().findFirst().orElse(null));
            assertThat(snapshot.getUserCount()).isEqualTo(users);
            assertThat(snapshot.getSessionCount()).isEqualTo(sessions);
            assertThat(snapshot.getSnapshotTime()).isAfterOrEqualTo(start);
            // The earliest snapshot row since start must have type 1, the type checked for a run
            // by snapshotAuto.
            assertThat(jdbc.queryForObject("select type from sys_online_snapshot where snapshot_time >= ? order by snapshot_time limit 1",
                    Integer.class, start)).isEqualTo(1);
        } finally {
            // The schedule is deactivated and deleted so it stops firing after the test, and this
            // test's snap- rows are set offline so they no longer count as online sessions.
            scheduleConfigService.inactive(id);
            scheduleConfigService.delete(List.of(id));
            jdbc.update("update sys_online_statistics set status = '0' where visitor_id like 'snap-%'");
        }
    }

    private SysUserDTO user(String name) {
        SysUserDTO user = new SysUserDTO();
        user.setId(IdUtil.getSnowflakeNextId());
        user.setUsername(name + "-" + user.getId());
        user.setNickname("nick " + name);
        users.saveUser(user);
        return user;
    }

    private WebSocketSession connect(String query) throws Exception {
        // EIO=3 and transport=websocket make the server accept a direct WebSocket upgrade with no
        // polling handshake first; the handshake waits at most 10 seconds.
        String url = "ws://127.0.0.1:" + socketIoPort + "/socket.io/?EIO=3&transport=websocket&" + query;
        return new StandardWebSocketClient().doHandshake(new TextWebSocketHandler(), url).get(10, TimeUnit.SECONDS);
    }

    /** The visitor's latest online log, or null. */
    private Map<String, Object> lastLog(String visitorId) {
        // Newest first by the now column; null until the visitor's first log arrives, which is
        // what the poll calls wait on.
        return jdbc.queryForList("select * from sys_online_log where visitor_id = ? order by now desc limit 1", visitorId)
                .stream().findFirst().orElse(null);
    }

    /** The types of the visitor's online logs, oldest first. */
    private List<Integer> types(String visitorId) {
        // Oldest first, so a connect then a disconnect reads as 1, 0.
        return jdbc.queryForList("select type from sys_online_log where visitor_id = ? order by now", Integer.class, visitorId);
    }

    private List<String> status(String visitorId) {
        return jdbc.queryForList("select status from sys_online_statistics where visitor_id = ?", String.class, visitorId);
    }

    /**
     * Each row gets its own snap- visitor id, which the cleanup in the snapshot test matches.
     */
    private void statistics(String uid, String status) {
        jdbc.update("insert into sys_online_statistics (id, visitor_id, uid, status, last_active_time, delete_flag) values (?, ?, ?, ?, now(), 0)",
                IdUtil.getSnowflakeNextId(), "snap-" + IdUtil.fastSimpleUUID(), uid, status);
    }
}
