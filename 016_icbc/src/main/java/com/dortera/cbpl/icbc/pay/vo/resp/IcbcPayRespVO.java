package com.dortera.cbpl.icbc.pay.vo.resp;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

@Data
@ApiModel("去支付的返回值")
public abstract class IcbcPayRespVO {
    public abstract String getUserId();

    public abstract String getTradeNo();

    public abstract String getCompanyCode();

    public abstract int getTotalFee();

    public abstract String getTradeDate();

    public abstract String getTradeTime();

    @ApiModelProperty("工银聚支付二维码地址")
    private String icbcPayUrl;

    public abstract boolean isUnpaid();

    /**
     * The argument order must match the template's placeholders. That order is user, trade number,
     * amount, date, time, "480", then company. A totalFee of 1500 is written as
     * "order_amount=1500"; the text values are URL-encoded (a null one is written as "null").
     */
    public String parseInvokeUrl(String url) {
        return String.format(
                url,
                encode(getUserId()),
                encode(getTradeNo()),
                getTotalFee(),
                encode(getTradeDate()),
                encode(getTradeTime()),
                "480",
                encode(getCompanyCode())
        );
    }

    private static String encode(String value) {
        return value == null ? null : URLEncoder.encode(value, StandardCharsets.UTF_8);
    }
}
