/*
 * Declares MapStruct mappings for task instances under BaseMapperConfig: entity to detail view,
 * save parameter to new or existing entity, and save parameter straight to a response view.
 * INSTANCE is resolved by Mappers.getMapper.
 */
package com.dortera.cbpl.bpmn.convert;

import com.dortera.cbpl.bpmn.entity.TaskInstanceDO;
import com.dortera.cbpl.bpmn.vo.param.TaskInstanceSaveParamVO;
import com.dortera.cbpl.bpmn.vo.resp.TaskInstanceDetailVO;
import com.dortera.cbpl.bpmn.vo.resp.TaskInstanceRespVO;
import com.dortera.cbpl.tool.db.BaseMapperConfig;

import org.mapstruct.Mapper;
import org.mapstruct.MappingTarget;
import org.mapstruct.factory.Mappers;

@Mapper(config = BaseMapperConfig.class)
public interface TaskInstanceConvert {

    TaskInstanceConvert INSTANCE = Mappers.getMapper(TaskInstanceConvert.class);

    TaskInstanceDetailVO doToVO(TaskInstanceDO taskInstanceDO);

    TaskInstanceDO saveParamToDO(TaskInstanceSaveParamVO saveParam);

    /**
     * Writes into the given existing entity rather than returning a new one.
     */
    void saveParamMergeToDO(TaskInstanceSaveParamVO saveParam,
                            @MappingTarget TaskInstanceDO taskInstanceDO);

    TaskInstanceRespVO saveParamToVO(TaskInstanceSaveParamVO instance);
}
