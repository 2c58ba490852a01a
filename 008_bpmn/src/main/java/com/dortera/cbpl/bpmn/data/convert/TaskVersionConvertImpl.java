/*
 * Copies task version fields by hand, returning null or leaving the target untouched when the
 * source is null. Reading an entity out copies 15 fields, but writing a save parameter in copies
 * only six. As a result, status, version and audit fields reach a response but never come from a
 * save parameter.
 */
package com.dortera.cbpl.bpmn.data.convert;

import com.dortera.cbpl.bpmn.data.entity.TaskVersionDO;
import com.dortera.cbpl.bpmn.data.vo.param.TaskVersionSaveParamVO;
import com.dortera.cbpl.bpmn.data.vo.resp.TaskVersionDetailVO;

public class TaskVersionConvertImpl implements TaskVersionConvert {

    /**
     * Copies all 15 fields, including taskParam and taskSpel as well as status, version and the
     * audit and delete-flag fields.
     */
    @Override
    public TaskVersionDetailVO doToVO(TaskVersionDO taskDefine) {
        if ( taskDefine == null ) {
            return null;
        }

        TaskVersionDetailVO taskVersionDetailVO = new TaskVersionDetailVO();

        taskVersionDetailVO.setId( taskDefine.getId() );
        taskVersionDetailVO.setMasId( taskDefine.getMasId() );
        taskVersionDetailVO.setTaskCode( taskDefine.getTaskCode() );
        taskVersionDetailVO.setStatus( taskDefine.getStatus() );
        taskVersionDetailVO.setVersion( taskDefine.getVersion() );
        taskVersionDetailVO.setTaskParam( taskDefine.getTaskParam() );
        taskVersionDetailVO.setTaskSpel( taskDefine.getTaskSpel() );
        taskVersionDetailVO.setRemark( taskDefine.getRemark() );
        taskVersionDetailVO.setCreateUserId( taskDefine.getCreateUserId() );
        taskVersionDetailVO.setCreator( taskDefine.getCreator() );
        taskVersionDetailVO.setCreateTime( taskDefine.getCreateTime() );
        taskVersionDetailVO.setModifyUserId( taskDefine.getModifyUserId() );
        taskVersionDetailVO.setUpdater( taskDefine.getUpdater() );
        taskVersionDetailVO.setModifyTime( taskDefine.getModifyTime() );
        taskVersionDetailVO.setDeleteFlag( taskDefine.getDeleteFlag() );

        return taskVersionDetailVO;
    }

    /**
     * Sets only id, remark, masId, taskCode, taskParam and taskSpel. Status, version and audit
     * fields keep whatever a new TaskVersionDO holds.
     */
    @Override
    public TaskVersionDO saveParamToDO(TaskVersionSaveParamVO sParam) {
        if ( sParam == null ) {
            return null;
        }

        TaskVersionDO taskVersionDO = new TaskVersionDO();

        taskVersionDO.setId( sParam.getId() );
        taskVersionDO.setRemark( sParam.getRemark() );
        taskVersionDO.setMasId( sParam.getMasId() );
        taskVersionDO.setTaskCode( sParam.getTaskCode() );
        taskVersionDO.setTaskParam( sParam.getTaskParam() );
        taskVersionDO.setTaskSpel( sParam.getTaskSpel() );

        return taskVersionDO;
    }

    /**
     * Overwrites the same six fields, nulls included, while status, version and audit fields keep
     * the entity's current values. For example, merging a parameter whose taskSpel is null clears
     * the stored taskSpel but leaves version as it was. entity must be non-null because it is used
     * without a check.
     */
    @Override
    public void saveParamMergeToDO(TaskVersionSaveParamVO sParam, TaskVersionDO entity) {
        if ( sParam == null ) {
            return;
        }

        entity.setId( sParam.getId() );
        entity.setRemark( sParam.getRemark() );
        entity.setMasId( sParam.getMasId() );
        entity.setTaskCode( sParam.getTaskCode() );
        entity.setTaskParam( sParam.getTaskParam() );
        entity.setTaskSpel( sParam.getTaskSpel() );
    }
}
