/*
 * Carries the vendor settings a caller submits for saving: credentials, app, environment, domain,
 * SDK version and default flag. Lombok's @Data generates the accessors. isNew() splits create from
 * update by the id alone.
 */
package com.dortera.cbpl.unionpay.shoupay.data.vo.param;

import cn.hutool.core.util.ObjectUtil;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 收钱吧-环境参数 保存参数 VO 对象
 *
 */

@Data
@ApiModel(value = "收钱吧-环境参数 保存参数")
public class ShouPayVendorSaveParamVO {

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

    /**
     * Returns true only when id is null. Any non-null id, even 0 or a negative value, makes the
     * payload count as existing.
     */
    public boolean isNew() {
        return ObjectUtil.isNull(id);
    }
}
