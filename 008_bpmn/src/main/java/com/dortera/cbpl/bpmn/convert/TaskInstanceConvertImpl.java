/*
 * Implements the task-instance mappings as plain field-by-field copies between entity, save
 * parameter, detail view and response view. The save parameter feeds three targets: a new entity,
 * an existing entity updated in place, and a response view built from the parameter alone, with no
 * entity involved. The audit fields (creator, updater, their user ids, create and modify times,
 * delete flag) are copied in every direction, so values sent in a save parameter reach the entity
 * as they are.
 */
package com.dortera.cbpl.bpmn.convert;

import com.dortera.cbpl.bpmn.entity.TaskInstanceDO;
import com.dortera.cbpl.bpmn.vo.param.TaskInstanceSaveParamVO;
import com.dortera.cbpl.bpmn.vo.resp.TaskInstanceDetailVO;
import com.dortera.cbpl.bpmn.vo.resp.TaskInstanceRespVO;

public class TaskInstanceConvertImpl implements TaskInstanceConvert {

    @Override
    public TaskInstanceDetailVO doToVO(TaskInstanceDO taskInstanceDO) {
        // A null entity maps to null, not to an empty view.
        if (taskInstanceDO == null) {
            return null;
        }

        TaskInstanceDetailVO taskInstanceDetailVO = new TaskInstanceDetailVO();

        // Copies identity, progress (status, current node id and name, error message, start and
        // end time), remark and the audit fields; no value is computed or defaulted.
        taskInstanceDetailVO.setId(taskInstanceDO.getId());
        taskInstanceDetailVO.setTaskCode(taskInstanceDO.getTaskCode());
        taskInstanceDetailVO.setVersion(taskInstanceDO.getVersion());
        taskInstanceDetailVO.setInstanceStatus(taskInstanceDO.getInstanceStatus());
        taskInstanceDetailVO.setCurrNodeId(taskInstanceDO.getCurrNodeId());
        taskInstanceDetailVO.setCurrNodeName(taskInstanceDO.getCurrNodeName());
        taskInstanceDetailVO.setErrorMessage(taskInstanceDO.getErrorMessage());
        taskInstanceDetailVO.setStartTime(taskInstanceDO.getStartTime());
        taskInstanceDetailVO.setEndTime(taskInstanceDO.getEndTime());
        taskInstanceDetailVO.setRemark(taskInstanceDO.getRemark());
        taskInstanceDetailVO.setCreateUserId(taskInstanceDO.getCreateUserId());
        taskInstanceDetailVO.setCreator(taskInstanceDO.getCreator());
        taskInstanceDetailVO.setCreateTime(taskInstanceDO.getCreateTime());
        taskInstanceDetailVO.setModifyUserId(taskInstanceDO.getModifyUserId());
        taskInstanceDetailVO.setUpdater(taskInstanceDO.getUpdater());
        taskInstanceDetailVO.setModifyTime(taskInstanceDO.getModifyTime());
        taskInstanceDetailVO.setDeleteFlag(taskInstanceDO.getDeleteFlag());

        return taskInstanceDetailVO;
    }

    @Override
    public TaskInstanceDO saveParamToDO(TaskInstanceSaveParamVO saveParam) {
        // A null parameter yields null and no entity is built.
        if (saveParam == null) {
            return null;
        }

        TaskInstanceDO taskInstanceDO = new TaskInstanceDO();

        taskInstanceDO.setId(saveParam.getId());
        // Audit values are taken from the caller's parameter, so whatever it holds, null included,
        // is what the new entity receives.
        taskInstanceDO.setCreateUserId(saveParam.getCreateUserId());
        taskInstanceDO.setCreator(saveParam.getCreator());
        taskInstanceDO.setCreateTime(saveParam.getCreateTime());
        taskInstanceDO.setModifyUserId(saveParam.getModifyUserId());
        taskInstanceDO.setUpdater(saveParam.getUpdater());
        taskInstanceDO.setModifyTime(saveParam.getModifyTime());
        taskInstanceDO.setDeleteFlag(saveParam.getDeleteFlag());
        taskInstanceDO.setRemark(saveParam.getRemark());
        taskInstanceDO.setTaskCode(saveParam.getTaskCode());
        taskInstanceDO.setVersion(saveParam.getVersion());
        taskInstanceDO.setInstanceStatus(saveParam.getInstanceStatus());
        taskInstanceDO.setCurrNodeId(saveParam.getCurrNodeId());
        taskInstanceDO.setCurrNodeName(saveParam.getCurrNodeName());
        taskInstanceDO.setErrorMessage(saveParam.getErrorMessage());
        taskInstanceDO.setStartTime(saveParam.getStartTime());
        taskInstanceDO.setEndTime(saveParam.getEndTime());

        return taskInstanceDO;
    }

    @Override
    public void saveParamMergeToDO(TaskInstanceSaveParamVO saveParam,
            TaskInstanceDO taskInstanceDO) {
        // A null parameter returns with the target unchanged; a null target with a non-null
        // parameter throws NullPointerException at the first setter.
        if (saveParam == null) {
            return;
        }

        // Overwrites every listed field, id included, even when the parameter's value is null, so
        // a partly filled parameter clears those fields on the existing entity.
        taskInstanceDO.setId(saveParam.getId());
        taskInstanceDO.setCreateUserId(saveParam.getCreateUserId());
        taskInstanceDO.setCreator(saveParam.getCreator());
        taskInstanceDO.setCreateTime(saveParam.getCreateTime());
        taskInstanceDO.setModifyUserId(saveParam.getModifyUserId());
        taskInstanceDO.setUpdater(saveParam.getUpdater());
        taskInstanceDO.setModifyTime(saveParam.getModifyTime());
        taskInstanceDO.setDeleteFlag(saveParam.getDeleteFlag());
        taskInstanceDO.setRemark(saveParam.getRemark());
        taskInstanceDO.setTaskCode(saveParam.getTaskCode());
        taskInstanceDO.setVersion(saveParam.getVersion());
        taskInstanceDO.setInstanceStatus(saveParam.getInstanceStatus());
        taskInstanceDO.setCurrNodeId(saveParam.getCurrNodeId());
        taskInstanceDO.setCurrNodeName(saveParam.getCurrNodeName());
        taskInstanceDO.setErrorMessage(saveParam.getErrorMessage());
        taskInstanceDO.setStartTime(saveParam.getStartTime());
        taskInstanceDO.setEndTime(saveParam.getEndTime());
    }

    @Override
    public TaskInstanceRespVO saveParamToVO(TaskInstanceSaveParamVO instance) {
        // A null parameter yields null.
        if (instance == null) {
            return null;
        }

        // masId and verId are copied here but in none of the entity mappings in this class; all
        // values are read from the parameter, none from a stored entity.
        TaskInstanceRespVO taskInstanceRespVO = new TaskInstanceRespVO();

        taskInstanceRespVO.setId(instance.getId());
        taskInstanceRespVO.setMasId(instance.getMasId());
        taskInstanceRespVO.setTaskCode(instance.getTaskCode());
        taskInstanceRespVO.setVerId(instance.getVerId());
        taskInstanceRespVO.setVersion(instance.getVersion());
        taskInstanceRespVO.setInstanceStatus(instance.getInstanceStatus());
        taskInstanceRespVO.setCurrNodeId(instance.getCurrNodeId());
        taskInstanceRespVO.setCurrNodeName(instance.getCurrNodeName());
        taskInstanceRespVO.setErrorMessage(instance.getErrorMessage());
        taskInstanceRespVO.setStartTime(instance.getStartTime());
        taskInstanceRespVO.setEndTime(instance.getEndTime());
        taskInstanceRespVO.setRemark(instance.getRemark());
        taskInstanceRespVO.setCreateUserId(instance.getCreateUserId());
        taskInstanceRespVO.setCreator(instance.getCreator());
        taskInstanceRespVO.setCreateTime(instance.getCreateTime());
        taskInstanceRespVO.setModifyUserId(instance.getModifyUserId());
        taskInstanceRespVO.setUpdater(instance.getUpdater());
        taskInstanceRespVO.setModifyTime(instance.getModifyTime());
        taskInstanceRespVO.setDeleteFlag(instance.getDeleteFlag());

        return taskInstanceRespVO;
    }
}
