package com.dortera.cbpl.rosefinch.vo.resp;

import io.swagger.annotations.ApiModel;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * One log head read by id: the same fields as a row of the page query.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(description = "批处理日志详情")
public class RosefinchRespVO extends RosefinchListRespVO {
    private static final long serialVersionUID = 1L;
}
