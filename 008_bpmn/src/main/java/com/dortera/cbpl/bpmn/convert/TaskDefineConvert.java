/*
 * Declares MapStruct mappings between task-definition entities, save parameters and detail views,
 * configured by BaseMapperConfig. INSTANCE gets the implementation through Mappers.getMapper.
 */
package com.dortera.cbpl.bpmn.convert;

import com.dortera.cbpl.bpmn.entity.TaskDefineDO;
import com.dortera.cbpl.bpmn.vo.param.TaskDefineSaveParamVO;
import com.dortera.cbpl.bpmn.vo.resp.TaskDefineDetailVO;
import com.dortera.cbpl.tool.db.BaseMapperConfig;

import org.mapstruct.Mapper;
import org.mapstruct.MappingTarget;
import org.mapstruct.factory.Mappers;

@Mapper(config = BaseMapperConfig.class)
public interface TaskDefineConvert {

    TaskDefineConvert INSTANCE = Mappers.getMapper(TaskDefineConvert.class);

    TaskDefineDetailVO doToVO(TaskDefineDO taskDefineDO);

    TaskDefineDO saveParamToDO(TaskDefineSaveParamVO saveParam);

    void saveParamMergeToDO(TaskDefineSaveParamVO saveParam,
                            @MappingTarget TaskDefineDO taskDefineDO);
}
