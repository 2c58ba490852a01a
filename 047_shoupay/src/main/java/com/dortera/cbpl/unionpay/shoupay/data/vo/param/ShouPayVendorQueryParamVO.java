package com.dortera.cbpl.unionpay.shoupay.data.vo.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

/**
 * 收钱吧-环境参数 查询参数 VO 对象
 *
 */

@Data
@ApiModel(value = "收钱吧-环境参数 查询参数")
public class ShouPayVendorQueryParamVO {

    /** 唯一主键 */
    @ApiModelProperty(value = "唯一主键")
    private Long id;

    /** 开发者序号 */
    @ApiModelProperty(value = "开发者序号")
    private String vendorSn;

    /** 开发者密钥 */
    @ApiModelProperty(value = "开发者密钥")
    private String vendorKey;

    /** 应用编号 */
    @ApiModelProperty(value = "应用编号")
    private String appId;

    /** 指定环境 */
    @ApiModelProperty(value = "指定环境")
    private String environment;

    /** 接口域名 */
    @ApiModelProperty(value = "接口域名")
    private String apiDomain;

    /** SDK版本 */
    @ApiModelProperty(value = "SDK版本")
    private String sdkVersion;

    /** 是否默认 */
    @ApiModelProperty(value = "是否默认")
    private Integer defaultFlag;

    /** 删除标识 */
    @ApiModelProperty(value = "删除标识")
    private Integer deleteFlag;

    /** 创建时间 */
    @ApiModelProperty(value = "创建时间")
    private LocalDateTime createTime;

    /** 修改时间 */
    @ApiModelProperty(value = "修改时间")
    private LocalDateTime modifyTime;
}
