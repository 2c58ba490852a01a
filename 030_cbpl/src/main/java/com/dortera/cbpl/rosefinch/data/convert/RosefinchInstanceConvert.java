/*
 * Declares MapStruct mappings for task instances between the entity, the save parameter, the
 * response view, the detail view and the producer InstanceDTO, taking shared settings from
 * BaseMapperConfig.
 */
package com.dortera.cbpl.rosefinch.data.convert;

import com.dortera.cbpl.rosefinch.client.queue.producer.dto.InstanceDTO;
import com.dortera.cbpl.rosefinch.data.entity.RosefinchInstanceDO;
import com.dortera.cbpl.rosefinch.data.vo.param.RosefinchInstanceSaveParamVO;
import com.dortera.cbpl.rosefinch.data.vo.resp.RosefinchInstanceDetailVO;
import com.dortera.cbpl.rosefinch.data.vo.resp.RosefinchInstanceRespVO;
import com.dortera.cbpl.tool.db.BaseMapperConfig;

import org.mapstruct.Mapper;
import org.mapstruct.MappingTarget;
import org.mapstruct.factory.Mappers;

@Mapper(config = BaseMapperConfig.class)
public interface RosefinchInstanceConvert {

    /**
     * Looked up once through Mappers.getMapper, giving callers a shared mapper without
     * constructing one.
     */
    RosefinchInstanceConvert INSTANCE = Mappers.getMapper(RosefinchInstanceConvert.class);

    RosefinchInstanceDetailVO doToVO(RosefinchInstanceDO rosefinchInstanceDO);

    RosefinchInstanceDO saveParamToDO(RosefinchInstanceSaveParamVO saveParam);

    void saveParamMergeToDO(RosefinchInstanceSaveParamVO saveParam, @MappingTarget RosefinchInstanceDO rosefinchInstanceDO);

    RosefinchInstanceDetailVO respToVO(RosefinchInstanceRespVO request);

    InstanceDTO voToDTO(RosefinchInstanceRespVO requestVO);
}
