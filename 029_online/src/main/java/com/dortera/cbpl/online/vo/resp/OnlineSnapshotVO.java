/*
 * Response shape for one online snapshot: distinct-user count, session count and capture time.
 */
package com.dortera.cbpl.online.vo.resp;

import lombok.Data;

import java.time.LocalDateTime;

@Data
public class OnlineSnapshotVO {

    /**
     * 在线用户数
     */
    private long userCount;

    /**
     * 在线Session数
     */
    private long sessionCount;

    /**
     * 快照时间
     */
    private LocalDateTime snapshotTime;

}
