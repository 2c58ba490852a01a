package com.dortera.cbpl.unionpay.shoupay.domain.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.Size;

/**
 * 订单查询 入参
 **/

@Data
@ApiModel("订单查询")
public class ShouPayQueryParamVO {

    /**
     *     收钱吧唯一订单号
     */
    @Size(max = 16, message = "收钱吧订单号不能超过16位")
    @ApiModelProperty("收钱吧唯一订单号")
    private String sn;

    /**
     * 商户系统订单号
     */
    @Size(max = 32, message = "平台订单号不能超过32位")
    @ApiModelProperty("商户系统订单号")
    private String clientSn;

    /**
     * 退款序列号
     */
    @ApiModelProperty("退款序列号")
    private String refundRequestNo;


}
