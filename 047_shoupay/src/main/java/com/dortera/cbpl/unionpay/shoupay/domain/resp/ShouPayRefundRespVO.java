/*
 * HttpUtil reads this from biz_response with snake_case keys; the business result code must be
 * checked apart from ShouPayRespVO.fail.
 */
package com.dortera.cbpl.unionpay.shoupay.domain.resp;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 退款 (upay/v2/refund) 的业务返回: result_code (REFUND_SUCCESS, REFUND_FAIL, ...) and the order.
 */
@Data
@ApiModel("退款结果")
public class ShouPayRefundRespVO {

    @ApiModelProperty("业务结果码")
    private String resultCode;

    @ApiModelProperty("业务错误码")
    private String errorCode;

    @ApiModelProperty("业务错误信息")
    private String errorMessage;

    @ApiModelProperty("订单")
    private ShouPayTradeDetailRespVO data;
}
