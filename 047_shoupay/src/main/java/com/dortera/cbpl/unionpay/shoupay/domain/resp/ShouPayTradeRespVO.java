/*
 * HttpUtil reads this from biz_response with snake_case keys; the gateway result code only says
 * the request was served, not that the payment succeeded.
 */
package com.dortera.cbpl.unionpay.shoupay.domain.resp;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 支付 (upay/v2/pay) 的业务返回: result_code (PAY_SUCCESS, PAY_FAIL, PAY_IN_PROGRESS, ...) and the order.
 */
@Data
@ApiModel("支付结果")
public class ShouPayTradeRespVO {

    @ApiModelProperty("业务结果码")
    private String resultCode;

    @ApiModelProperty("业务错误码")
    private String errorCode;

    @ApiModelProperty("业务错误信息")
    private String errorMessage;

    @ApiModelProperty("订单")
    private ShouPayTradeDetailRespVO data;
}
