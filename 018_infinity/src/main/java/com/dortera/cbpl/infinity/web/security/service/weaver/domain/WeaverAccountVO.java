/*
 * Holds the settings for one account: server address, licence number and token lifetime, with
 * defaults for lifetime, the session skip flag and the cache key prefix.
 */
package com.dortera.cbpl.infinity.web.security.service.weaver.domain;

import cn.hutool.core.util.StrUtil;

import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @description: E9凭证
 */
@Data
@ApiModel(value = "认证账号")
public class WeaverAccountVO {

    @ApiModelProperty(value = "平台编码")
    private String platformCode;

    @ApiModelProperty(value = "分组id")
    private Long folderId;

    @ApiModelProperty(value = "接口编码")
    private String apiCode;

    @ApiModelProperty(value = "服务地址")
    private String serverUrl;

    @ApiModelProperty(value = "许可证号码")
    private String appid;

    @ApiModelProperty(value = "过期时间，单位：秒")
    private String time = "1800";

    @ApiModelProperty(value = "跳过session拦截")
    private String skip = "0";

    @ApiModelProperty(value = "相关缓存key的前缀")
    private String prefix = "WV_";


    @JsonIgnore
    public boolean isEmpty() {
        // A blank server URL or a blank appid on its own makes the account count as empty; no
        // other field is checked.
        return StrUtil.isBlank(serverUrl) || StrUtil.isBlank(appid);
    }

    @JsonIgnore
    public long getExpiresIn() {
        // Long.parseLong throws NumberFormatException if time is not a plain integer.
        long expiresIn = Long.parseLong(time);
        // Lifetimes above 600 seconds lose 300 seconds so the token lapses early, so the default
        // 1800 gives 1500, while 600 or less is kept as it is.
        if (expiresIn > 600) {
            // 多减5分钟
            expiresIn -= 300;
        }

        return expiresIn;
    }
}
