/*
 * Holds the bank's payment callback once IcbcNotifyController has converted the JSON body, and is
 * the object passed on to OrderService.notifyOrder. Lombok @Data generates the accessors, equals,
 * hashCode and toString, while the Swagger annotations only describe the fields in the API docs.
 */
package com.dortera.cbpl.icbc.notify.vo.resp;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@Data
@ApiModel("支付回调")
public class IcbcNotifyRespVO {

    @ApiModelProperty(value = "消息号")
    private String messgeId;

    @ApiModelProperty(value = "异步通知时间")
    private String notifyTimeStamp;

    @ApiModelProperty(value = "返回码")
    private String returnCode;

    @ApiModelProperty(value = "返回码说明")
    private String returnMessage;

    @ApiModelProperty(value = "用户唯一标识")
    private String customerId;

    @ApiModelProperty(value = "屏蔽后的银行卡号")
    private String cardNo;

    /**
     * Amounts are boxed Integers, so any amount left unset stays null instead of 0 and needs a
     * null check before arithmetic.
     */
    @ApiModelProperty(value = "订单总金额")
    private Integer totalAmount;

    @ApiModelProperty(value = "积分抵扣金额")
    private Integer pointAmount;

    @ApiModelProperty(value = "电子券抵扣金额")
    private Integer ecouponAmount;

    @ApiModelProperty(value = "优惠立减金额")
    private Integer discountAmount;

    @ApiModelProperty(value = "优惠券金额")
    private Integer couponAmount;

    @ApiModelProperty(value = "银行补贴金额")
    private Integer bankDiscountAmount;

    @ApiModelProperty(value = "商户实际扣款金额")
    private Integer paymentAmount;

    @ApiModelProperty(value = "JDE订单号")
    private String jdeOrderId;

    @ApiModelProperty(value = "JDE订单类型")
    private String jdeOrderType;

    @ApiModelProperty(value = "原始订单号")
    private String originOrder;

    @ApiModelProperty(value = "工行系统订单号")
    private String icbcOrderId;

    /**
     * Times are kept as the strings received, and nothing here parses or checks their format.
     */
    @ApiModelProperty(value = "支付完成时间")
    private String payTime;

    @ApiModelProperty(value = "总优惠金额")
    private Integer totalDiscountAmount;

    @ApiModelProperty(value = "商户纤细档案编号，特约商户12位，特约部门15位")
    private String merId;

    @ApiModelProperty(value = "生成二维码时商户上送的附加数据，原样返回")
    private String attach;

    @ApiModelProperty(value = "通知接收时间")
    private String createTime;

    /**
     * The flag is a String, not a boolean, so its accepted values are not fixed here.
     */
    @ApiModelProperty(value = "是否通知第三方系统")
    private String notifyFlag;
}
