/*
 * Declares MapStruct mappings for task versions between entity, save parameter and detail view
 * under BaseMapperConfig, with INSTANCE resolved by Mappers.getMapper.
 */
package com.dortera.cbpl.bpmn.convert;

import com.dortera.cbpl.bpmn.entity.TaskVersionDO;
import com.dortera.cbpl.bpmn.vo.param.TaskVersionSaveParamVO;
import com.dortera.cbpl.bpmn.vo.resp.TaskVersionDetailVO;
import com.dortera.cbpl.tool.db.BaseMapperConfig;

import org.mapstruct.Mapper;
import org.mapstruct.MappingTarget;
import org.mapstruct.factory.Mappers;

@Mapper(config = BaseMapperConfig.class)
public interface TaskVersionConvert {

    TaskVersionConvert INSTANCE = Mappers.getMapper(TaskVersionConvert.class);

    TaskVersionDetailVO doToVO(TaskVersionDO taskVersionDO);

    TaskVersionDO saveParamToDO(TaskVersionSaveParamVO saveParam);

    /**
     * Writes the parameter's fields into the given existing entity rather than returning a new
     * one.
     */
    void saveParamMergeToDO(TaskVersionSaveParamVO saveParam,
                            @MappingTarget TaskVersionDO taskVersionDO);
}
