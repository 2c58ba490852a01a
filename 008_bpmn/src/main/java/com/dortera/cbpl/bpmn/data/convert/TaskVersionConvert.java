/*
 * Declares MapStruct conversions between the task version entity, its save parameter and its
 * detail response. INSTANCE exposes the implementation for static use.
 */
package com.dortera.cbpl.bpmn.data.convert;

import com.dortera.cbpl.bpmn.data.entity.TaskVersionDO;
import com.dortera.cbpl.bpmn.data.vo.param.TaskVersionSaveParamVO;
import com.dortera.cbpl.bpmn.data.vo.resp.TaskVersionDetailVO;
import com.dortera.cbpl.tool.db.BaseMapperConfig;

import org.mapstruct.Mapper;
import org.mapstruct.MappingTarget;
import org.mapstruct.factory.Mappers;

/**
 * 任务版本Convert
 *
 */
@Mapper(config = BaseMapperConfig.class)
public interface TaskVersionConvert {
    /**
     * Mappers.getMapper finds TaskVersionConvertImpl by MapStruct's Impl suffix rule.
     */
    TaskVersionConvert INSTANCE = Mappers.getMapper(TaskVersionConvert.class);

    TaskVersionDetailVO doToVO(TaskVersionDO taskDefine);

    TaskVersionDO saveParamToDO(TaskVersionSaveParamVO sParam);

    void saveParamMergeToDO(TaskVersionSaveParamVO sParam, @MappingTarget TaskVersionDO entity);
}
