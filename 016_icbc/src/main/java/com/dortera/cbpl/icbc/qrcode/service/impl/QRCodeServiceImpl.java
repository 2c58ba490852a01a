/*
 * Talks to the payment gateway over HTTP GET and parses each JSON reply into IcbcQrcode.
 * generateIcbcPayUrl fills the QR-code URL template from the order, fetches it, and returns the QR
 * address from the reply's data. queryPayStatus fetches the result URL for one trade and reduces
 * the reply's success flag to a status string.
 */
package com.dortera.cbpl.icbc.qrcode.service.impl;

import com.dortera.cbpl.icbc.pay.vo.param.IcbcPayParamVO;
import com.dortera.cbpl.icbc.pay.vo.resp.IcbcPayRespVO;
import com.dortera.cbpl.icbc.qrcode.service.QRCodeService;
import com.dortera.cbpl.icbc.qrcode.vo.resp.IcbcQRStatusRespVO;
import com.dortera.cbpl.icbc.qrcode.vo.resp.IcbcQrcode;
import com.dortera.cbpl.icbc.util.HttpUtils;
import com.dortera.cbpl.icbc.util.JsonUtil;
import com.dortera.cbpl.unicom.annotation.UnicomTag;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

@Service
@UnicomTag("GENERAL")
public class QRCodeServiceImpl implements QRCodeService {
    private static final Logger logger = LoggerFactory.getLogger(QRCodeServiceImpl.class);

    /**
     * IcbcPayRespVO.parseInvokeUrl fills the seven placeholders by position, so adding, removing
     * or reordering a query field here means changing that argument list too.
     */
    private static final String ICBC_QRCODE_URL = "http://pay-gateway.example:8080/pay/qrcode?" +
            "user_id=%s&order_id=%s&order_amount=%s&trade_date=%s&trade_time=%s&time_out=%s&company_des=%s";
    private static final String ICBC_QRCODE_RESULT_URL = "http://pay-gateway.example:8080/pay/qrcode/result?order_id=%s";

    @Override
    public String generateIcbcPayUrl(IcbcPayRespVO param) {
        String url = param.parseInvokeUrl(ICBC_QRCODE_URL);

        String result = HttpUtils.get(url);
        logger.info("[CBPL-ICBC] QRCode url:{}, result:{}", url, result);
        IcbcQrcode icbcQrcode = JsonUtil.strToBean(result, IcbcQrcode.class);
        // A false success flag throws a plain RuntimeException, which the controller's
        // BusinessException handler does not catch.
        if (!icbcQrcode.getSuccess().booleanValue()) {
            logger.error("[CBPL-ICBC] generate QRCode failed, result:{}", result);
            throw new RuntimeException("generate QRCode failed");
        }

        return icbcQrcode.getData().getQrcode();
    }

    @Override
    public IcbcQRStatusRespVO queryPayStatus(IcbcPayParamVO paramVO) {
        IcbcQRStatusRespVO resp = new IcbcQRStatusRespVO();
        // The trade number is URL-encoded first, so "A 1&x" becomes "A+1%26x" and cannot split the
        // query string; a null trade number yields order_id=null.
        String url = String.format(ICBC_QRCODE_RESULT_URL, encodeQueryValue(paramVO.getTradeNo()));
        String result = HttpUtils.get(url);
        logger.info("[CBPL-ICBC] queryPayStatus url:{}, result:{}", url, result);
        IcbcQrcode icbcQrcode = JsonUtil.strToBean(result, IcbcQrcode.class);
        // Starts as "1" and becomes "2" only when the gateway reports success; no other value is
        // produced.
        String status = "1";
        if (icbcQrcode.getSuccess().booleanValue()) {
            status = "2";
        }
        resp.setStatus(status);
        return resp;
    }

    private static String encodeQueryValue(String value) {
        if (value == null) {
            return null;
        }
        try {
            return URLEncoder.encode(value, StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
