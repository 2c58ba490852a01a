/*
 * Carries the start and end time that bound a query for online statistics snapshots.
 */
package com.dortera.cbpl.online.vo.query;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 在线统计快照查询：快照时间范围（为空时不限）
 */
@Data
public class SnapshotParamVO {

    private LocalDateTime startTime;

    private LocalDateTime endTime;
}
