/*
 * Gateway client contract: builds a QR payment URL from an order response and reports a trade's
 * payment status.
 */
package com.dortera.cbpl.icbc.qrcode.service;

import com.dortera.cbpl.icbc.pay.vo.param.IcbcPayParamVO;
import com.dortera.cbpl.icbc.pay.vo.resp.IcbcPayRespVO;
import com.dortera.cbpl.icbc.qrcode.vo.resp.IcbcQRStatusRespVO;
import com.dortera.cbpl.unicom.annotation.Unicom;

@Unicom
public interface QRCodeService {
    String generateIcbcPayUrl(IcbcPayRespVO param);
    IcbcQRStatusRespVO queryPayStatus(IcbcPayParamVO paramVO);
}
