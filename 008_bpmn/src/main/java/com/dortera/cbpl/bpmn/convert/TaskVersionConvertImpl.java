/*
 * Implements the task-version mappings with explicit field copies. The detail view receives the
 * full entity, including status, version and the audit fields, while both save mappings carry only
 * id, remark, masId, task code, taskParam and taskSpel.
 */
package com.dortera.cbpl.bpmn.convert;

import com.dortera.cbpl.bpmn.entity.TaskVersionDO;
import com.dortera.cbpl.bpmn.vo.param.TaskVersionSaveParamVO;
import com.dortera.cbpl.bpmn.vo.resp.TaskVersionDetailVO;

public class TaskVersionConvertImpl implements TaskVersionConvert {

    @Override
    public TaskVersionDetailVO doToVO(TaskVersionDO taskVersionDO) {
        // A null entity gives a null view.
        if (taskVersionDO == null) {
            return null;
        }

        TaskVersionDetailVO taskVersionDetailVO = new TaskVersionDetailVO();

        // status and version are copied into the view here; neither save mapping below ever sets
        // them on an entity.
        taskVersionDetailVO.setId(taskVersionDO.getId());
        taskVersionDetailVO.setMasId(taskVersionDO.getMasId());
        taskVersionDetailVO.setTaskCode(taskVersionDO.getTaskCode());
        taskVersionDetailVO.setStatus(taskVersionDO.getStatus());
        taskVersionDetailVO.setVersion(taskVersionDO.getVersion());
        taskVersionDetailVO.setTaskParam(taskVersionDO.getTaskParam());
        taskVersionDetailVO.setTaskSpel(taskVersionDO.getTaskSpel());
        taskVersionDetailVO.setRemark(taskVersionDO.getRemark());
        taskVersionDetailVO.setCreateUserId(taskVersionDO.getCreateUserId());
        taskVersionDetailVO.setCreator(taskVersionDO.getCreator());
        taskVersionDetailVO.setCreateTime(taskVersionDO.getCreateTime());
        taskVersionDetailVO.setModifyUserId(taskVersionDO.getModifyUserId());
        taskVersionDetailVO.setUpdater(taskVersionDO.getUpdater());
        taskVersionDetailVO.setModifyTime(taskVersionDO.getModifyTime());
        taskVersionDetailVO.setDeleteFlag(taskVersionDO.getDeleteFlag());

        return taskVersionDetailVO;
    }

    @Override
    public TaskVersionDO saveParamToDO(TaskVersionSaveParamVO saveParam) {
        // A null parameter yields null and no entity is built.
        if (saveParam == null) {
            return null;
        }

        // The new entity gets six fields; status, version and the audit fields are not set by this
        // method.
        TaskVersionDO taskVersionDO = new TaskVersionDO();

        taskVersionDO.setId(saveParam.getId());
        taskVersionDO.setRemark(saveParam.getRemark());
        taskVersionDO.setMasId(saveParam.getMasId());
        taskVersionDO.setTaskCode(saveParam.getTaskCode());
        taskVersionDO.setTaskParam(saveParam.getTaskParam());
        taskVersionDO.setTaskSpel(saveParam.getTaskSpel());

        return taskVersionDO;
    }

    @Override
    public void saveParamMergeToDO(TaskVersionSaveParamVO saveParam,
            TaskVersionDO taskVersionDO) {
        // A null parameter leaves the target unchanged; a null target with a non-null parameter
        // throws NullPointerException at the first setter.
        if (saveParam == null) {
            return;
        }

        // Each of the six fields is overwritten even when null, id included, while status, version
        // and the audit fields on the target keep their existing values.
        taskVersionDO.setId(saveParam.getId());
        taskVersionDO.setRemark(saveParam.getRemark());
        taskVersionDO.setMasId(saveParam.getMasId());
        taskVersionDO.setTaskCode(saveParam.getTaskCode());
        taskVersionDO.setTaskParam(saveParam.getTaskParam());
        taskVersionDO.setTaskSpel(saveParam.getTaskSpel());
    }
}
