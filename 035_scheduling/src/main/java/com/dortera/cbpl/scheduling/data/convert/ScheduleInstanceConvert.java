/*
 * Declares the field-by-field conversions between the schedule-instance entity, its save
 * parameter, and its response and detail views. MapStruct supplies the implementation, using the
 * shared settings in BaseMapperConfig.
 */
package com.dortera.cbpl.scheduling.data.convert;

import com.dortera.cbpl.scheduling.data.entity.ScheduleInstanceDO;
import com.dortera.cbpl.scheduling.data.vo.param.ScheduleInstanceSaveParamVO;
import com.dortera.cbpl.scheduling.data.vo.resp.ScheduleInstanceDetailVO;
import com.dortera.cbpl.scheduling.data.vo.resp.ScheduleInstanceRespVO;
import com.dortera.cbpl.tool.db.BaseMapperConfig;

import org.mapstruct.Mapper;
import org.mapstruct.MappingTarget;
import org.mapstruct.factory.Mappers;

@Mapper(config = BaseMapperConfig.class)
public interface ScheduleInstanceConvert {

    /**
     * Static entry point obtained through Mappers.getMapper, so callers can convert without
     * injecting the mapper.
     */
    ScheduleInstanceConvert INSTANCE = Mappers.getMapper(ScheduleInstanceConvert.class);

    ScheduleInstanceDetailVO doToVO(ScheduleInstanceDO scheduleInstanceDO);

    ScheduleInstanceDO saveParamToDO(final ScheduleInstanceSaveParamVO saveParam);

    /**
     * Writes onto an existing entity in place instead of returning a new one.
     */
    void saveParamMergeToDO(final ScheduleInstanceSaveParamVO saveParam, @MappingTarget final ScheduleInstanceDO scheduleInstanceDO);

    ScheduleInstanceRespVO saveParamToVO(final ScheduleInstanceSaveParamVO instance);

    ScheduleInstanceDetailVO respToVO(final ScheduleInstanceRespVO respVO);
}
