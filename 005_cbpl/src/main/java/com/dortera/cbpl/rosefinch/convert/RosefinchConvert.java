/*
 * MapStruct mapper that turns a RosefinchLogDO entity into a RosefinchRespVO with the shared
 * settings from BaseMapperConfig; INSTANCE is looked up once by Mappers.getMapper and shared by
 * all callers.
 */
package com.dortera.cbpl.rosefinch.convert;

import com.dortera.cbpl.common.BaseMapperConfig;
import com.dortera.cbpl.rosefinch.entity.RosefinchLogDO;
import com.dortera.cbpl.rosefinch.vo.resp.RosefinchRespVO;

import org.mapstruct.Mapper;
import org.mapstruct.factory.Mappers;

/**
 * @Description 视图层转换
 **/
@Mapper(config = BaseMapperConfig.class)
public interface RosefinchConvert {

    RosefinchConvert INSTANCE = Mappers.getMapper(RosefinchConvert.class);

    RosefinchRespVO doToVO(RosefinchLogDO logDO);
}
