/*
 * Exposes two GET endpoints under /icbc that return JSON: one looks up an order and, when it is
 * unpaid, attaches a QR-code payment URL, and the other asks the payment gateway for a trade's
 * status. Both bind the tradeNo request parameter into IcbcPayParamVO, delegate to the injected
 * services, and wrap the outcome in ApiResult.
 */
package com.dortera.cbpl.icbc.pay.controller;

import com.dortera.cbpl.icbc.pay.service.IcbcPayService;
import com.dortera.cbpl.icbc.pay.vo.param.IcbcPayParamVO;
import com.dortera.cbpl.icbc.pay.vo.resp.IcbcPayRespVO;
import com.dortera.cbpl.icbc.qrcode.service.QRCodeService;
import com.dortera.cbpl.icbc.qrcode.vo.resp.IcbcQRStatusRespVO;
import com.dortera.yst.common.base.ApiResult;
import com.dortera.yst.common.exception.BusinessException;
import com.github.xiaoymin.knife4j.annotations.ApiSupport;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "工银聚支付")
@ApiSupport(author = "jane.doe", order = 1)
@RestController
@RequestMapping(value = "/icbc", produces = MediaType.APPLICATION_JSON_VALUE)
public class IcbcPayController {

    private static final Logger logger = LoggerFactory.getLogger(IcbcPayController.class);

    private final IcbcPayService icbcPayService;
    private final QRCodeService qrCodeService;

    public IcbcPayController(final IcbcPayService icbcPayService, final QRCodeService qrCodeService) {
        this.icbcPayService = icbcPayService;
        this.qrCodeService = qrCodeService;
    }

    @ApiOperation("工银聚 - 去支付")
    @GetMapping("/pay")
    public ApiResult<? extends IcbcPayRespVO> gotoPay(IcbcPayParamVO paramVO) {
        try {
            logger.debug("[CBPL-ICBC] gotoPay param={}", paramVO);
            return ApiResult.ok(icbcPayService.gotoPay(paramVO));
        } catch (BusinessException e) {
            return ApiResult.fail(e.getMessage());
        }
    }

    @ApiOperation("工银聚 - 查询支付状态")
    @GetMapping("/status")
    public ApiResult<IcbcQRStatusRespVO> queryPayStatus(IcbcPayParamVO paramVO) {
        try {
            logger.debug("[CBPL-ICBC] queryPayStatus param={}", paramVO);
            // The result carries only a status string, which QRCodeServiceImpl derives from the
            // gateway's success flag.
            return ApiResult.ok(qrCodeService.queryPayStatus(paramVO));
        } catch (BusinessException e) {
            return ApiResult.fail(e.getMessage());
        }
    }
}
