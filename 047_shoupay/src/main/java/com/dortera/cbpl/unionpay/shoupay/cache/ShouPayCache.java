package com.dortera.cbpl.unionpay.shoupay.cache;

import com.dortera.cbpl.unionpay.shoupay.data.entity.QShouPayVendorDO;
import com.dortera.cbpl.unionpay.shoupay.data.entity.ShouPayDeviceDO;
import com.dortera.cbpl.unionpay.shoupay.data.entity.ShouPayVendorDO;
import com.dortera.cbpl.unionpay.shoupay.data.repo.ShouPayDeviceRepo;
import com.dortera.cbpl.unionpay.shoupay.data.repo.ShouPayVendorRepo;

import java.util.Iterator;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 收钱吧 缓存类: the device as the proxy signs and sends for it, its row joined with the default
 * vendor row (defaultFlag = 1). Read from the tables on every call, so a terminal key renewed by a
 * check-in is used by the next request.
 */
public class ShouPayCache {

    @Autowired
    private ShouPayDeviceRepo shouPayDeviceRepo;

    @Autowired
    private ShouPayVendorRepo shouPayVendorRepo;

    public ShouPayDeviceVO get(String deviceId) {
        ShouPayDeviceDO device = shouPayDeviceRepo.findByDeviceId(deviceId)
                .orElseThrow(() -> new RuntimeException("收银终端序列号" + deviceId + "不存在"));
        QShouPayVendorDO vendorQ = QShouPayVendorDO.shouPayVendorDO;
        Iterator<ShouPayVendorDO> vendors = shouPayVendorRepo
                .findAll(vendorQ.defaultFlag.eq(1).and(vendorQ.deleteFlag.eq(0)), vendorQ.id.asc()).iterator();
        if (!vendors.hasNext()) {
            throw new RuntimeException("未配置默认的收钱吧环境参数");
        }
        ShouPayVendorDO vendor = vendors.next();

        ShouPayDeviceVO vo = new ShouPayDeviceVO();
        vo.setVendorSn(vendor.getVendorSn());
        vo.setVendorKey(vendor.getVendorKey());
        vo.setAppId(vendor.getAppId());
        vo.setEnvironment(vendor.getEnvironment());
        vo.setApiDomain(vendor.getApiDomain());
        vo.setSdkVersion(vendor.getSdkVersion());
        vo.setDeviceId(device.getDeviceId());
        vo.setDeviceName(device.getDeviceName());
        vo.setClientSn(device.getClientSn());
        vo.setActivateCode(device.getActivateCode());
        vo.setTerminalSn(device.getTerminalSn());
        vo.setTerminalKey(device.getTerminalKey());
        vo.setLastUpdateTime(device.getLastUpdateTime());
        return vo;
    }
}
