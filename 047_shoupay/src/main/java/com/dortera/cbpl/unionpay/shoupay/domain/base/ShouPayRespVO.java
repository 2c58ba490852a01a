package com.dortera.cbpl.unionpay.shoupay.domain.base;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 收钱吧 接口返回: the gateway's result_code ("200" when the request was served), error code and
 * message, and its biz_response as data.
 */
@Data
@ApiModel("收钱吧接口返回")
public class ShouPayRespVO<T> {

    public static final String SUCCESS_CODE = "200";

    @ApiModelProperty("通讯结果码")
    private String resultCode;

    @ApiModelProperty("错误码")
    private String errorCode;

    @ApiModelProperty("错误信息")
    private String errorMessage;

    @ApiModelProperty("业务数据")
    private T data;

    public boolean fail() {
        return !SUCCESS_CODE.equals(resultCode);
    }
}
