/*
 * Reply carrying the pay status as a string code, not a number, and no other field.
 */
package com.dortera.cbpl.icbc.qrcode.vo.resp;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel("工银聚支付状态")
public class IcbcQRStatusRespVO {

    @ApiModelProperty("支付状态：1-失败，2-成功")
    private String status;
}
