package com.dortera.cbpl.scheduling.data.convert;

import com.dortera.cbpl.rosefinch.data.vo.param.RosefinchConfigSaveParamVO;
import com.dortera.cbpl.scheduling.data.entity.ScheduleConfigDO;
import com.dortera.cbpl.scheduling.data.vo.param.ScheduleConfigSaveParamVO;
import com.dortera.cbpl.tool.db.BaseMapperConfig;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.MappingTarget;
import org.mapstruct.factory.Mappers;

/**
 * A schedule to save, split into its task center config and its own row. A schedule without a
 * tag is a business schedule (ST_BUSINESS), and its task center config is a REFLECT task.
 */
@Mapper(config = BaseMapperConfig.class)
public interface ScheduleConfigConvert {

    ScheduleConfigConvert INSTANCE = Mappers.getMapper(ScheduleConfigConvert.class);

    /**
     * The id is left unset: the config's id is the schedule's rosefinchId, which the caller sets.
     */
    @Mapping(target = "id", ignore = true)
    @Mapping(target = "taskTag", defaultValue = "ST_BUSINESS")
    @Mapping(target = "taskType", expression = "java(com.dortera.cbpl.rosefinch.client.constant.RosefinchType.REFLECT.getCode())")
    RosefinchConfigSaveParamVO saveParamToRosefinch(final ScheduleConfigSaveParamVO saveParam);

    @Mapping(target = "tags", source = "taskTag", defaultValue = "ST_BUSINESS")
    ScheduleConfigDO saveParamToDO(final ScheduleConfigSaveParamVO saveParam);

    @Mapping(target = "tags", source = "taskTag", defaultValue = "ST_BUSINESS")
    void saveParamMergeToDO(final ScheduleConfigSaveParamVO saveParam, @MappingTarget final ScheduleConfigDO scheduleConfigDO);
}
