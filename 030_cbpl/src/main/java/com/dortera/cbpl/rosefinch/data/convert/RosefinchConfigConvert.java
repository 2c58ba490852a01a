/*
 * Declares MapStruct conversions between the config entity, its request and response view objects,
 * the client DTOs and the TaskInfo message. MapStruct supplies the implementation, reached through
 * INSTANCE. Fields are copied by matching names under the shared BaseMapperConfig settings. Only
 * the two TaskInfo mappings declare an explicit rule.
 */
package com.dortera.cbpl.rosefinch.data.convert;

import com.dortera.cbpl.rosefinch.client.queue.producer.dto.InstanceDTO;
import com.dortera.cbpl.rosefinch.client.queue.producer.message.TaskInfo;
import com.dortera.cbpl.rosefinch.client.register.dto.RosefinchSaveParamDTO;
import com.dortera.cbpl.rosefinch.data.entity.RosefinchConfigDO;
import com.dortera.cbpl.rosefinch.data.vo.param.RosefinchConfigSaveParamVO;
import com.dortera.cbpl.rosefinch.data.vo.param.RosefinchInstanceSaveParamVO;
import com.dortera.cbpl.rosefinch.data.vo.resp.RosefinchConfigDetailVO;
import com.dortera.cbpl.rosefinch.data.vo.resp.RosefinchConfigPagingVO;
import com.dortera.cbpl.tool.db.BaseMapperConfig;

import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.MappingTarget;
import org.mapstruct.factory.Mappers;

/**
 * 数据转换类
 *
 */
@Mapper(config = BaseMapperConfig.class)
public interface RosefinchConfigConvert {

    RosefinchConfigConvert INSTANCE = Mappers.getMapper(RosefinchConfigConvert.class);

    /**
     * Applies the single-entity element mapping to each list item in order.
     */
    List<RosefinchConfigPagingVO> doToPageVO(List<RosefinchConfigDO> configs);

    RosefinchConfigDetailVO doToVO(RosefinchConfigDO config);

    RosefinchConfigDO saveParamToDO(RosefinchConfigSaveParamVO saveParam);

    /**
     * Writes the save parameters onto an existing entity in place, so fields not in the parameters
     * keep their stored values.
     */
    void saveParamMergeToDO(RosefinchConfigSaveParamVO saveParam, @MappingTarget RosefinchConfigDO config);

    /**
     * The entity id becomes TaskInfo.taskId, because the names differ and would not match on their
     * own.
     */
    @Mapping(target = "taskId", source = "id")
    TaskInfo doToRequest(RosefinchConfigDO config);

    /**
     * Same id-to-taskId rule as doToRequest, starting from the detail view instead of the entity.
     */
    @Mapping(target = "taskId", source = "id")
    TaskInfo voToRequest(RosefinchConfigDetailVO config);

    RosefinchConfigSaveParamVO toSaveParam(RosefinchSaveParamDTO configSaveParamDTO);

    InstanceDTO saveParamToDTO(RosefinchInstanceSaveParamVO instanceSaveParamVO);
}
