package com.dortera.cbpl.infinity.db.provider;

import java.util.List;
import java.util.Map;

/**
 * countRows checks whether a table has data; readTable fetches it page by page.
 */
public interface InfinityDbReader {

  /**
   * 统计表行数
   *
   * @param sql 统计sql（例如：SELECT COUNT(1) FROM `sys_config`）
   */
  long countRows(String sql);
  /**
   * 读取表数据
   *
   * @param sql    查询sql（例如：SELECT `sys_config`.* FROM `sys_config`）
   * @param limit  限制
   * @param offset 偏移
   */
  List<Map<String, Object>> readTable(String sql, long limit, long offset);
}
