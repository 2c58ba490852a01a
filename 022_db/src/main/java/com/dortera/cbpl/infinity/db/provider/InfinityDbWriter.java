package com.dortera.cbpl.infinity.db.provider;

import java.util.List;
import java.util.Map;

/**
 * Rows use the same column-name map shape that readTable returns.
 */
public interface InfinityDbWriter {

  /**
   * 写入数据
   *
   * @param tableName 表名
   * @param rows      需要写入表数据
   * @param rewrite   是否清除所有数据
   */
  long writeTable(String tableName, List<Map<String, Object>> rows, boolean rewrite);
}
