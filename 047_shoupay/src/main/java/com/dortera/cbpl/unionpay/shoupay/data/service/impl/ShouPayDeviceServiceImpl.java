/*
 * Manages device records through the JPA repository and a custom repository helper, and drives
 * terminal activation and check-in through two optional beans: a cache of device data looked up by
 * deviceId and a proxy to the remote terminal API. save inserts or updates depending on whether
 * the parameter carries an id, and in both cases rejects a deviceId already held by another row.
 * activate and checkin first require the global enable flag, then call the proxy and reject failed
 * or invalid replies. Only activate writes the returned terminal data back to storage, inside its
 * transaction.
 */
package com.dortera.cbpl.unionpay.shoupay.data.service.impl;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.dortera.cbpl.tool.core.bean.BeanUtils;
import com.dortera.cbpl.unionpay.shoupay.cache.ShouPayCache;
import com.dortera.cbpl.unionpay.shoupay.cache.ShouPayDeviceVO;
import com.dortera.cbpl.unionpay.shoupay.config.ShouPayProperties;
import com.dortera.cbpl.unionpay.shoupay.data.convert.ShouPayDeviceConvert;
import com.dortera.cbpl.unionpay.shoupay.data.entity.ShouPayDeviceDO;
import com.dortera.cbpl.unionpay.shoupay.data.repo.ShouPayDeviceRepo;
import com.dortera.cbpl.unionpay.shoupay.data.repo.ShouPayDeviceRepoProc;
import com.dortera.cbpl.unionpay.shoupay.data.service.ShouPayDeviceService;
import com.dortera.cbpl.unionpay.shoupay.data.vo.param.ShouPayDeviceQueryParamVO;
import com.dortera.cbpl.unionpay.shoupay.data.vo.param.ShouPayDeviceSaveParamVO;
import com.dortera.cbpl.unionpay.shoupay.data.vo.resp.ShouPayDeviceDetailVO;
import com.dortera.cbpl.unionpay.shoupay.data.vo.resp.ShouPayDeviceRespVO;
import com.dortera.cbpl.unionpay.shoupay.domain.base.ShouPayRespVO;
import com.dortera.cbpl.unionpay.shoupay.domain.resp.ShouPayTerminalRespVO;
import com.dortera.cbpl.unionpay.shoupay.proxy.ShouPayProxy;

import java.util.List;
import java.util.Optional;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Slf4j
@RequiredArgsConstructor
public class ShouPayDeviceServiceImpl implements ShouPayDeviceService {

    private final ShouPayDeviceRepo shouPayDeviceRepo;

    /**
     * Custom repository helper, used here for the parameterized list query and for storing
     * terminal data after activation.
     */
    private final ShouPayDeviceRepoProc shouPayDeviceRepoProc;

    /**
     * Injected only if a matching bean exists (required = false); otherwise this field and the
     * cache field below stay null.
     */
    @Autowired(required = false)
    private ShouPayProxy shouPayProxy;

    @Autowired(required = false)
    private ShouPayCache shouPayCache;

    @Override
    public List<ShouPayDeviceRespVO> shouPayDeviceByParam(ShouPayDeviceQueryParamVO query) {
        return shouPayDeviceRepoProc.shouPayDeviceByParam(query);
    }

    @Override
    public ShouPayDeviceDetailVO shouPayDeviceById(String deviceId) {
        // Looks up the business deviceId, not the primary key; a missing row raises a
        // RuntimeException instead of returning null.
        Optional<ShouPayDeviceDO> shouPayDeviceDO = shouPayDeviceRepo.findByDeviceId(deviceId);
        if (!shouPayDeviceDO.isPresent()) {
            throw new RuntimeException("Not Found Data");
        }
        return ShouPayDeviceConvert.INSTANCE.doToVO(shouPayDeviceDO.get());
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Long save(ShouPayDeviceSaveParamVO saveParam) {
        // A null id means insert; any non-null id means update of an existing row.
        if (saveParam.isNew()) {
            // Rejects reuse of a deviceId: saving deviceId "A1" twice as new makes the second call
            // throw.
            Optional<ShouPayDeviceDO> shouPayDeviceDOOptional = shouPayDeviceRepo.findByDeviceId(saveParam.getDeviceId());
            if (shouPayDeviceDOOptional.isPresent()) {
                throw new RuntimeException("收银终端序列号" + saveParam.getDeviceId() + "已存在");
            }
            ShouPayDeviceDO shouPayDeviceDO = ShouPayDeviceConvert.INSTANCE.saveParamToDO(saveParam);
            shouPayDeviceRepo.save(shouPayDeviceDO);
            // The id is read from the instance passed to save, since persisting a new entity
            // assigns the generated id to that instance.
            return shouPayDeviceDO.getId();
        } else {
            Optional<ShouPayDeviceDO> shouPayDeviceDO = shouPayDeviceRepo.findById(saveParam.getId());
            if (!shouPayDeviceDO.isPresent()) {
                throw new RuntimeException("Not Found Data");
            }
            // The duplicate check runs only when the deviceId changes, because a row keeping its
            // own deviceId would otherwise find itself and fail; ObjectUtil.equal also treats two
            // nulls as equal.
            if (!ObjectUtil.equal(saveParam.getDeviceId(), shouPayDeviceDO.get().getDeviceId())) {
                Optional<ShouPayDeviceDO> shouPayDeviceDOOptional = shouPayDeviceRepo.findByDeviceId(saveParam.getDeviceId());
                if (shouPayDeviceDOOptional.isPresent()) {
                    throw new RuntimeException("收银终端序列号" + saveParam.getDeviceId() + "已存在");
                }
            }
            ShouPayDeviceDO shouPayDevice = shouPayDeviceDO.get();
            // Merges the parameters into the loaded entity instead of building a new one, so the
            // update keeps the existing row's identity.
            ShouPayDeviceConvert.INSTANCE.saveParamMergeToDO(saveParam, shouPayDevice);
            shouPayDeviceRepo.save(shouPayDevice);
            return shouPayDevice.getId();
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public ShouPayTerminalRespVO activate(String deviceId) {
        // Static enable flag, checked before the optional proxy and cache are used.
        if (!ShouPayProperties.SHOU_PAY_ENABLED) {
            throw new RuntimeException("收钱吧配置未开启");
        }
        // The cached device data decides the activation state: a non-blank terminalSn means the
        // device was already activated.
        final ShouPayDeviceVO device = shouPayCache.get(deviceId);
        if (StrUtil.isNotBlank(device.getTerminalSn())) {
            throw new RuntimeException("该设备已经激活，不用重复操作");
        }
        ShouPayRespVO<ShouPayTerminalRespVO> result = shouPayProxy.activate(deviceId);
        // fail() covers the call outcome and valid() covers the returned terminal data; either one
        // aborts before anything is written.
        if (result.fail()) {
            throw new RuntimeException("该设备激活失败" + result.getErrorMessage());
        }
        if (!result.getData().valid()) {
            throw new RuntimeException("该设备激活错误" + result.getErrorMessage());
        }
        log.debug("[PHOENIX-UNIONPAY][SHOUPAY-DEBUG] activate result: {}", BeanUtils.toJsonStr(result));
        // Stored only after both checks pass, so a rejected activation leaves the device row
        // unchanged.
        shouPayDeviceRepoProc.updateTerminal(deviceId, result.getData());
        return result.getData();
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public ShouPayTerminalRespVO checkin(String deviceId) {
        if (!ShouPayProperties.SHOU_PAY_ENABLED) {
            throw new RuntimeException("收钱吧配置未开启");
        }
        // Unlike activate, there is no cache check and nothing is written; the terminal data only
        // goes back to the caller.
        ShouPayRespVO<ShouPayTerminalRespVO> result = shouPayProxy.checkin(deviceId);
        if (result.fail()) {
            throw new RuntimeException("该设备签到失败" + result.getErrorMessage());
        }
        if (!result.getData().valid()) {
            throw new RuntimeException("该设备签到错误" + result.getErrorMessage());
        }
        return result.getData();
    }
}
