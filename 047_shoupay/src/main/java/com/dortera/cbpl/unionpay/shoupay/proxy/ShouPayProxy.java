/*
 * Sends terminal requests for a device to its payment API: activation, check-in, pay, refund,
 * query, cancel and revoke. Each call looks up the device's settings in the cache by device ID and
 * posts a parameter map to the device's API domain through HttpUtil. Activation is signed with the
 * vendor key and serial, while the other calls are signed with the terminal key and serial. Trade
 * calls first run a check-in when the cached device says one is needed, and a successful check-in
 * hands the returned terminal data to CheckInProxy for storage.
 */
package com.dortera.cbpl.unionpay.shoupay.proxy;

import cn.hutool.system.SystemUtil;

import com.dortera.cbpl.tool.core.bean.BeanUtils;
import com.dortera.cbpl.unionpay.shoupay.cache.ShouPayCache;
import com.dortera.cbpl.unionpay.shoupay.cache.ShouPayDeviceVO;
import com.dortera.cbpl.unionpay.shoupay.common.util.HttpUtil;
import com.dortera.cbpl.unionpay.shoupay.domain.base.ShouPayRespVO;
import com.dortera.cbpl.unionpay.shoupay.domain.param.ShouPayCancelParamVO;
import com.dortera.cbpl.unionpay.shoupay.domain.param.ShouPayQueryParamVO;
import com.dortera.cbpl.unionpay.shoupay.domain.param.ShouPayRefundParamVO;
import com.dortera.cbpl.unionpay.shoupay.domain.param.ShouPayTerminalParamVO;
import com.dortera.cbpl.unionpay.shoupay.domain.param.ShouPayTradeParamVO;
import com.dortera.cbpl.unionpay.shoupay.domain.resp.ShouPayCancelRespVO;
import com.dortera.cbpl.unionpay.shoupay.domain.resp.ShouPayQueryRespVO;
import com.dortera.cbpl.unionpay.shoupay.domain.resp.ShouPayRefundRespVO;
import com.dortera.cbpl.unionpay.shoupay.domain.resp.ShouPayTerminalRespVO;
import com.dortera.cbpl.unionpay.shoupay.domain.resp.ShouPayTradeRespVO;

import java.util.HashMap;
import java.util.Map;

import javax.validation.Valid;
import javax.validation.constraints.NotBlank;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;

/**
 * 收付通接口
 */
@Validated
public class ShouPayProxy {

    private static final Logger logger = LoggerFactory.getLogger(ShouPayProxy.class);

    /**
     * Source of per-device settings such as API domain, keys and serials. It is read on each
     * request rather than copied into fields.
     */
    private final ShouPayCache shouPayCache;

    /**
     * A separate bean, so the transactional update of check-in results goes through Spring's proxy
     * instead of a self-call.
     */
    @Autowired
    private CheckInProxy checkInProxy;

    /**
     * ShouPayProxy
     *
     * @param shouPayCache ShouPayCache
     */
    public ShouPayProxy(final ShouPayCache shouPayCache) {
        this.shouPayCache = shouPayCache;
    }

    /**
     * 终端激活
     *
     * @param deviceId deviceId
     * @return ShouPayRespVO<ShouPayTerminalRespVO>
     */
    public ShouPayRespVO<ShouPayTerminalRespVO> activate(@NotBlank String deviceId) {
        ShouPayDeviceVO device = shouPayCache.get(deviceId);

        Map<String, Object> params = new HashMap<>();
        params.put("app_id", device.getAppId());
        params.put("code", device.getActivateCode());
        params.put("device_id", deviceId);
        params.put("client_sn", device.getClientSn());
        params.put("name", device.getDeviceName());
        // Reports the operating system name of the JVM running this service, not of the device.
        params.put("os_info", SystemUtil.getOsInfo().getName());
        params.put("sdk_version", device.getSdkVersion());

        // Unlike the trade calls, no terminal_sn is added here and the request does not go through
        // terminalPost.
        String url = device.getApiDomain() + "/terminal/activate";
        //使用服务商的 vendor key 和 vendor sn 签名
        return HttpUtil.httpPost(url, params, device.getVendorKey(), device.getVendorSn(), ShouPayTerminalRespVO.class);
    }

    /**
     * 终端签到，获取并保存终端 key
     *
     * @param deviceId deviceId
     * @return ShouPayRespVO<ShouPayTerminalRespVO>
     */
    public ShouPayRespVO<ShouPayTerminalRespVO> checkin(@NotBlank String deviceId) {

        ShouPayDeviceVO device = shouPayCache.get(deviceId);

        // Calls terminalPost directly, not terminalCheckPost, so check-in never triggers itself
        // through the needCheckin test.
        ShouPayRespVO<ShouPayTerminalRespVO> respVO =
                terminalPost(deviceId, "/terminal/checkin", ShouPayTerminalParamVO.checkin(device), ShouPayTerminalRespVO.class);

        // A failed request throws instead of returning, so a trade method that needed a check-in
        // fails before its own request is sent.
        if (respVO.fail()) {
            throw new RuntimeException("该设备签到失败" + respVO.getErrorMessage());
        }
        // Even a successful response is rejected when its terminal data fails its own valid()
        // check, so nothing invalid is stored.
        if (!respVO.getData().valid()) {
            throw new RuntimeException("该设备签到错误" + respVO.getErrorMessage());
        }
        logger.debug("[PHOENIX-UNIONPAY][SHOUPAY-DEBUG] checkin result: {}", BeanUtils.toJsonStr(respVO));
        // Storing happens only after both checks pass, and the response is still returned to the
        // caller unchanged.
        checkInProxy.updateLastCheckinTime(deviceId, respVO.getData());
        return respVO;
    }

    /**
     * 检查 Terminal Key，需要时先签到
     *
     * @param deviceId deviceId
     */
    private void checkTerminalKey(String deviceId) {
        ShouPayDeviceVO device = shouPayCache.get(deviceId);
        // The cached device decides whether a check-in is needed. When it is, any check-in failure
        // throws out of this method.
        if (device.needCheckin()) {
            checkin(deviceId);
        }
    }

    /**
     * 支付
     *
     * @param deviceId deviceId
     * @param paramVO paramVO
     * @return ShouPayRespVO<ShouPayTradeRespVO>
     */
    public ShouPayRespVO<ShouPayTradeRespVO> pay(@NotBlank String deviceId, @Valid ShouPayTradeParamVO paramVO) {
        return terminalCheckPost(deviceId, "/upay/v2/pay", paramVO, ShouPayTradeRespVO.class);
    }

    /**
     * 退款
     *
     * @param deviceId deviceId
     * @param paramVO paramVO
     * @return ShouPayRespVO<ShouPayRefundRespVO>
     */
    public ShouPayRespVO<ShouPayRefundRespVO> refund(@NotBlank String deviceId, @Valid ShouPayRefundParamVO paramVO) {
        return terminalCheckPost(deviceId, "/upay/v2/refund", paramVO, ShouPayRefundRespVO.class);
    }

    /**
     * 交易查询
     *
     * @param deviceId deviceId
     * @param paramVO paramVO
     * @return ShouPayRespVO<ShouPayQueryRespVO>
     */
    public ShouPayRespVO<ShouPayQueryRespVO> query(@NotBlank String deviceId, @Valid ShouPayQueryParamVO paramVO) {
        return terminalCheckPost(deviceId, "/upay/v2/query", paramVO, ShouPayQueryRespVO.class);
    }

    /**
     * 关单
     *
     * @param deviceId deviceId
     * @param paramVO paramVO
     * @return ShouPayRespVO<ShouPayCancelRespVO>
     */
    public ShouPayRespVO<ShouPayCancelRespVO> cancel(@NotBlank String deviceId, @Valid ShouPayCancelParamVO paramVO) {
        return terminalCheckPost(deviceId, "/upay/v2/cancel", paramVO, ShouPayCancelRespVO.class);
    }

    /**
     * 撤销
     *
     * @param deviceId deviceId
     * @param paramVO paramVO
     * @return ShouPayRespVO<ShouPayCancelRespVO>
     */
    public ShouPayRespVO<ShouPayCancelRespVO> revoke(@NotBlank String deviceId, @Valid ShouPayCancelParamVO paramVO) {
        return terminalCheckPost(deviceId, "/upay/v2/revoke", paramVO, ShouPayCancelRespVO.class);
    }

    private <T> ShouPayRespVO<T> terminalCheckPost(String deviceId, String url, Object paramVO, Class<T> clazz) {
        // Check-in must come first so that terminalPost, which reads the device again from the
        // cache, sends with the terminal key and serial then held there.
        checkTerminalKey(deviceId);
        return terminalPost(deviceId, url, paramVO, clazz);
    }

    /**
     * terminalPost
     *
     * @param deviceId deviceId
     * @param url url
     * @param paramVO paramVO
     * @param clazz clazz
     * @param <T> <T>
     * @return <T> ShouPayRespVO<T>
     */
    private <T> ShouPayRespVO<T> terminalPost(String deviceId, String url, Object paramVO, Class<T> clazz) {
        ShouPayDeviceVO device = shouPayCache.get(deviceId);
        // The parameter object is turned into a map, then terminal_sn is added, overwriting any
        // entry with the same key.
        Map<String, Object> params = HttpUtil.paramToMap(paramVO);
        params.put("terminal_sn", device.getTerminalSn());

        // Signed with the terminal key and serial, in contrast to activate's vendor credentials.
        ShouPayRespVO<T> result = HttpUtil.httpPost(device.getApiDomain() + url, params, device.getTerminalKey(), device.getTerminalSn(), clazz);
        // Failures are only logged and still returned here; handling them is left to the caller,
        // except in checkin, which throws.
        if (result.fail()) {
            logger.error("[PHOENIX-UNIONPAY][SHOUPAY-ERROR] request failed: deviceId({}), url({}).", deviceId, url);
        }
        // The whole result is serialized to JSON at debug level for every request, whether it
        // succeeded or not.
        logger.debug("[PHOENIX-UNIONPAY][SHOUPAY-DEBUG] request url({}), result: {}", url, BeanUtils.toJsonStr(result));
        return result;
    }
}
