/*
 * MapStruct mapper from TrackDocRespVO to InstanceDetailVO, with shared settings from
 * BaseMapperConfig. INSTANCE is obtained through Mappers.getMapper, which loads the implementing
 * class of this interface.
 */
package com.dortera.cbpl.logging.syslog.convert;

import com.dortera.cbpl.logging.common.data.vo.resp.TrackDocRespVO;
import com.dortera.cbpl.logging.syslog.vo.resp.InstanceDetailVO;
import com.dortera.cbpl.tool.db.BaseMapperConfig;

import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.factory.Mappers;

@Mapper(config = BaseMapperConfig.class)
public interface InstanceConvert {

    InstanceConvert INSTANCE = Mappers.getMapper(InstanceConvert.class);

    List<InstanceDetailVO> recordToVO(List<TrackDocRespVO> records);

    InstanceDetailVO recordToVO(TrackDocRespVO records);

}
