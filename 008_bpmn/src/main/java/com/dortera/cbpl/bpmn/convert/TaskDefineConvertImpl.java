/*
 * Implements the task-definition mappings by copying fields one at a time through getters and
 * setters; each method treats a null source as nothing to map.
 */
package com.dortera.cbpl.bpmn.convert;

import com.dortera.cbpl.bpmn.entity.TaskDefineDO;
import com.dortera.cbpl.bpmn.vo.param.TaskDefineSaveParamVO;
import com.dortera.cbpl.bpmn.vo.resp.TaskDefineDetailVO;

public class TaskDefineConvertImpl implements TaskDefineConvert {

    @Override
    public TaskDefineDetailVO doToVO(TaskDefineDO taskDefineDO) {
        if (taskDefineDO == null) {
            return null;
        }

        TaskDefineDetailVO taskDefineDetailVO = new TaskDefineDetailVO();

        // Copies id, code, name, type, status and deletion strategy; remark is not copied into the
        // detail view.
        taskDefineDetailVO.setId(taskDefineDO.getId());
        taskDefineDetailVO.setTaskCode(taskDefineDO.getTaskCode());
        taskDefineDetailVO.setTaskName(taskDefineDO.getTaskName());
        taskDefineDetailVO.setTaskType(taskDefineDO.getTaskType());
        taskDefineDetailVO.setStatus(taskDefineDO.getStatus());
        taskDefineDetailVO.setDeletionStrategy(taskDefineDO.getDeletionStrategy());

        return taskDefineDetailVO;
    }

    @Override
    public TaskDefineDO saveParamToDO(TaskDefineSaveParamVO saveParam) {
        if (saveParam == null) {
            return null;
        }

        // The new entity gets only the six fields below; status and the entity's other fields are
        // not set by this method.
        TaskDefineDO taskDefineDO = new TaskDefineDO();

        taskDefineDO.setId(saveParam.getId());
        taskDefineDO.setRemark(saveParam.getRemark());
        taskDefineDO.setTaskCode(saveParam.getTaskCode());
        taskDefineDO.setTaskName(saveParam.getTaskName());
        taskDefineDO.setTaskType(saveParam.getTaskType());
        taskDefineDO.setDeletionStrategy(saveParam.getDeletionStrategy());

        return taskDefineDO;
    }

    @Override
    public void saveParamMergeToDO(TaskDefineSaveParamVO saveParam, TaskDefineDO taskDefineDO) {
        // With a null parameter the target is left as it is; a null target with a non-null
        // parameter throws NullPointerException at the first setter.
        if (saveParam == null) {
            return;
        }

        // Each field is overwritten even when the parameter's value is null, id included, so the
        // merged entity takes the parameter's id.
        taskDefineDO.setId(saveParam.getId());
        taskDefineDO.setRemark(saveParam.getRemark());
        taskDefineDO.setTaskCode(saveParam.getTaskCode());
        taskDefineDO.setTaskName(saveParam.getTaskName());
        taskDefineDO.setTaskType(saveParam.getTaskType());
        taskDefineDO.setDeletionStrategy(saveParam.getDeletionStrategy());
    }
}
