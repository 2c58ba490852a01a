/*
 * Declares two order operations: querying an order from pay parameters into a pay-response
 * subtype, and handling a payment notification.
 */
package com.dortera.cbpl.icbc.spi;

import com.dortera.cbpl.icbc.notify.vo.resp.IcbcNotifyRespVO;
import com.dortera.cbpl.icbc.pay.vo.param.IcbcPayParamVO;
import com.dortera.cbpl.icbc.pay.vo.resp.IcbcPayRespVO;

/**
 * 订单查询
 */

public interface OrderService {
    <T extends IcbcPayRespVO> T queryOrder(IcbcPayParamVO orderQueryParam);

    void notifyOrder(IcbcNotifyRespVO notifyVO);
}
