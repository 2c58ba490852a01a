/*
 * Implements the instance conversions field by field. Every method returns null, or leaves its
 * target unchanged, when the source is null. Entities and responses are built from save parameters
 * or entities, and trace records from the logging module become InstanceDetailVO rows. The list
 * form of recordToVO hands each element to the single form, so both share one field mapping. Audit
 * fields such as creator, modifier, their times and the delete flag are copied in every instance
 * mapping here except the trace-record one.
 */
package com.dortera.cbpl.bpmn.data.convert;

import com.dortera.cbpl.bpmn.data.entity.TaskInstanceDO;
import com.dortera.cbpl.bpmn.data.vo.param.TaskInstanceSaveParamVO;
import com.dortera.cbpl.bpmn.data.vo.resp.InstanceDetailVO;
import com.dortera.cbpl.bpmn.data.vo.resp.TaskInstanceDetailVO;
import com.dortera.cbpl.bpmn.data.vo.resp.TaskInstanceRespVO;
import com.dortera.cbpl.logging.common.data.vo.resp.TrackDocRespVO;

import java.util.ArrayList;
import java.util.List;

public class TaskInstanceConvertImpl implements TaskInstanceConvert {

    /**
     * Copies 18 fields, including the current node id and name, the error message, the start and
     * end times and the trace id. masId and verId are not part of this mapping.
     */
    @Override
    public TaskInstanceDetailVO doToVO(TaskInstanceDO taskInstance) {
        if ( taskInstance == null ) {
            return null;
        }

        TaskInstanceDetailVO taskInstanceDetailVO = new TaskInstanceDetailVO();

        taskInstanceDetailVO.setId( taskInstance.getId() );
        taskInstanceDetailVO.setTaskCode( taskInstance.getTaskCode() );
        taskInstanceDetailVO.setVersion( taskInstance.getVersion() );
        taskInstanceDetailVO.setInstanceStatus( taskInstance.getInstanceStatus() );
        taskInstanceDetailVO.setCurrNodeId( taskInstance.getCurrNodeId() );
        taskInstanceDetailVO.setCurrNodeName( taskInstance.getCurrNodeName() );
        taskInstanceDetailVO.setErrorMessage( taskInstance.getErrorMessage() );
        taskInstanceDetailVO.setStartTime( taskInstance.getStartTime() );
        taskInstanceDetailVO.setEndTime( taskInstance.getEndTime() );
        taskInstanceDetailVO.setTraceId( taskInstance.getTraceId() );
        taskInstanceDetailVO.setRemark( taskInstance.getRemark() );
        taskInstanceDetailVO.setCreateUserId( taskInstance.getCreateUserId() );
        taskInstanceDetailVO.setCreator( taskInstance.getCreator() );
        taskInstanceDetailVO.setCreateTime( taskInstance.getCreateTime() );
        taskInstanceDetailVO.setModifyUserId( taskInstance.getModifyUserId() );
        taskInstanceDetailVO.setUpdater( taskInstance.getUpdater() );
        taskInstanceDetailVO.setModifyTime( taskInstance.getModifyTime() );
        taskInstanceDetailVO.setDeleteFlag( taskInstance.getDeleteFlag() );

        return taskInstanceDetailVO;
    }

    /**
     * Builds a new entity from the same 18 fields the detail mapping uses. Audit values such as
     * createUserId and createTime are taken straight from the parameter. The parameter's masId and
     * verId are not copied.
     */
    @Override
    public TaskInstanceDO saveParamToDO(TaskInstanceSaveParamVO sParam) {
        if ( sParam == null ) {
            return null;
        }

        TaskInstanceDO taskInstanceDO = new TaskInstanceDO();

        taskInstanceDO.setId( sParam.getId() );
        taskInstanceDO.setCreateUserId( sParam.getCreateUserId() );
        taskInstanceDO.setCreator( sParam.getCreator() );
        taskInstanceDO.setCreateTime( sParam.getCreateTime() );
        taskInstanceDO.setModifyUserId( sParam.getModifyUserId() );
        taskInstanceDO.setUpdater( sParam.getUpdater() );
        taskInstanceDO.setModifyTime( sParam.getModifyTime() );
        taskInstanceDO.setDeleteFlag( sParam.getDeleteFlag() );
        taskInstanceDO.setRemark( sParam.getRemark() );
        taskInstanceDO.setTaskCode( sParam.getTaskCode() );
        taskInstanceDO.setVersion( sParam.getVersion() );
        taskInstanceDO.setInstanceStatus( sParam.getInstanceStatus() );
        taskInstanceDO.setCurrNodeId( sParam.getCurrNodeId() );
        taskInstanceDO.setCurrNodeName( sParam.getCurrNodeName() );
        taskInstanceDO.setErrorMessage( sParam.getErrorMessage() );
        taskInstanceDO.setStartTime( sParam.getStartTime() );
        taskInstanceDO.setEndTime( sParam.getEndTime() );
        taskInstanceDO.setTraceId( sParam.getTraceId() );

        return taskInstanceDO;
    }

    /**
     * Writes all 18 fields onto the existing entity, nulls included, so a value missing from the
     * parameter erases the stored one. For example, a parameter with only id and instanceStatus
     * set leaves the entity with null taskCode, times and trace id. entity must be non-null, and a
     * null parameter returns before touching it.
     */
    @Override
    public void saveParamMergeToDO(TaskInstanceSaveParamVO sParam, TaskInstanceDO entity) {
        if ( sParam == null ) {
            return;
        }

        entity.setId( sParam.getId() );
        entity.setCreateUserId( sParam.getCreateUserId() );
        entity.setCreator( sParam.getCreator() );
        entity.setCreateTime( sParam.getCreateTime() );
        entity.setModifyUserId( sParam.getModifyUserId() );
        entity.setUpdater( sParam.getUpdater() );
        entity.setModifyTime( sParam.getModifyTime() );
        entity.setDeleteFlag( sParam.getDeleteFlag() );
        entity.setRemark( sParam.getRemark() );
        entity.setTaskCode( sParam.getTaskCode() );
        entity.setVersion( sParam.getVersion() );
        entity.setInstanceStatus( sParam.getInstanceStatus() );
        entity.setCurrNodeId( sParam.getCurrNodeId() );
        entity.setCurrNodeName( sParam.getCurrNodeName() );
        entity.setErrorMessage( sParam.getErrorMessage() );
        entity.setStartTime( sParam.getStartTime() );
        entity.setEndTime( sParam.getEndTime() );
        entity.setTraceId( sParam.getTraceId() );
    }

    /**
     * Builds the response directly from the save parameter, with no entity in between. It copies
     * 20 fields: the 18 entity fields plus masId and verId, which only this instance mapping
     * carries over.
     */
    @Override
    public TaskInstanceRespVO saveParamToVO(TaskInstanceSaveParamVO instance) {
        if ( instance == null ) {
            return null;
        }

        TaskInstanceRespVO taskInstanceRespVO = new TaskInstanceRespVO();

        taskInstanceRespVO.setId( instance.getId() );
        taskInstanceRespVO.setMasId( instance.getMasId() );
        taskInstanceRespVO.setTaskCode( instance.getTaskCode() );
        taskInstanceRespVO.setVerId( instance.getVerId() );
        taskInstanceRespVO.setVersion( instance.getVersion() );
        taskInstanceRespVO.setInstanceStatus( instance.getInstanceStatus() );
        taskInstanceRespVO.setCurrNodeId( instance.getCurrNodeId() );
        taskInstanceRespVO.setCurrNodeName( instance.getCurrNodeName() );
        taskInstanceRespVO.setErrorMessage( instance.getErrorMessage() );
        taskInstanceRespVO.setStartTime( instance.getStartTime() );
        taskInstanceRespVO.setEndTime( instance.getEndTime() );
        taskInstanceRespVO.setTraceId( instance.getTraceId() );
        taskInstanceRespVO.setRemark( instance.getRemark() );
        taskInstanceRespVO.setCreateUserId( instance.getCreateUserId() );
        taskInstanceRespVO.setCreator( instance.getCreator() );
        taskInstanceRespVO.setCreateTime( instance.getCreateTime() );
        taskInstanceRespVO.setModifyUserId( instance.getModifyUserId() );
        taskInstanceRespVO.setUpdater( instance.getUpdater() );
        taskInstanceRespVO.setModifyTime( instance.getModifyTime() );
        taskInstanceRespVO.setDeleteFlag( instance.getDeleteFlag() );

        return taskInstanceRespVO;
    }

    /**
     * Returns null for a null list and an empty list for an empty one. The result is presized to
     * the input size and keeps its order. A null element becomes a null entry rather than being
     * skipped, so three records with the middle one null give [vo, null, vo].
     */
    @Override
    public List<InstanceDetailVO> recordToVO(List<TrackDocRespVO> records) {
        if ( records == null ) {
            return null;
        }

        List<InstanceDetailVO> list = new ArrayList<InstanceDetailVO>( records.size() );
        for ( TrackDocRespVO trackDocRespVO : records ) {
            list.add( recordToVO( trackDocRespVO ) );
        }

        return list;
    }

    /**
     * Copies seven fields of one tracking record into a detail row: id, trace id, event message,
     * event parameter, error message, creation time and address IP.
     */
    @Override
    public InstanceDetailVO recordToVO(TrackDocRespVO records) {
        if ( records == null ) {
            return null;
        }

        InstanceDetailVO instanceDetailVO = new InstanceDetailVO();

        instanceDetailVO.setId( records.getId() );
        instanceDetailVO.setTraceId( records.getTraceId() );
        instanceDetailVO.setEventMessage( records.getEventMessage() );
        instanceDetailVO.setEventParam( records.getEventParam() );
        instanceDetailVO.setErrorMessage( records.getErrorMessage() );
        instanceDetailVO.setCreateTime( records.getCreateTime() );
        instanceDetailVO.setAddressIp( records.getAddressIp() );

        return instanceDetailVO;
    }
}
