/*
 * The filter for the unpaged platform list. A blank name or code adds no condition, and the list
 * is sorted newest first.
 */
package com.dortera.cbpl.infinity.server.platform.vo.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 外部平台 查询参数
 */
@Data
@ApiModel(value = "外部平台")
public class PlatformQueryParamVO {

    @ApiModelProperty(value = "平台名称")
    private String platformName;

    @ApiModelProperty(value = "平台编码")
    private String platformCode;
}
