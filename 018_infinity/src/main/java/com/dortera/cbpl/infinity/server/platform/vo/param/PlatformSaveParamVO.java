/*
 * The request body for saving a platform. In InfinityPlatformServiceImpl.save, a null id creates a
 * platform, and a non-null id updates the existing row or throws if there is none.
 */
package com.dortera.cbpl.infinity.server.platform.vo.param;

import com.dortera.cbpl.infinity.web.security.domain.BasicAuthAccountVO;
import com.dortera.cbpl.infinity.web.security.domain.OAuth2AccountVO;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 外部平台 保存参数
 */
@Data
@ApiModel(value = "外部平台")
public class PlatformSaveParamVO {

    /**
     * Null for create. Otherwise it must name an existing platform.
     */
    @ApiModelProperty(value = "唯一标识")
    private Long id;

    @ApiModelProperty(value = "平台名称")
    private String platformName;

    @ApiModelProperty(value = "平台编码")
    private String platformCode;

    @ApiModelProperty(value = "服务url前缀")
    private String serverUrl;

    @ApiModelProperty(value = "认证方式")
    private String authMethod;

    /**
     * The raw string form, used when the auth method is neither Basic nor OAuth2. The two typed
     * objects below cover those cases.
     */
    @ApiModelProperty(value = "认证账号（非Basic、OAuth2时）")
    private String authAccount;

    @ApiModelProperty(value = "文档说明(支持markdown)")
    private String description;

    @ApiModelProperty(value = "备注")
    private String remark;

    /**
     * Structured credentials. How they are stored is left to the converter, not to this class.
     */
    @ApiModelProperty(value = "Basic认证账号")
    private BasicAuthAccountVO basicAuthAccount;

    @ApiModelProperty(value = "OAuth2.0认证账号")
    private OAuth2AccountVO oauth2Account;
}
