/*
 * HttpUtil reads this from biz_response with snake_case keys; a request that succeeds at gateway
 * level can still carry FAIL here.
 */
package com.dortera.cbpl.unionpay.shoupay.domain.resp;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 订单查询 (upay/v2/query) 的业务返回: result_code (SUCCESS, FAIL) and the order.
 */
@Data
@ApiModel("订单查询结果")
public class ShouPayQueryRespVO {

    @ApiModelProperty("业务结果码")
    private String resultCode;

    @ApiModelProperty("业务错误码")
    private String errorCode;

    @ApiModelProperty("业务错误信息")
    private String errorMessage;

    @ApiModelProperty("订单")
    private ShouPayTradeDetailRespVO data;
}
