/*
 * Declares MapStruct conversions for process run instances. It maps the entity to a detail
 * response, a save parameter to an entity or a response, and tracking-log records to instance
 * detail rows. The list form of recordToVO maps each element through the single-record form.
 */
package com.dortera.cbpl.bpmn.data.convert;

import com.dortera.cbpl.bpmn.data.entity.TaskInstanceDO;
import com.dortera.cbpl.bpmn.data.vo.param.TaskInstanceSaveParamVO;
import com.dortera.cbpl.bpmn.data.vo.resp.InstanceDetailVO;
import com.dortera.cbpl.bpmn.data.vo.resp.TaskInstanceDetailVO;
import com.dortera.cbpl.bpmn.data.vo.resp.TaskInstanceRespVO;
import com.dortera.cbpl.logging.common.data.vo.resp.TrackDocRespVO;
import com.dortera.cbpl.tool.db.BaseMapperConfig;

import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.MappingTarget;
import org.mapstruct.factory.Mappers;

/**
 * 执行实例Convert
 *
 */
@Mapper(config = BaseMapperConfig.class)
public interface TaskInstanceConvert {
    /**
     * Resolved once when the interface loads, through MapStruct's Impl naming rule, which here is
     * TaskInstanceConvertImpl.
     */
    TaskInstanceConvert INSTANCE = Mappers.getMapper(TaskInstanceConvert.class);

    TaskInstanceDetailVO doToVO(TaskInstanceDO taskInstance);

    TaskInstanceDO saveParamToDO(TaskInstanceSaveParamVO sParam);

    void saveParamMergeToDO(TaskInstanceSaveParamVO sParam, @MappingTarget TaskInstanceDO entity);
    TaskInstanceRespVO saveParamToVO(TaskInstanceSaveParamVO instance);

    List<InstanceDetailVO> recordToVO(List<TrackDocRespVO> instanceList);

    InstanceDetailVO recordToVO(TrackDocRespVO tk);
}
