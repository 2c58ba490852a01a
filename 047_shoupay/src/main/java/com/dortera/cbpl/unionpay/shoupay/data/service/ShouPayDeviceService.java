/*
 * Contract for managing device records and their terminal lifecycle. The query and save operations
 * work on stored rows. Activation and check-in take a device id and return the terminal data from
 * the remote side.
 */
package com.dortera.cbpl.unionpay.shoupay.data.service;

import com.dortera.cbpl.unionpay.shoupay.data.vo.param.ShouPayDeviceQueryParamVO;
import com.dortera.cbpl.unionpay.shoupay.data.vo.param.ShouPayDeviceSaveParamVO;
import com.dortera.cbpl.unionpay.shoupay.data.vo.resp.ShouPayDeviceDetailVO;
import com.dortera.cbpl.unionpay.shoupay.data.vo.resp.ShouPayDeviceRespVO;
import com.dortera.cbpl.unionpay.shoupay.domain.resp.ShouPayTerminalRespVO;

import java.util.List;

public interface ShouPayDeviceService {

    List<ShouPayDeviceRespVO> shouPayDeviceByParam(ShouPayDeviceQueryParamVO query);

    ShouPayDeviceDetailVO shouPayDeviceById(String deviceId);

    Long save(ShouPayDeviceSaveParamVO saveParam);

    ShouPayTerminalRespVO activate(String deviceId);

    ShouPayTerminalRespVO checkin(String deviceId);
}
