/*
 * MapStruct mapper that turns an online log VO into the entity to save.
 */
package com.dortera.cbpl.online.data.convert;

import com.dortera.cbpl.online.data.entity.OnlineLogDO;
import com.dortera.cbpl.online.vo.resp.OnlineLogVO;
import com.dortera.cbpl.tool.db.BaseMapperConfig;

import org.mapstruct.Mapper;
import org.mapstruct.factory.Mappers;

@Mapper(config = BaseMapperConfig.class)
public interface OnlineLogConvert {

    /**
     * This static instance makes the mapper usable without Spring injection.
     */
    OnlineLogConvert INSTANCE = Mappers.getMapper(OnlineLogConvert.class);

    OnlineLogDO saveParamToDO(OnlineLogVO saveParam);
}
