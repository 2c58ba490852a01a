/*
 * Filter for a non-paged security query: platform code, folder id and api code, each a plain field
 * with Lombok getters and setters.
 */
package com.dortera.cbpl.infinity.server.security.vo.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * InfinitySecurity 不分页查询参数VO
 */
@Data
@ApiModel("接口认证方式扩展表(用于动态数据持久化)")
public class InfinitySecurityQueryParamVO {
    @ApiModelProperty(value = "平台编码")
    private String platformCode;
    @ApiModelProperty(value = "分组id")
    private Long folderId;
    @ApiModelProperty(value = "接口编码")
    private String apiCode;
}
