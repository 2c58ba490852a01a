package com.dortera.cbpl.unionpay.shoupay.domain.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.Size;

/**
 * 退款 入参
 **/

@Data
@ApiModel("退款")
public class ShouPayRefundParamVO {


    /**
     * 收钱吧终端号
     */
    @NotBlank(message = "收钱吧终端号不能为空")
    @Size(max = 32, message = "收钱吧终端号不能超过32位")
    @ApiModelProperty("收钱吧终端号")
    private String terminalSn;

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
    @NotBlank(message = "退款序列号不能为空")
    @ApiModelProperty("退款序列号")
    private String refundRequestNo;

    /**
     * 门店操作员
     */
    @NotBlank(message = "门店操作员不能为空")
    @ApiModelProperty("门店操作员")
    private String operator;

    /**
     * 退款金额
     */
    @NotBlank(message = "退款金额不能为空")
    @ApiModelProperty("退款金额")
    private String refundAmount;

    /**
     * 扩展参数集合
     */
    @ApiModelProperty("扩展参数集合")
    private Object extended;

    /**
     * 商品详情
     */
    @ApiModelProperty("商品详情")
    private List<ShouPayGoodParamVO> goodsDetails;

    /**
     * 反射参数
     */
    @ApiModelProperty("反射参数")
    private Object reflect;

}
