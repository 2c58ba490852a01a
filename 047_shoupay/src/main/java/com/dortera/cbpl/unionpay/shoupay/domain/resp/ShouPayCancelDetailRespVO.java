/*
 * Holds the details of one cancellation result, with every field a String, including the amounts
 * and times. Lombok @Data generates the accessors, equals, hashCode and toString. The Swagger
 * annotations only document the fields for the API description.
 */
package com.dortera.cbpl.unionpay.shoupay.domain.resp;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @description 撤单结果详情
 */
@ApiModel("撤单结果详情")
@Data
public class ShouPayCancelDetailRespVO{
  @ApiModelProperty("收钱吧终端号")
  private String terminalSn;
  @ApiModelProperty("收钱吧唯一订单号")
  private String sn;
  @ApiModelProperty("商户系统订单号")
  private String clientSn;
  @ApiModelProperty("退款流水状态")
  private String status;
  @ApiModelProperty("订单状态")
  private String orderStatus;
  @ApiModelProperty("支付方式")
  private String payway;
  @ApiModelProperty("支付方式名称")
  private String paywayName;
  @ApiModelProperty("支付平台的订单凭证号")
  private String tradeNo;
  /**
   * Amounts are kept as text with no parsing or unit check here, so callers must convert before
   * doing arithmetic.
   */
  @ApiModelProperty("交易总金额")
  private String totalAmount;
  /**
   * Per its description, this is the amount left on the order, while settlementAmount is what this
   * one operation moved.
   */
  @ApiModelProperty("剩余金额")
  private String netAmount;
  @ApiModelProperty("本次操作金额")
  private String settlementAmount;
  @ApiModelProperty("上次操作在收钱吧的完成时间")
  private String finishTime;
  /**
   * This is the payment platform's completion time, which can differ from finishTime, the time the
   * operation was recorded as done.
   */
  @ApiModelProperty("上次操作在支付平台完成的时间")
  private String channelFinishTime;
  @ApiModelProperty("商品概述")
  private String subject;
  @ApiModelProperty("操作员")
  private String operator;
}
