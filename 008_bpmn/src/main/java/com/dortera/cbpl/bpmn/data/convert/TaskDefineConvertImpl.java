/*
 * Copies task definition fields by hand between the entity, its save parameter and its detail
 * response. Each method returns null, or leaves the target alone, when its source is null. The
 * create and merge methods copy the same six fields, so a new entity and a merged one differ only
 * in what the target already held.
 */
package com.dortera.cbpl.bpmn.data.convert;

import com.dortera.cbpl.bpmn.data.entity.TaskDefineDO;
import com.dortera.cbpl.bpmn.data.vo.param.TaskDefineSaveParamVO;
import com.dortera.cbpl.bpmn.data.vo.resp.TaskDefineDetailVO;

public class TaskDefineConvertImpl implements TaskDefineConvert {

    /**
     * Copies six fields to the response. Status comes from the entity, but remark is not carried
     * into the response.
     */
    @Override
    public TaskDefineDetailVO doToVO(TaskDefineDO taskDefine) {
        if ( taskDefine == null ) {
            return null;
        }

        TaskDefineDetailVO taskDefineDetailVO = new TaskDefineDetailVO();

        taskDefineDetailVO.setId( taskDefine.getId() );
        taskDefineDetailVO.setTaskCode( taskDefine.getTaskCode() );
        taskDefineDetailVO.setTaskName( taskDefine.getTaskName() );
        taskDefineDetailVO.setTaskType( taskDefine.getTaskType() );
        taskDefineDetailVO.setStatus( taskDefine.getStatus() );
        taskDefineDetailVO.setDeletionStrategy( taskDefine.getDeletionStrategy() );

        return taskDefineDetailVO;
    }

    /**
     * Builds a new entity from id, remark, code, name, type and deletion strategy. Status is not
     * read from the parameter, so it is never set by either save mapping.
     */
    @Override
    public TaskDefineDO saveParamToDO(TaskDefineSaveParamVO sParam) {
        if ( sParam == null ) {
            return null;
        }

        TaskDefineDO taskDefineDO = new TaskDefineDO();

        taskDefineDO.setId( sParam.getId() );
        taskDefineDO.setRemark( sParam.getRemark() );
        taskDefineDO.setTaskCode( sParam.getTaskCode() );
        taskDefineDO.setTaskName( sParam.getTaskName() );
        taskDefineDO.setTaskType( sParam.getTaskType() );
        taskDefineDO.setDeletionStrategy( sParam.getDeletionStrategy() );

        return taskDefineDO;
    }

    /**
     * Overwrites all six fields even when the parameter's value is null, so a partly filled
     * parameter clears stored values. entity must be non-null because it is used without a check.
     */
    @Override
    public void saveParamMergeToDO(TaskDefineSaveParamVO sParam, TaskDefineDO entity) {
        if ( sParam == null ) {
            return;
        }

        entity.setId( sParam.getId() );
        entity.setRemark( sParam.getRemark() );
        entity.setTaskCode( sParam.getTaskCode() );
        entity.setTaskName( sParam.getTaskName() );
        entity.setTaskType( sParam.getTaskType() );
        entity.setDeletionStrategy( sParam.getDeletionStrategy() );
    }
}
