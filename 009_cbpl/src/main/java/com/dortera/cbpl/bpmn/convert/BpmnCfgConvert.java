/*
 * Declares the mappings between the approval-config entity, its save parameter and its two
 * response views, plus a shared INSTANCE for callers outside dependency injection. Reads go entity
 * to response view, and then on to the result view.
 */
package com.dortera.cbpl.bpmn.convert;

import com.dortera.cbpl.bpmn.entity.BpmnCfgDO;
import com.dortera.cbpl.bpmn.vo.param.BpmnCfgSaveParamVO;
import com.dortera.cbpl.bpmn.vo.resp.BpmnCfgRespVO;
import com.dortera.cbpl.bpmn.vo.resp.BpmnResultRespVO;
import com.dortera.cbpl.common.BaseMapperConfig;

import org.mapstruct.BeanMapping;
import org.mapstruct.Mapper;
import org.mapstruct.MappingTarget;
import org.mapstruct.NullValuePropertyMappingStrategy;
import org.mapstruct.factory.Mappers;

/**
 * 审批配置Convert
 *
 */
@Mapper(config = BaseMapperConfig.class)
public interface BpmnCfgConvert {

    /**
     * Mappers.getMapper loads the class named after this interface plus Impl, which is
     * BpmnCfgConvertImpl.
     */
    BpmnCfgConvert INSTANCE = Mappers.getMapper(BpmnCfgConvert.class);

    BpmnCfgRespVO doToVO(final BpmnCfgDO cfgDO);

    BpmnResultRespVO cfgToResultVO(final BpmnCfgRespVO cfgRespVO);

    /**
     * IGNORE makes null parameter properties leave the target's existing values untouched, so a
     * partial save keeps the stored columns.
     */
    @BeanMapping(nullValuePropertyMappingStrategy = NullValuePropertyMappingStrategy.IGNORE)
    void copySaveParamToDo(final BpmnCfgSaveParamVO saveParam, @MappingTarget final BpmnCfgDO cfgDO);

    BpmnCfgDO saveParamToDo(BpmnCfgSaveParamVO saveParam);


}
