/*
 * Holds one online-count snapshot: the count, an int type and its capture time.
 */
package com.dortera.cbpl.online.vo;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class OnlineSnapshotVO {

    private int onlineCount;

    private int type;

    private LocalDateTime snapshotTime;
}
