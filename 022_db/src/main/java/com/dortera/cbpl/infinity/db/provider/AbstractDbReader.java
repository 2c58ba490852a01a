/*
 * Base for readers that run SQL through a NamedParameterJdbcTemplate supplied by a subclass:
 * counting, paged reads through a dialect hook, and free-form queries that return maps, beans or
 * single-column values.
 */
package com.dortera.cbpl.infinity.db.provider;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.ColumnMapRowMapper;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;

public abstract class AbstractDbReader implements InfinityDbReader {

  private static final Logger logger = LoggerFactory.getLogger(AbstractDbReader.class);

  /**
   * Every method calls this again, so the subclass decides whether the calls share one template.
   */
  protected abstract NamedParameterJdbcTemplate jdbcTemplate();

  @Override
  public long countRows(String sql) {
    // 实际返回值只可能为0或1
    long count = jdbcTemplate().queryForObject(sql, (SqlParameterSource) null, Long.class);
    // Capping turns any count into a presence flag: 0 rows gives 0, and 250 rows gives 1.
    return Math.min(count, 1);
  }

  /**
   * Subclasses wrap sql in their database's paging syntax; for example, limit 100 with offset 200
   * selects the third page of 100 rows.
   */
  protected abstract String toPagingSql(String sql, long limit, long offset);

  @Override
  public List<Map<String, Object>> readTable(String sql, long limit, long offset) {
    return jdbcTemplate().query(toPagingSql(sql, limit, offset), new ColumnMapRowMapper());
  }

  /**
   * 自定义列以及参数查询数据并映射对象
   *
   * @param sql      sql
   * @param paramMap sql参数
   * @param clazz    映射对象
   */
  public <T> List<T> query(final String sql, final Map<String, ?> paramMap, final Class<T> clazz) {
    // BeanPropertyRowMapper fills the clazz properties whose names match columns, with underscores
    // mapping to camelCase; unmatched columns are ignored.
    return jdbcTemplate().query(sql, paramMap, new BeanPropertyRowMapper<>(clazz));
  }

  /**
   * 查询数据，返回List
   *
   * @param sql 查询sql
   */
  public List<Map<String, Object>> queryForList(final String sql) {
    // The cast only selects the overload; no parameters are bound, so sql must not contain named
    // placeholders.
    return jdbcTemplate().queryForList(sql, (BeanPropertySqlParameterSource) null);
  }

  /**
   * 查询数据，返回List
   *
   * @param sql      查询sql
   * @param paramMap sql实参
   */

  public List<Map<String, Object>> queryForList(final String sql, final Map<String, Object> paramMap) {
    return jdbcTemplate().queryForList(sql, paramMap);
  }

  /**
   * 查询数据，返回List<VO>
   *
   * @param sql      查询sql
   * @param paramMap sql实参
   * @param cls      映射对象
   */
  public <T> List<T> queryToObject(final String sql, final Map<String, Object> paramMap, final Class<T> cls) {
    // Maps each row's single column to cls; a result with more than one column throws.
    return jdbcTemplate().queryForList(sql, paramMap, cls);
  }

}
