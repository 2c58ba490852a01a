/*
 * Query parameters for listing mock configurations, adding no fields to the paging and ordering
 * inherited from AbstractOrderQueryParam.
 */
package com.dortera.cbpl.mock.vo.param;

import com.dortera.yst.common.base.param.AbstractOrderQueryParam;

import io.swagger.annotations.ApiModel;

import lombok.Data;
import lombok.EqualsAndHashCode;

@ApiModel(value = "mock配置查询参数")
@Data
@EqualsAndHashCode(callSuper = true)
public class MockConfigQueryParam extends AbstractOrderQueryParam {
    private static final long serialVersionUID = 1L;
}
