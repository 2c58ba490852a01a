/*
 * Paged audit-log filter by a list of business types and one business key, with paging fields from
 * PageQueryParam counted in equals and hashCode.
 */
package com.dortera.cbpl.logging.audit.data.vo.param;

import com.dortera.cbpl.tool.db.PageQueryParam;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@ApiModel("审计日志 - 查询参数")
@Data
@EqualsAndHashCode(callSuper = true)
public class AuditQueryParamVO extends PageQueryParam {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "业务类型")
    private List<String> bizTypes;

    @ApiModelProperty(value = "业务主键")
    private String bizId;
}
