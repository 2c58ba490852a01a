package com.dortera.cbpl.cloudt.scheduling.domain;

import java.io.Serializable;

import lombok.Data;

/**
 * <pre>
 *  广播消息
 * </pre>
 */
@Data
public class ScheduleMessage implements Serializable {

    /**
     * 计划ID
     */
    private Long rosefinchId;

    /**
     * 租户编码
     */
    private String tenantCode;
}
