/*
 * The request body for saving an interface folder. It carries the folder's server URL prefix and
 * auth method, with the credentials held as typed Basic or OAuth2 account objects.
 */
package com.dortera.cbpl.infinity.server.folder.vo.param;

import com.dortera.cbpl.infinity.web.security.domain.BasicAuthAccountVO;
import com.dortera.cbpl.infinity.web.security.domain.OAuth2AccountVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 接口分组 保存参数
 */
@Data
@ApiModel(value = "接口分组")
public class FolderSaveParamVO {

    @ApiModelProperty(value = "唯一标识")
    private Long id;

    @ApiModelProperty(value = "平台编码")
    private String platformCode;

    @ApiModelProperty(value = "目录名称")
    private String folderName;

    @ApiModelProperty(value = "服务url前缀")
    private String serverUrl;

    /**
     * Selects which of the two account fields below is relevant. This class does not check that
     * the chosen one is filled.
     */
    @ApiModelProperty(value = "认证方式")
    private String authMethod;

    /**
     * There is no raw auth-account string here. Credentials arrive only in structured form.
     */
    @ApiModelProperty(value = "Basic认证账号")
    private BasicAuthAccountVO basicAuthAccount;

    @ApiModelProperty(value = "OAuth2.0认证账号")
    private OAuth2AccountVO oauth2Account;

    @ApiModelProperty(value = "文档说明(支持markdown)")
    private String description;

    @ApiModelProperty(value = "备注")
    private String remark;
}
