package com.dortera.cbpl.infinity.client.domain;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 配置类：用户账号信息
 */
@Data
public class InfinityUser {

    @ApiModelProperty("账号ID")
    private Long id;

    @ApiModelProperty("所属租户ID")
    private Long belongTenant;

    @ApiModelProperty("认证账号")
    private String username;

    @ApiModelProperty("平台编码：WMS、BOH、美团、旺店通等")
    private String platformCode;

    @ApiModelProperty("自定义标签")
    private String tags;

    @ApiModelProperty("拦截地址：逗号分隔")
    private String interceptUri;

    /**
     * Splits on bare commas with no trimming, so "a, b" gives " b". An empty value gives one empty
     * entry. A null value gives an empty list. The returned list cannot be modified.
     */
    public List<String> getInterceptUriList() {
        if (interceptUri == null) {
            return List.of();
        }
        return List.of(interceptUri.split(","));
    }

}
