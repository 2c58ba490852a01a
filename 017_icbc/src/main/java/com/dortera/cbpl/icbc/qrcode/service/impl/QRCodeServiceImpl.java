/*
 * Calls an external ICBC QR code service over HTTP GET, both to create a payment code and to check
 * a trade's payment result. Both methods build a URL from the injected IcbcConfig, fetch the body,
 * log it, and parse it as an IcbcQrcode whose success flag decides the outcome. Generation throws
 * when that flag is false, while the status query maps it to an internal status code instead of
 * failing.
 */
package com.dortera.cbpl.icbc.qrcode.service.impl;

import com.dortera.cbpl.icbc.config.IcbcConfig;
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
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

@Service
@UnicomTag("GENERAL")
public class QRCodeServiceImpl implements QRCodeService {
    private final static Logger logger = LoggerFactory.getLogger(QRCodeServiceImpl.class);
    @Autowired
    private IcbcConfig icbcConfig;

    @Override
    public String generateIcbcPayUrl(IcbcPayRespVO param) {
        // The response object builds the full request URL from the configured base URL.
        String url = param.parseInvokeUrl(icbcConfig.getIcbcQrcodeUrl());
        //调用三方接口生成支付码返回
        String result = HttpUtils.get(url);

        logger.info("[CBPL-ICBC] QRCode url:{}, result:{}", url, result);
        IcbcQrcode icbcQrcode = JsonUtil.strToBean(result, IcbcQrcode.class);
        // A false success flag ends generation with a RuntimeException, so callers never receive a
        // code from a failed call.
        if (!icbcQrcode.getSuccess()) {
            logger.error("[CBPL-ICBC] generate QRCode failed, result:{}", result);
            throw new RuntimeException("generate QRCode failed");
        }

        return icbcQrcode.getData().getQrcode();
    }

    @Override
    public IcbcQRStatusRespVO queryPayStatus(IcbcPayParamVO paramVO) {
        IcbcQRStatusRespVO resp = new IcbcQRStatusRespVO();
        // The configured result URL is a format template; the URL-encoded trade number fills its
        // placeholder.
        String url = String.format(this.icbcConfig.getIcbcQrcodeResultUrl(), encodeQueryValue(paramVO.getTradeNo()));
        String result = HttpUtils.get(url);
        logger.info("[CBPL-ICBC] queryPayStatus url:{}, result:{}", url, result);
        IcbcQrcode icbcQrcode = JsonUtil.strToBean(result, IcbcQrcode.class);
        //判断第三方接口返回支付成功，我们内部支付状态为成功；否则为失败
        //1-失败，2-成功
        String status;
        // Only the success flag is read here; the data payload is ignored.
        if(icbcQrcode.getSuccess()){
            status ="2";
        }else{
            status ="1";
        }
        resp.setStatus(status);
        return resp;
    }

    /**
     * Percent-encodes as UTF-8 for a query string, e.g. "A B&C" becomes "A+B%26C". A null value
     * passes through, and String.format then inserts the text "null". The checked exception cannot
     * occur, because UTF-8 is always supported.
     */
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
