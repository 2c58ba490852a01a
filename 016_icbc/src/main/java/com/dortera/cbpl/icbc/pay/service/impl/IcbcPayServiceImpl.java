/*
 * Implements the pay step by asking a pluggable OrderService for the order behind the trade
 * number. Only when that order reports itself unpaid does it request a QR payment URL from
 * QRCodeService and store it on the response.
 */
package com.dortera.cbpl.icbc.pay.service.impl;

import com.dortera.cbpl.icbc.pay.service.IcbcPayService;
import com.dortera.cbpl.icbc.pay.vo.param.IcbcPayParamVO;
import com.dortera.cbpl.icbc.pay.vo.resp.IcbcPayRespVO;
import com.dortera.cbpl.icbc.qrcode.service.QRCodeService;
import com.dortera.cbpl.icbc.spi.OrderService;
import com.dortera.cbpl.unicom.annotation.UnicomTag;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@UnicomTag("GENERAL")
public class IcbcPayServiceImpl implements IcbcPayService {
    private static final Logger logger = LoggerFactory.getLogger(IcbcPayServiceImpl.class);

    /**
     * Optional injection leaves this null when no OrderService bean exists, so gotoPay checks it
     * on every call instead of startup failing.
     */
    @Autowired(required = false)
    private OrderService orderService;

    private final QRCodeService qrCodeService;

    public IcbcPayServiceImpl(final QRCodeService qrCodeService) {
        this.qrCodeService = qrCodeService;
    }

    @Override
    public <T extends IcbcPayRespVO> T gotoPay(IcbcPayParamVO paramVO) {
        if (orderService == null) {
            throw new RuntimeException("[CBPL-ICBC] 未找到业务订单实现类");
        }
        T resp = orderService.queryOrder(paramVO);
        // A paid order returns without any gateway call, and its icbcPayUrl stays as queryOrder
        // left it.
        if (resp.isUnpaid()) {
            String payUrl = qrCodeService.generateIcbcPayUrl(resp);
            logger.debug("[CBPL-ICBC] generate pay url: {}", payUrl);
            resp.setIcbcPayUrl(payUrl);
        }
        return resp;
    }
}
