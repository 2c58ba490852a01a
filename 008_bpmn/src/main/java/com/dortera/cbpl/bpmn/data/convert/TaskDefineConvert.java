/*
 * Declares MapStruct conversions between the task definition entity, its save parameter and its
 * detail response. INSTANCE gives static access to the implementation.
 */
package com.dortera.cbpl.bpmn.data.convert;

import com.dortera.cbpl.bpmn.data.entity.TaskDefineDO;
import com.dortera.cbpl.bpmn.data.vo.param.TaskDefineSaveParamVO;
import com.dortera.cbpl.bpmn.data.vo.resp.TaskDefineDetailVO;
import com.dortera.cbpl.tool.db.BaseMapperConfig;

import org.mapstruct.Mapper;
import org.mapstruct.MappingTarget;
import org.mapstruct.factory.Mappers;

/**
 * 任务定义Convert
 *
 */
@Mapper(config = BaseMapperConfig.class)
public interface TaskDefineConvert {
    /**
     * Mappers.getMapper loads the implementing class by MapStruct's Impl suffix rule, which here
     * is TaskDefineConvertImpl.
     */
    TaskDefineConvert INSTANCE = Mappers.getMapper(TaskDefineConvert.class);

    TaskDefineDetailVO doToVO(TaskDefineDO taskDefine);

    TaskDefineDO saveParamToDO(TaskDefineSaveParamVO sParam);

    void saveParamMergeToDO(TaskDefineSaveParamVO sParam, @MappingTarget TaskDefineDO entity);
}
