/*
 * Carries the parts of one call kept apart by kind: headers and query values allow several per
 * name, while path values hold one string each.
 */
package com.dortera.cbpl.infinity.web.http.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Map;

/**
 * 请求参数
 *
 **/
@Data
public class InvokeParam {

    @ApiModelProperty("业务主键")
    private String bizKey;

    @ApiModelProperty("header参数")
    private Map<String, String[]> headerParam;

    @ApiModelProperty("查询参数")
    private Map<String, String[]> queryParam;

    @ApiModelProperty("路径参数")
    private Map<String, String> pathParam;

    @ApiModelProperty("body参数")
    private Object bodyParam;

    /**
     * Form values are Object arrays, so one field may carry several entries of mixed types.
     */
    @ApiModelProperty("formdata参数")
    private Map<String, Object[]> formParam;
}
