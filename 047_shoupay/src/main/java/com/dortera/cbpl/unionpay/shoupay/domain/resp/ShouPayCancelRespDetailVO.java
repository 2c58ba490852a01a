/*
 * Carries the same cancellation-detail fields as a plain String bean, but implements Serializable
 * so instances can go through Java serialization. No serialVersionUID is declared, so the JVM
 * derives one from the class shape. Adding or renaming a field therefore breaks reading previously
 * serialized instances.
 */
package com.dortera.cbpl.unionpay.shoupay.domain.resp;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * @description 撤单结果详情
 */
@ApiModel("撤单结果详情")
@Data
public class ShouPayCancelRespDetailVO implements Serializable{
  @ApiModelProperty("收钱吧终端ID")
  private String terminalSn;
  @ApiModelProperty("收钱吧唯一订单号")
  private String sn;
  @ApiModelProperty("商户订单号")
  private String clientSn;
  @ApiModelProperty("流水状态")
  private String status;
  @ApiModelProperty("订单状态")
  private String orderStatus;
  @ApiModelProperty("订单支付方式")
  private String payway;
  @ApiModelProperty("订单支付方式名称")
  private String paywayName;
  /**
   * This is the order number issued by the external payment platform, distinct from sn and
   * clientSn.
   */
  @ApiModelProperty("支付宝或微信的订单号")
  private String tradeNo;
  @ApiModelProperty("原始交易实收金额")
  private String totalAmount;
  /**
   * Documented as the received amount minus refunds, but this class stores whatever text it is
   * given and computes nothing.
   */
  @ApiModelProperty("实收金额减退款金额")
  private String netAmount;
  @ApiModelProperty("本次操作金额")
  private String settlementAmount;
  @ApiModelProperty("上次操作在收钱吧的完成时时间")
  private String finishTime;
  /**
   * This is the completion time reported by the payment platform, kept apart from finishTime.
   */
  @ApiModelProperty("上次操作再支付平台完成的时间")
  private String channelFinishTime;
  @ApiModelProperty("商品概概述")
  private String subject;
  @ApiModelProperty("操作员")
  private String operator;
}
