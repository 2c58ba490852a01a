/*
 * HttpUtil reads this from biz_response with snake_case keys; its result code is separate from the
 * gateway-level one that ShouPayRespVO.fail checks.
 */
package com.dortera.cbpl.unionpay.shoupay.domain.resp;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 撤单 (upay/v2/cancel, upay/v2/revoke) 的业务返回: result_code (CANCEL_SUCCESS, CANCEL_ERROR, ...) and the order.
 */
@Data
@ApiModel("撤单结果")
public class ShouPayCancelRespVO {

    @ApiModelProperty("业务结果码")
    private String resultCode;

    @ApiModelProperty("业务错误码")
    private String errorCode;

    @ApiModelProperty("业务错误信息")
    private String errorMessage;

    @ApiModelProperty("订单")
    private ShouPayCancelDetailRespVO data;
}
