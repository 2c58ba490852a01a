/*
 * Declares a MapStruct mapper that turns an instance save parameter into the instance DTO, reached
 * through one shared instance held in a constant.
 */
package com.dortera.cbpl.rosefinch.spi.convert;

import com.dortera.cbpl.rosefinch.data.vo.param.RosefinchInstanceSaveParamVO;
import com.dortera.cbpl.rosefinch.spi.domain.InstanceDTO;
import com.dortera.cbpl.tool.db.BaseMapperConfig;

import org.mapstruct.Mapper;
import org.mapstruct.factory.Mappers;

@Mapper(config = BaseMapperConfig.class)
public interface InstanceDtoConvert {

    InstanceDtoConvert INSTANCE = Mappers.getMapper(InstanceDtoConvert.class);

    /**
     * Builds a new DTO from the save parameter's fields.
     */
    InstanceDTO saveParamToVO(RosefinchInstanceSaveParamVO instance);

}
