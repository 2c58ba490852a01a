/*
 * Declares the approval-instance mappings: a result view becomes a new instance entity, and a
 * stored entity becomes the instance response view.
 */
package com.dortera.cbpl.bpmn.convert;

import com.dortera.cbpl.bpmn.entity.BpmnInstanceDO;
import com.dortera.cbpl.bpmn.vo.resp.BpmnInstanceRespVO;
import com.dortera.cbpl.bpmn.vo.resp.BpmnResultRespVO;
import com.dortera.cbpl.common.BaseMapperConfig;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.factory.Mappers;

@Mapper(config = BaseMapperConfig.class)
public interface BpmnInstanceConvert {
    BpmnInstanceConvert INSTANCE = Mappers.getMapper(BpmnInstanceConvert.class);

    /**
     * The id is skipped because the result view's id comes from the config via cfgToResultVO, not
     * from an instance.
     */
    @Mapping(target = "id", ignore = true)
    BpmnInstanceDO paramToDO(BpmnResultRespVO resultVO);

    BpmnInstanceRespVO doToVO(final BpmnInstanceDO instanceDO);

}
