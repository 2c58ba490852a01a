/*
 * Carries the filters for a paged account query; the page settings come from PageQueryParam, and
 * Lombok includes those inherited fields in equals and hashCode.
 */
package com.dortera.cbpl.infinity.server.account.vo.param;

import com.dortera.cbpl.tool.db.PageQueryParam;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 对外提供接口的认证账号 分页查询参数
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "对外提供接口的认证账号")
public class InfinityAccountPagingParamVO extends PageQueryParam {

    @ApiModelProperty(value = "认证账号")
    private String username;

    @ApiModelProperty(value = "平台编码")
    private String platformCode;
}
