/*
 * Persists terminal details returned by a device check-in, handing the write to the device
 * repository within a transaction that rolls back on any exception.
 */
package com.dortera.cbpl.unionpay.shoupay.proxy;

import com.dortera.cbpl.unionpay.shoupay.data.repo.ShouPayDeviceRepoProc;
import com.dortera.cbpl.unionpay.shoupay.domain.resp.ShouPayTerminalRespVO;

import javax.transaction.Transactional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 签到相关proxy
 */
@Service
public class CheckInProxy {

    private static final Logger logger = LoggerFactory.getLogger(CheckInProxy.class);

    @Autowired
    private ShouPayDeviceRepoProc shouPayDeviceRepoProc;

    /**
     * 更新当前设备终端信息
     *
     * @param deviceId       设备ID
     * @param terminalRespVO 签到返回的终端信息
     */
    @Transactional(rollbackOn = Exception.class)
    public void updateLastCheckinTime(String deviceId, ShouPayTerminalRespVO terminalRespVO) {
        // Callers must reach this through the injected bean so the transaction advice applies
        // around the repository update.
        shouPayDeviceRepoProc.updateTerminal(deviceId, terminalRespVO);
    }

}
