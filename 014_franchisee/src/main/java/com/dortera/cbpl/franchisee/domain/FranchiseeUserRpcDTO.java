/*
 * Serializable carrier for a franchisee user: its id, the franchisee's code and the login name,
 * with Lombok accessors.
 */
package com.dortera.cbpl.franchisee.domain;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 加盟商用户保存参数
 */
@Data
public class FranchiseeUserRpcDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "用户ID")
    private Long id;

    @ApiModelProperty(value = "加盟商编码")
    private String franchiseeCode;

    @ApiModelProperty(value = "登录账号")
    private String username;
}
