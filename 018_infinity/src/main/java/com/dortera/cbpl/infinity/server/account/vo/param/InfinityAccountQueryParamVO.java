/*
 * Holds the single username filter for querying accounts without paging; Lombok @Data supplies its
 * accessors, equals and hashCode.
 */
package com.dortera.cbpl.infinity.server.account.vo.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 对外提供接口的认证账号 查询参数
 */
@Data
@ApiModel(value = "对外提供接口的认证账号")
public class InfinityAccountQueryParamVO {

    @ApiModelProperty(value = "认证账号")
    private String username;
}
