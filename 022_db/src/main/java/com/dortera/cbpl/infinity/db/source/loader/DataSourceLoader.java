/*
 * Contract for supplying the list of data source descriptions to load.
 */
package com.dortera.cbpl.infinity.db.source.loader;

import com.dortera.cbpl.infinity.db.source.vo.DataSourceVO;

import java.util.List;

/**
 * 数据源映射接口
 */
public interface DataSourceLoader {

    List<DataSourceVO> loadDataSource();
}
