package com.dortera.cbpl.logging.common.data.convert;

import com.dortera.cbpl.logging.common.data.entity.TrackDocDO;
import com.dortera.cbpl.logging.common.domain.TrackDoc;
import com.dortera.cbpl.tool.db.BaseMapperConfig;

import org.mapstruct.Mapper;
import org.mapstruct.factory.Mappers;

/**
 * TrackDocDO 转换类
 *
 */
@Mapper(config = BaseMapperConfig.class)
public interface TrackDocConvert {

    /**
     * 转换实例
     * */
    TrackDocConvert INSTANCE = Mappers.getMapper(TrackDocConvert.class);

    /**
     * 转换TrackDocDO
     * */
    TrackDocDO saveParamToDO(TrackDoc saveParam);
}
