package com.dortera.cbpl.rosefinch.data.vo.resp;

import io.swagger.annotations.ApiModel;

/**
 * A task config as a page row: the same fields as its detail.
 */
@ApiModel("任务配置 - 分页")
public class RosefinchConfigPagingVO extends RosefinchConfigDetailVO {

    private static final long serialVersionUID = 1L;
}
