/*
 * Converts rosefinch instance records between four shapes: the persisted entity, the save
 * parameter, the response view and the client queue DTO. Each direction is a plain field-by-field
 * copy through getters and setters. doToVO and respToVO both build the detail view, one from the
 * entity and one from a response view. saveParamToDO builds a new entity, and saveParamMergeToDO
 * writes the same save fields onto an existing one, while voToDTO turns a response view into the
 * DTO from the client queue producer package. No method keeps state, and each returns null or does
 * nothing when its source is null.
 */
package com.dortera.cbpl.rosefinch.data.convert;

import com.dortera.cbpl.rosefinch.client.queue.producer.dto.InstanceDTO;
import com.dortera.cbpl.rosefinch.data.entity.RosefinchInstanceDO;
import com.dortera.cbpl.rosefinch.data.vo.param.RosefinchInstanceSaveParamVO;
import com.dortera.cbpl.rosefinch.data.vo.resp.RosefinchInstanceDetailVO;
import com.dortera.cbpl.rosefinch.data.vo.resp.RosefinchInstanceRespVO;

/**
 * The field lists differ per method, so a property added to the entity or a view must be added to
 * each method that should carry it; nothing here copies fields by reflection.
 */
public class RosefinchInstanceConvertImpl implements RosefinchInstanceConvert {
    /**
     * Builds the detail view from an entity with the identity, task, status, timing, trace,
     * argument, count, remark, audit and custom fields. The entity's server IP is not copied, and
     * instanceStatusName stays null unless a caller sets it afterwards.
     */
    @Override
    public RosefinchInstanceDetailVO doToVO(RosefinchInstanceDO rosefinchInstanceDO) {
        // A null entity gives null rather than an empty view, so callers mapping lookup results
        // must handle null themselves.
        if (rosefinchInstanceDO == null) {
            return null;
        } else {
            RosefinchInstanceDetailVO rosefinchInstanceDetailVO = new RosefinchInstanceDetailVO();
            rosefinchInstanceDetailVO.setId(rosefinchInstanceDO.getId());
            rosefinchInstanceDetailVO.setMasId(rosefinchInstanceDO.getMasId());
            rosefinchInstanceDetailVO.setTaskName(rosefinchInstanceDO.getTaskName());
            rosefinchInstanceDetailVO.setTaskCode(rosefinchInstanceDO.getTaskCode());
            rosefinchInstanceDetailVO.setRunType(rosefinchInstanceDO.getRunType());
            rosefinchInstanceDetailVO.setInstanceStatus(rosefinchInstanceDO.getInstanceStatus());
            rosefinchInstanceDetailVO.setStartTime(rosefinchInstanceDO.getStartTime());
            rosefinchInstanceDetailVO.setExecuteTime(rosefinchInstanceDO.getExecuteTime());
            rosefinchInstanceDetailVO.setEndTime(rosefinchInstanceDO.getEndTime());
            rosefinchInstanceDetailVO.setErrorMessage(rosefinchInstanceDO.getErrorMessage());
            rosefinchInstanceDetailVO.setGlobalTraceId(rosefinchInstanceDO.getGlobalTraceId());
            rosefinchInstanceDetailVO.setTraceId(rosefinchInstanceDO.getTraceId());
            rosefinchInstanceDetailVO.setMethodArgs(rosefinchInstanceDO.getMethodArgs());

            // Counts are copied unchanged: an entity with total 10, success 7 and fail 3 gives a
            // view with the same three numbers, and nothing checks that success plus fail equals
            // total.
            rosefinchInstanceDetailVO.setTotalCount(rosefinchInstanceDO.getTotalCount());
            rosefinchInstanceDetailVO.setSuccessCount(rosefinchInstanceDO.getSuccessCount());
            rosefinchInstanceDetailVO.setFailCount(rosefinchInstanceDO.getFailCount());
            rosefinchInstanceDetailVO.setFilePath(rosefinchInstanceDO.getFilePath());
            rosefinchInstanceDetailVO.setRemark(rosefinchInstanceDO.getRemark());
            rosefinchInstanceDetailVO.setCreator(rosefinchInstanceDO.getCreator());
            rosefinchInstanceDetailVO.setCreateTime(rosefinchInstanceDO.getCreateTime());
            rosefinchInstanceDetailVO.setUpdater(rosefinchInstanceDO.getUpdater());
            rosefinchInstanceDetailVO.setModifyTime(rosefinchInstanceDO.getModifyTime());
            rosefinchInstanceDetailVO.setCustomFields(rosefinchInstanceDO.getCustomFields());
            return rosefinchInstanceDetailVO;
        }
    }

    /**
     * Builds a fresh entity from save input, setting the business fields and the server IP.
     * Creator, create time, updater and modify time are not set by this method.
     */
    @Override
    public RosefinchInstanceDO saveParamToDO(RosefinchInstanceSaveParamVO saveParam) {
        if (saveParam == null) {
            return null;
        } else {
            RosefinchInstanceDO rosefinchInstanceDO = new RosefinchInstanceDO();
            // The id is taken from the input too, null or not, so this method does not itself tell
            // a new record from an existing one.
            rosefinchInstanceDO.setId(saveParam.getId());
            rosefinchInstanceDO.setRemark(saveParam.getRemark());
            rosefinchInstanceDO.setCustomFields(saveParam.getCustomFields());
            rosefinchInstanceDO.setMasId(saveParam.getMasId());
            rosefinchInstanceDO.setTaskName(saveParam.getTaskName());
            rosefinchInstanceDO.setTaskCode(saveParam.getTaskCode());
            rosefinchInstanceDO.setRunType(saveParam.getRunType());
            rosefinchInstanceDO.setInstanceStatus(saveParam.getInstanceStatus());
            rosefinchInstanceDO.setStartTime(saveParam.getStartTime());
            rosefinchInstanceDO.setExecuteTime(saveParam.getExecuteTime());
            rosefinchInstanceDO.setEndTime(saveParam.getEndTime());
            rosefinchInstanceDO.setErrorMessage(saveParam.getErrorMessage());
            rosefinchInstanceDO.setGlobalTraceId(saveParam.getGlobalTraceId());
            rosefinchInstanceDO.setTraceId(saveParam.getTraceId());
            rosefinchInstanceDO.setMethodArgs(saveParam.getMethodArgs());

            rosefinchInstanceDO.setTotalCount(saveParam.getTotalCount());
            rosefinchInstanceDO.setSuccessCount(saveParam.getSuccessCount());
            rosefinchInstanceDO.setFailCount(saveParam.getFailCount());
            rosefinchInstanceDO.setFilePath(saveParam.getFilePath());
            rosefinchInstanceDO.setServerIp(saveParam.getServerIp());
            return rosefinchInstanceDO;
        }
    }

    /**
     * Writes the same fields that saveParamToDO sets onto an entity the caller already holds, in
     * place. Every listed field is assigned even when the input value is null, so a null in the
     * save input clears the stored value, while audit fields not listed keep theirs.
     */
    @Override
    public void saveParamMergeToDO(RosefinchInstanceSaveParamVO saveParam, RosefinchInstanceDO rosefinchInstanceDO) {
        // A null input leaves the target untouched, but a null target with non-null input throws
        // NullPointerException on the first setter, so the caller must pass an existing entity.
        if (saveParam == null) {
            return;
        } else {
            // The id is overwritten as well, so input whose id differs from the target's changes
            // which record the entity denotes.
            rosefinchInstanceDO.setId(saveParam.getId());
            rosefinchInstanceDO.setRemark(saveParam.getRemark());
            rosefinchInstanceDO.setCustomFields(saveParam.getCustomFields());
            rosefinchInstanceDO.setMasId(saveParam.getMasId());
            rosefinchInstanceDO.setTaskName(saveParam.getTaskName());
            rosefinchInstanceDO.setTaskCode(saveParam.getTaskCode());
            rosefinchInstanceDO.setRunType(saveParam.getRunType());
            rosefinchInstanceDO.setInstanceStatus(saveParam.getInstanceStatus());
            rosefinchInstanceDO.setStartTime(saveParam.getStartTime());
            rosefinchInstanceDO.setExecuteTime(saveParam.getExecuteTime());
            rosefinchInstanceDO.setEndTime(saveParam.getEndTime());
            rosefinchInstanceDO.setErrorMessage(saveParam.getErrorMessage());
            rosefinchInstanceDO.setGlobalTraceId(saveParam.getGlobalTraceId());
            rosefinchInstanceDO.setTraceId(saveParam.getTraceId());
            rosefinchInstanceDO.setMethodArgs(saveParam.getMethodArgs());

            rosefinchInstanceDO.setTotalCount(saveParam.getTotalCount());
            rosefinchInstanceDO.setSuccessCount(saveParam.getSuccessCount());
            rosefinchInstanceDO.setFailCount(saveParam.getFailCount());
            rosefinchInstanceDO.setFilePath(saveParam.getFilePath());
            rosefinchInstanceDO.setServerIp(saveParam.getServerIp());
        }
    }

    /**
     * Builds the detail view from a response view, copying the same fields as doToVO plus
     * instanceStatusName; this is the only mapping in the class that fills the status name.
     */
    @Override
    public RosefinchInstanceDetailVO respToVO(RosefinchInstanceRespVO instanceVO) {
        if (instanceVO == null) {
            return null;
        } else {
            RosefinchInstanceDetailVO rosefinchInstanceDetailVO = new RosefinchInstanceDetailVO();
            rosefinchInstanceDetailVO.setId(instanceVO.getId());
            rosefinchInstanceDetailVO.setMasId(instanceVO.getMasId());
            rosefinchInstanceDetailVO.setTaskName(instanceVO.getTaskName());
            rosefinchInstanceDetailVO.setTaskCode(instanceVO.getTaskCode());
            rosefinchInstanceDetailVO.setRunType(instanceVO.getRunType());
            rosefinchInstanceDetailVO.setInstanceStatus(instanceVO.getInstanceStatus());
            rosefinchInstanceDetailVO.setInstanceStatusName(instanceVO.getInstanceStatusName());
            rosefinchInstanceDetailVO.setStartTime(instanceVO.getStartTime());
            rosefinchInstanceDetailVO.setExecuteTime(instanceVO.getExecuteTime());
            rosefinchInstanceDetailVO.setEndTime(instanceVO.getEndTime());
            rosefinchInstanceDetailVO.setErrorMessage(instanceVO.getErrorMessage());
            rosefinchInstanceDetailVO.setGlobalTraceId(instanceVO.getGlobalTraceId());
            rosefinchInstanceDetailVO.setTraceId(instanceVO.getTraceId());
            rosefinchInstanceDetailVO.setMethodArgs(instanceVO.getMethodArgs());
            rosefinchInstanceDetailVO.setTotalCount(instanceVO.getTotalCount());
            rosefinchInstanceDetailVO.setSuccessCount(instanceVO.getSuccessCount());
            rosefinchInstanceDetailVO.setFailCount(instanceVO.getFailCount());
            rosefinchInstanceDetailVO.setFilePath(instanceVO.getFilePath());
            rosefinchInstanceDetailVO.setRemark(instanceVO.getRemark());
            rosefinchInstanceDetailVO.setCreator(instanceVO.getCreator());
            rosefinchInstanceDetailVO.setCreateTime(instanceVO.getCreateTime());
            rosefinchInstanceDetailVO.setUpdater(instanceVO.getUpdater());
            rosefinchInstanceDetailVO.setModifyTime(instanceVO.getModifyTime());
            rosefinchInstanceDetailVO.setCustomFields(instanceVO.getCustomFields());
            return rosefinchInstanceDetailVO;
        }
    }

    /**
     * Turns a response view into the queue DTO with the business, timing, trace, count, remark and
     * custom fields. The status name, creator, create time, updater and modify time are not
     * carried over.
     */
    @Override
    public InstanceDTO voToDTO(RosefinchInstanceRespVO instanceVO) {
        if (instanceVO == null) {
            return null;
        } else {
            InstanceDTO instanceDTO = new InstanceDTO();
            instanceDTO.setId(instanceVO.getId());
            instanceDTO.setMasId(instanceVO.getMasId());
            instanceDTO.setTaskName(instanceVO.getTaskName());
            instanceDTO.setTaskCode(instanceVO.getTaskCode());
            instanceDTO.setRunType(instanceVO.getRunType());
            instanceDTO.setInstanceStatus(instanceVO.getInstanceStatus());
            instanceDTO.setStartTime(instanceVO.getStartTime());
            instanceDTO.setExecuteTime(instanceVO.getExecuteTime());
            instanceDTO.setEndTime(instanceVO.getEndTime());
            instanceDTO.setErrorMessage(instanceVO.getErrorMessage());
            instanceDTO.setGlobalTraceId(instanceVO.getGlobalTraceId());
            instanceDTO.setTraceId(instanceVO.getTraceId());
            instanceDTO.setMethodArgs(instanceVO.getMethodArgs());
            instanceDTO.setTotalCount(instanceVO.getTotalCount());
            instanceDTO.setSuccessCount(instanceVO.getSuccessCount());
            instanceDTO.setFailCount(instanceVO.getFailCount());
            instanceDTO.setFilePath(instanceVO.getFilePath());
            instanceDTO.setRemark(instanceVO.getRemark());
            instanceDTO.setCustomFields(instanceVO.getCustomFields());
            return instanceDTO;
        }
    }
}
