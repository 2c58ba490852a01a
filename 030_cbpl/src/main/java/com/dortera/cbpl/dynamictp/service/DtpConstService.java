/*
 * Contract for the thread-pool defaults: processor count and reject-policy name.
 */
package com.dortera.cbpl.dynamictp.service;

public interface DtpConstService {

    /**
     * 可用处理器数量
     */
    int processors();

    /**
     * 拒绝策略
     */
    String rejectPolicy();

}
