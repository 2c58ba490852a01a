/*
 * Holds an account in the shape used for authentication: unlike the paging view it keeps the
 * password but has no status, remark or audit fields. InfinityAccountSaveParamVO extends it, so a
 * save request carries the password too.
 */
package com.dortera.cbpl.infinity.server.account.vo.resp;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 对外提供接口的认证账号（认证用）
 */
@Data
@ApiModel(value = "对外提供接口的认证账号")
public class InfinityAccountRespVO {

    @ApiModelProperty(value = "唯一标识")
    private Long id;

    @ApiModelProperty(value = "所属租户")
    private Long belongTenant;

    @ApiModelProperty(value = "认证账号")
    private String username;

    @ApiModelProperty(value = "认证密码")
    private String password;

    @ApiModelProperty(value = "拦截地址：逗号分隔")
    private String interceptUri;

    @ApiModelProperty(value = "平台编码：wms、boh、美团、旺店通等")
    private String platformCode;

    @ApiModelProperty(value = "自定义标签")
    private String tags;
}
