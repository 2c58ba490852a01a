/*
 * One line of goods in a payment or refund request; quantity and price are strings, and HttpUtil
 * sends the fields under snake_case keys such as goods_id and goods_name.
 */
package com.dortera.cbpl.unionpay.shoupay.domain.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 商品明细 (goods_details of pay and refund)
 */
@Data
@ApiModel("商品明细")
public class ShouPayGoodParamVO {

    @ApiModelProperty("商品编号")
    private String goodsId;

    @ApiModelProperty("商品名称")
    private String goodsName;

    @ApiModelProperty("商品数量")
    private String quantity;

    @ApiModelProperty("商品单价，以分为单位")
    private String price;
}
