package com.dortera.cbpl.tool.db;

import org.mapstruct.MapperConfig;
import org.mapstruct.ReportingPolicy;

/**
 * 基础 mapper 接口 各个 mapper 需要引用这个，方便 统一管理 mapStruct 的操作设置
 */
@MapperConfig(unmappedTargetPolicy = ReportingPolicy.IGNORE, unmappedSourcePolicy = ReportingPolicy.IGNORE)
public interface BaseMapperConfig {

}
