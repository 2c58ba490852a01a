/*
 * Paged filter on log records by type, business key and trace id; MysqlTrackDocRepoProc leaves out
 * blank values and requires all the others to match.
 */
package com.dortera.cbpl.logging.common.data.vo.param;

import com.dortera.cbpl.tool.db.PageQueryParam;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

@ApiModel("日志记录 - 查询参数")
@Data
@EqualsAndHashCode(callSuper = true)
public class TrackDocQueryParamVO extends PageQueryParam {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "日志类型")
    private String trackType;

    @ApiModelProperty(value = "业务主键")
    private String bizKey;

    @ApiModelProperty(value = "日志链路ID")
    private String traceId;
}
