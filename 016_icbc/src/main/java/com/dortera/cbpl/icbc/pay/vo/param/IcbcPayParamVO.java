/*
 * Request binding for both endpoints; it carries only the trade number used to find the order.
 */
package com.dortera.cbpl.icbc.pay.vo.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel("去支付的相关参数")
public class IcbcPayParamVO {

    @ApiModelProperty("交易单编号")
    private String tradeNo;
}
