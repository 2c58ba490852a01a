/*
 * One row of platformPageBy's result. InfinityPlatformConvert.toPageVO builds it from the stored
 * platform. It leaves out description and the raw auth-account string, but it carries typed Basic
 * and OAuth2 account objects along with audit fields.
 */
package com.dortera.cbpl.infinity.server.platform.vo.resp;

import com.dortera.cbpl.infinity.web.security.domain.BasicAuthAccountVO;
import com.dortera.cbpl.infinity.web.security.domain.OAuth2AccountVO;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import java.time.LocalDateTime;
import lombok.Data;

/**
 * 外部平台 分页
 */
@Data
@ApiModel(value = "外部平台")
public class PlatformPagingVO {

    @ApiModelProperty(value = "唯一标识")
    private Long id;

    @ApiModelProperty(value = "平台名称")
    private String platformName;

    @ApiModelProperty(value = "平台编码")
    private String platformCode;

    @ApiModelProperty(value = "服务url前缀")
    private String serverUrl;

    /**
     * Shows which of the two typed account fields below is expected to be filled.
     */
    @ApiModelProperty(value = "认证方式")
    private String authMethod;

    @ApiModelProperty(value = "备注")
    private String remark;

    @ApiModelProperty(value = "记录创建者id")
    private Long createUserId;

    @ApiModelProperty(value = "记录创建者")
    private String creator;

    /**
     * Rows arrive ordered by this value, newest first, with id breaking ties.
     */
    @ApiModelProperty(value = "记录创建时间")
    private LocalDateTime createTime;

    @ApiModelProperty(value = "记录最后更新者id")
    private Long modifyUserId;

    @ApiModelProperty(value = "记录最后更新者")
    private String updater;

    @ApiModelProperty(value = "记录最后更新时间")
    private LocalDateTime modifyTime;

    /**
     * Structured credentials. The mapping decides which one is set for the row's auth method.
     */
    @ApiModelProperty(value = "Basic认证账号")
    private BasicAuthAccountVO basicAuthAccount;

    @ApiModelProperty(value = "OAuth2.0认证账号")
    private OAuth2AccountVO oauth2Account;
}
