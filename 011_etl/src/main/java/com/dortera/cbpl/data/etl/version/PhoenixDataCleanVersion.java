/*
 * Marker class that registers this module under version code ETL.
 */
package com.dortera.cbpl.data.etl.version;

import com.dortera.cbpl.tool.version.annotation.PhoenixVersion;

@PhoenixVersion(code = "ETL",description = "数据清洗工具")
public class PhoenixDataCleanVersion {

}
