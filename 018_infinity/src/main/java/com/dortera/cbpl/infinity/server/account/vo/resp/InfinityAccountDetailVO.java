/*
 * Lombok calls the superclass in equals, hashCode and toString, so two details with the same
 * password but different ids are not equal, and toString prints every inherited field as well.
 */
package com.dortera.cbpl.infinity.server.account.vo.resp;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 对外提供接口的认证账号 明细: the paging fields and the password.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@ApiModel(value = "对外提供接口的认证账号")
public class InfinityAccountDetailVO extends InfinityAccountPagingVO {

    @ApiModelProperty(value = "认证密码")
    private String password;
}
