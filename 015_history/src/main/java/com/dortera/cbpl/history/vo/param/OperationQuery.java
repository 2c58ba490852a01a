package com.dortera.cbpl.history.vo.param;

/**
 * 操作历史查询条件
 */
public interface OperationQuery {
}
