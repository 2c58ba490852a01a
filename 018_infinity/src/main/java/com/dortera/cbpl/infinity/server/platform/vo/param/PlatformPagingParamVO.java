/*
 * The filter for platformPageBy. pageNumber and size are inherited from PageQueryParam and are
 * zero-based for PageRequest.
 */
package com.dortera.cbpl.infinity.server.platform.vo.param;

import com.dortera.cbpl.tool.db.PageQueryParam;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 外部平台 分页查询参数
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "外部平台")
public class PlatformPagingParamVO extends PageQueryParam {

    /**
     * Matched as a substring. Blank means no filter.
     */
    @ApiModelProperty(value = "平台名称")
    private String platformName;

    /**
     * Matched exactly. Blank means no filter.
     */
    @ApiModelProperty(value = "平台编码")
    private String platformCode;
}
