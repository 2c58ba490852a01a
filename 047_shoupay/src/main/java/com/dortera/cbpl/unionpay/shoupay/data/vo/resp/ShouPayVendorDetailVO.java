package com.dortera.cbpl.unionpay.shoupay.data.vo.resp;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

/**
 * 收钱吧-环境参数 详情
 */
@Data
@ApiModel("收钱吧-环境参数 详情")
public class ShouPayVendorDetailVO {

    @ApiModelProperty("唯一主键")
    private Long id;

    @ApiModelProperty("开发者序号")
    private String vendorSn;

    @ApiModelProperty("开发者密钥")
    private String vendorKey;

    @ApiModelProperty("应用编号")
    private String appId;

    @ApiModelProperty("指定环境")
    private String environment;

    @ApiModelProperty("接口域名")
    private String apiDomain;

    @ApiModelProperty("SDK版本")
    private String sdkVersion;

    @ApiModelProperty("是否默认")
    private Integer defaultFlag;

    @ApiModelProperty("删除标识")
    private Integer deleteFlag;

    @ApiModelProperty("创建时间")
    private LocalDateTime createTime;

    @ApiModelProperty("修改时间")
    private LocalDateTime modifyTime;
}
