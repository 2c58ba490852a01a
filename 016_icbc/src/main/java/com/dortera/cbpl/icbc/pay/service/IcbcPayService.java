/*
 * Pay-step contract: maps a trade number to an order response whose concrete subtype the caller
 * chooses.
 */
package com.dortera.cbpl.icbc.pay.service;

import com.dortera.cbpl.icbc.pay.vo.param.IcbcPayParamVO;
import com.dortera.cbpl.icbc.pay.vo.resp.IcbcPayRespVO;
import com.dortera.cbpl.unicom.annotation.Unicom;

@Unicom
public interface IcbcPayService {

    <T extends IcbcPayRespVO> T gotoPay(IcbcPayParamVO paramVO);

}
