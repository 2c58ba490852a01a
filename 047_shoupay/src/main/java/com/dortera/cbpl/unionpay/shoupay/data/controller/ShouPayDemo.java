package com.dortera.cbpl.unionpay.shoupay.data.controller;

import com.dortera.cbpl.unionpay.shoupay.data.service.ShouPayDeviceService;
import com.dortera.cbpl.unionpay.shoupay.proxy.ShouPayProxy;

/**
 * 收钱吧 演示类: made by ShouPayConfig with the proxy and the device service it shows together.
 * It declares no endpoint; callers use the two beans directly.
 */
public class ShouPayDemo {

    private final ShouPayProxy shouPayProxy;

    private final ShouPayDeviceService deviceService;

    public ShouPayDemo(ShouPayProxy shouPayProxy, ShouPayDeviceService deviceService) {
        this.shouPayProxy = shouPayProxy;
        this.deviceService = deviceService;
    }
}
