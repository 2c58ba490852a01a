/*
 * Copies task-configuration data field by field between the stored entity, the list and detail
 * views, the save parameters, the producer-side TaskInfo message and the instance DTO. Each public
 * method returns null when its source is null; the merge does nothing in that case. Otherwise each
 * method fills a new or given target through setters fed straight from the source getters, with no
 * checks, defaults or transformations. The list conversion hands each element to the protected
 * paging helper at the end of the class. Register DTOs become save parameters through toSaveParam,
 * save parameters become entities by creation or merge, and either the entity or its detail view
 * can be turned into a TaskInfo.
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

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no fields, so one instance can serve any number of callers.
 */
public class RosefinchConfigConvertImpl implements RosefinchConfigConvert {

    /**
     * A null list gives null rather than an empty list, and an empty list gives a new empty list.
     * A null element becomes a null entry because the helper returns null for it, so the result
     * keeps the input's size and order.
     */
    @Override
    public List<RosefinchConfigPagingVO> doToPageVO(List<RosefinchConfigDO> rosefinchConfigDOList) {
        if ( rosefinchConfigDOList == null ) {
            return null;
        }

        // Presizing to the source size avoids regrowth; for example, 25 entities give a list
        // created with capacity 25 that ends holding 25 entries.
        List<RosefinchConfigPagingVO> list = new ArrayList<RosefinchConfigPagingVO>( rosefinchConfigDOList.size() );
        for ( RosefinchConfigDO rosefinchConfigDO : rosefinchConfigDOList ) {
            list.add( rosefinchConfigDOToRosefinchConfigPagingVO( rosefinchConfigDO ) );
        }

        return list;
    }

    /**
     * Copies all twenty fields, including the audit fields creator, createTime, updater and
     * modifyTime, which neither save conversion ever writes.
     */
    @Override
    public RosefinchConfigDetailVO doToVO(RosefinchConfigDO rosefinchConfigDO) {
        if ( rosefinchConfigDO == null ) {
            return null;
        }

        RosefinchConfigDetailVO rosefinchConfigDetailVO = new RosefinchConfigDetailVO();

        rosefinchConfigDetailVO.setId( rosefinchConfigDO.getId() );
        rosefinchConfigDetailVO.setAppName( rosefinchConfigDO.getAppName() );
        rosefinchConfigDetailVO.setAppCode( rosefinchConfigDO.getAppCode() );
        rosefinchConfigDetailVO.setTaskTag( rosefinchConfigDO.getTaskTag() );
        rosefinchConfigDetailVO.setTaskName( rosefinchConfigDO.getTaskName() );
        rosefinchConfigDetailVO.setTaskCode( rosefinchConfigDO.getTaskCode() );
        rosefinchConfigDetailVO.setTaskType( rosefinchConfigDO.getTaskType() );
        rosefinchConfigDetailVO.setClassName( rosefinchConfigDO.getClassName() );
        rosefinchConfigDetailVO.setMethod( rosefinchConfigDO.getMethod() );
        rosefinchConfigDetailVO.setMethodArgs( rosefinchConfigDO.getMethodArgs() );
        rosefinchConfigDetailVO.setStatus( rosefinchConfigDO.getStatus() );
        rosefinchConfigDetailVO.setScheduleFlag( rosefinchConfigDO.getScheduleFlag() );
        rosefinchConfigDetailVO.setWarnFlag( rosefinchConfigDO.getWarnFlag() );
        rosefinchConfigDetailVO.setDeletionStrategy( rosefinchConfigDO.getDeletionStrategy() );
        rosefinchConfigDetailVO.setRemark( rosefinchConfigDO.getRemark() );
        rosefinchConfigDetailVO.setCreator( rosefinchConfigDO.getCreator() );
        rosefinchConfigDetailVO.setCreateTime( rosefinchConfigDO.getCreateTime() );
        rosefinchConfigDetailVO.setUpdater( rosefinchConfigDO.getUpdater() );
        rosefinchConfigDetailVO.setModifyTime( rosefinchConfigDO.getModifyTime() );
        rosefinchConfigDetailVO.setCustomFields( rosefinchConfigDO.getCustomFields() );

        return rosefinchConfigDetailVO;
    }

    /**
     * Builds a fresh entity from the sixteen editable fields, id included. Creator, createTime,
     * updater and modifyTime are not set here and keep the new entity's initial values until
     * something else fills them.
     */
    @Override
    public RosefinchConfigDO saveParamToDO(RosefinchConfigSaveParamVO saveParam) {
        if ( saveParam == null ) {
            return null;
        }

        RosefinchConfigDO rosefinchConfigDO = new RosefinchConfigDO();

        rosefinchConfigDO.setId( saveParam.getId() );
        rosefinchConfigDO.setRemark( saveParam.getRemark() );
        rosefinchConfigDO.setCustomFields( saveParam.getCustomFields() );
        rosefinchConfigDO.setAppName( saveParam.getAppName() );
        rosefinchConfigDO.setAppCode( saveParam.getAppCode() );
        rosefinchConfigDO.setTaskTag( saveParam.getTaskTag() );
        rosefinchConfigDO.setTaskName( saveParam.getTaskName() );
        rosefinchConfigDO.setTaskCode( saveParam.getTaskCode() );
        rosefinchConfigDO.setTaskType( saveParam.getTaskType() );
        rosefinchConfigDO.setClassName( saveParam.getClassName() );
        rosefinchConfigDO.setMethod( saveParam.getMethod() );
        rosefinchConfigDO.setMethodArgs( saveParam.getMethodArgs() );
        rosefinchConfigDO.setStatus( saveParam.getStatus() );
        rosefinchConfigDO.setScheduleFlag( saveParam.getScheduleFlag() );
        rosefinchConfigDO.setWarnFlag( saveParam.getWarnFlag() );
        rosefinchConfigDO.setDeletionStrategy( saveParam.getDeletionStrategy() );

        return rosefinchConfigDO;
    }

    /**
     * Overwrites the same sixteen fields of an existing entity, so a null value in the parameter
     * replaces the stored value instead of keeping it. Fields it does not touch, such as the audit
     * fields, keep their values. A null parameter leaves the entity unchanged, but a null entity
     * with a non-null parameter throws NullPointerException at the first setter.
     */
    @Override
    public void saveParamMergeToDO(RosefinchConfigSaveParamVO saveParam, RosefinchConfigDO rosefinchConfigDO) {
        if ( saveParam == null ) {
            return;
        }

        // The id is overwritten as well, so if the parameter's id differs from the loaded
        // entity's, the entity ends up carrying the parameter's id.
        rosefinchConfigDO.setId( saveParam.getId() );
        rosefinchConfigDO.setRemark( saveParam.getRemark() );
        rosefinchConfigDO.setCustomFields( saveParam.getCustomFields() );
        rosefinchConfigDO.setAppName( saveParam.getAppName() );
        rosefinchConfigDO.setAppCode( saveParam.getAppCode() );
        rosefinchConfigDO.setTaskTag( saveParam.getTaskTag() );
        rosefinchConfigDO.setTaskName( saveParam.getTaskName() );
        rosefinchConfigDO.setTaskCode( saveParam.getTaskCode() );
        rosefinchConfigDO.setTaskType( saveParam.getTaskType() );
        rosefinchConfigDO.setClassName( saveParam.getClassName() );
        rosefinchConfigDO.setMethod( saveParam.getMethod() );
        rosefinchConfigDO.setMethodArgs( saveParam.getMethodArgs() );
        rosefinchConfigDO.setStatus( saveParam.getStatus() );
        rosefinchConfigDO.setScheduleFlag( saveParam.getScheduleFlag() );
        rosefinchConfigDO.setWarnFlag( saveParam.getWarnFlag() );
        rosefinchConfigDO.setDeletionStrategy( saveParam.getDeletionStrategy() );
    }

    /**
     * Projects the entity onto the nine fields TaskInfo carries and renames id to taskId. App name
     * and code, tag, schedule flag, deletion strategy, remark and custom fields are dropped.
     */
    @Override
    public TaskInfo doToRequest( RosefinchConfigDO rosefinchConfigDO ){
        if ( rosefinchConfigDO == null ) {
            return null;
        }
        TaskInfo taskInfo = new TaskInfo();
        taskInfo.setTaskId( rosefinchConfigDO.getId() );
        taskInfo.setTaskName( rosefinchConfigDO.getTaskName() );
        taskInfo.setTaskCode( rosefinchConfigDO.getTaskCode() );
        taskInfo.setTaskType( rosefinchConfigDO.getTaskType() );
        taskInfo.setClassName( rosefinchConfigDO.getClassName() );
        taskInfo.setMethod( rosefinchConfigDO.getMethod() );
        taskInfo.setMethodArgs( rosefinchConfigDO.getMethodArgs() );
        taskInfo.setWarnFlag( rosefinchConfigDO.getWarnFlag() );
        taskInfo.setStatus( rosefinchConfigDO.getStatus() );
        return taskInfo;
    }

    /**
     * Reads the same nine fields from the detail view. Because doToVO copies all of them
     * unchanged, calling doToVO and then this method gives the same TaskInfo values as doToRequest
     * on the entity.
     */
    @Override
    public TaskInfo voToRequest(RosefinchConfigDetailVO configVO) {
        if ( configVO == null ) {
            return null;
        }
        TaskInfo taskInfo = new TaskInfo();
        taskInfo.setTaskId( configVO.getId() );
        taskInfo.setTaskName( configVO.getTaskName() );
        taskInfo.setTaskCode( configVO.getTaskCode() );
        taskInfo.setTaskType( configVO.getTaskType() );
        taskInfo.setClassName( configVO.getClassName() );
        taskInfo.setMethod( configVO.getMethod() );
        taskInfo.setMethodArgs( configVO.getMethodArgs() );
        taskInfo.setWarnFlag( configVO.getWarnFlag() );
        taskInfo.setStatus( configVO.getStatus() );
        return taskInfo;
    }

    /**
     * Carries fifteen registration fields across but never sets id, so no id on the result comes
     * from the DTO.
     */
    @Override
    public RosefinchConfigSaveParamVO toSaveParam(RosefinchSaveParamDTO saveParamDTO) {
        if ( saveParamDTO == null ) {
            return null;
        }

        RosefinchConfigSaveParamVO rosefinchConfigSaveParamVO = new RosefinchConfigSaveParamVO();

        rosefinchConfigSaveParamVO.setAppName( saveParamDTO.getAppName() );
        rosefinchConfigSaveParamVO.setAppCode( saveParamDTO.getAppCode() );
        rosefinchConfigSaveParamVO.setTaskTag( saveParamDTO.getTaskTag() );
        rosefinchConfigSaveParamVO.setTaskName( saveParamDTO.getTaskName() );
        rosefinchConfigSaveParamVO.setTaskCode( saveParamDTO.getTaskCode() );
        rosefinchConfigSaveParamVO.setTaskType( saveParamDTO.getTaskType() );
        rosefinchConfigSaveParamVO.setClassName( saveParamDTO.getClassName() );
        rosefinchConfigSaveParamVO.setMethod( saveParamDTO.getMethod() );
        rosefinchConfigSaveParamVO.setMethodArgs( saveParamDTO.getMethodArgs() );
        rosefinchConfigSaveParamVO.setStatus( saveParamDTO.getStatus() );
        rosefinchConfigSaveParamVO.setScheduleFlag( saveParamDTO.getScheduleFlag() );
        rosefinchConfigSaveParamVO.setWarnFlag( saveParamDTO.getWarnFlag() );
        rosefinchConfigSaveParamVO.setDeletionStrategy( saveParamDTO.getDeletionStrategy() );
        rosefinchConfigSaveParamVO.setRemark( saveParamDTO.getRemark() );
        rosefinchConfigSaveParamVO.setCustomFields( saveParamDTO.getCustomFields() );

        return rosefinchConfigSaveParamVO;
    }

    /**
     * Copies all nineteen instance fields, including masId, the timing fields, both trace ids and
     * the three counts, without checking the counts against each other. For example, totalCount 10
     * with successCount 7 and failCount 2 passes through unchanged.
     */
    @Override
    public InstanceDTO saveParamToDTO(RosefinchInstanceSaveParamVO instance) {
        if ( instance == null ) {
            return null;
        }

        InstanceDTO instanceDTO = new InstanceDTO();

        instanceDTO.setId( instance.getId() );
        instanceDTO.setMasId( instance.getMasId() );
        instanceDTO.setTaskName( instance.getTaskName() );
        instanceDTO.setTaskCode( instance.getTaskCode() );
        instanceDTO.setRunType( instance.getRunType() );
        instanceDTO.setInstanceStatus( instance.getInstanceStatus() );
        instanceDTO.setStartTime( instance.getStartTime() );
        instanceDTO.setExecuteTime( instance.getExecuteTime() );
        instanceDTO.setEndTime( instance.getEndTime() );
        instanceDTO.setErrorMessage( instance.getErrorMessage() );
        instanceDTO.setGlobalTraceId( instance.getGlobalTraceId() );
        instanceDTO.setTraceId( instance.getTraceId() );
        instanceDTO.setMethodArgs( instance.getMethodArgs() );
        instanceDTO.setTotalCount( instance.getTotalCount() );
        instanceDTO.setSuccessCount( instance.getSuccessCount() );
        instanceDTO.setFailCount( instance.getFailCount() );
        instanceDTO.setFilePath( instance.getFilePath() );
        instanceDTO.setRemark( instance.getRemark() );
        instanceDTO.setCustomFields( instance.getCustomFields() );

        return instanceDTO;
    }

    /**
     * Per-element helper for doToPageVO that maps the same twenty fields as doToVO, so a field
     * added to one view must be added here separately. Because it is protected, a subclass can
     * override it to change every list row.
     */
    protected RosefinchConfigPagingVO rosefinchConfigDOToRosefinchConfigPagingVO(RosefinchConfigDO rosefinchConfigDO) {
        if ( rosefinchConfigDO == null ) {
            return null;
        }

        RosefinchConfigPagingVO rosefinchConfigPagingVO = new RosefinchConfigPagingVO();

        rosefinchConfigPagingVO.setId( rosefinchConfigDO.getId() );
        rosefinchConfigPagingVO.setAppName( rosefinchConfigDO.getAppName() );
        rosefinchConfigPagingVO.setAppCode( rosefinchConfigDO.getAppCode() );
        rosefinchConfigPagingVO.setTaskTag( rosefinchConfigDO.getTaskTag() );
        rosefinchConfigPagingVO.setTaskName( rosefinchConfigDO.getTaskName() );
        rosefinchConfigPagingVO.setTaskCode( rosefinchConfigDO.getTaskCode() );
        rosefinchConfigPagingVO.setTaskType( rosefinchConfigDO.getTaskType() );
        rosefinchConfigPagingVO.setClassName( rosefinchConfigDO.getClassName() );
        rosefinchConfigPagingVO.setMethod( rosefinchConfigDO.getMethod() );
        rosefinchConfigPagingVO.setMethodArgs( rosefinchConfigDO.getMethodArgs() );
        rosefinchConfigPagingVO.setStatus( rosefinchConfigDO.getStatus() );
        rosefinchConfigPagingVO.setScheduleFlag( rosefinchConfigDO.getScheduleFlag() );
        rosefinchConfigPagingVO.setWarnFlag( rosefinchConfigDO.getWarnFlag() );
        rosefinchConfigPagingVO.setDeletionStrategy( rosefinchConfigDO.getDeletionStrategy() );
        rosefinchConfigPagingVO.setRemark( rosefinchConfigDO.getRemark() );
        rosefinchConfigPagingVO.setCreator( rosefinchConfigDO.getCreator() );
        rosefinchConfigPagingVO.setCreateTime( rosefinchConfigDO.getCreateTime() );
        rosefinchConfigPagingVO.setUpdater( rosefinchConfigDO.getUpdater() );
        rosefinchConfigPagingVO.setModifyTime( rosefinchConfigDO.getModifyTime() );
        rosefinchConfigPagingVO.setCustomFields( rosefinchConfigDO.getCustomFields() );

        return rosefinchConfigPagingVO;
    }
}
