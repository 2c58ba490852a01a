package com.dortera.cbpl.history.vo.resp;

/**
 * 操作历史查询结果
 */
public interface OperationView {
}
