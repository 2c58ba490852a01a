/*
 * Copies values between the schedule-instance entity, the save parameter and the views one
 * property at a time, without converting any types. Every method returns null, or does nothing,
 * when its source is null. The save parameter is the widest source and feeds both the entity and
 * the response view. The response view in turn feeds the detail view, and that path is the only
 * one here that carries instanceStatusName.
 */
package com.dortera.cbpl.scheduling.data.convert;

import com.dortera.cbpl.scheduling.data.entity.ScheduleInstanceDO;
import com.dortera.cbpl.scheduling.data.vo.param.ScheduleInstanceSaveParamVO;
import com.dortera.cbpl.scheduling.data.vo.resp.ScheduleInstanceDetailVO;
import com.dortera.cbpl.scheduling.data.vo.resp.ScheduleInstanceRespVO;

public class ScheduleInstanceConvertImpl implements ScheduleInstanceConvert {

    @Override
    public ScheduleInstanceDetailVO doToVO(ScheduleInstanceDO scheduleInstanceDO) {
        if ( scheduleInstanceDO == null ) {
            return null;
        }

        ScheduleInstanceDetailVO scheduleInstanceDetailVO = new ScheduleInstanceDetailVO();

        scheduleInstanceDetailVO.setId( scheduleInstanceDO.getId() );
        scheduleInstanceDetailVO.setMasId( scheduleInstanceDO.getMasId() );
        scheduleInstanceDetailVO.setTaskName( scheduleInstanceDO.getTaskName() );
        scheduleInstanceDetailVO.setTaskCode( scheduleInstanceDO.getTaskCode() );
        scheduleInstanceDetailVO.setInstanceStatus( scheduleInstanceDO.getInstanceStatus() );
        scheduleInstanceDetailVO.setErrorMessage( scheduleInstanceDO.getErrorMessage() );
        scheduleInstanceDetailVO.setStartTime( scheduleInstanceDO.getStartTime() );
        scheduleInstanceDetailVO.setEndTime( scheduleInstanceDO.getEndTime() );
        scheduleInstanceDetailVO.setRemark( scheduleInstanceDO.getRemark() );

        return scheduleInstanceDetailVO;
    }

    @Override
    public ScheduleInstanceDO saveParamToDO(ScheduleInstanceSaveParamVO saveParam) {
        if ( saveParam == null ) {
            return null;
        }

        ScheduleInstanceDO scheduleInstanceDO = new ScheduleInstanceDO();

        scheduleInstanceDO.setId( saveParam.getId() );
        scheduleInstanceDO.setRemark( saveParam.getRemark() );
        scheduleInstanceDO.setMasId( saveParam.getMasId() );
        scheduleInstanceDO.setTraceId( saveParam.getTraceId() );
        scheduleInstanceDO.setTaskName( saveParam.getTaskName() );
        scheduleInstanceDO.setTaskCode( saveParam.getTaskCode() );
        scheduleInstanceDO.setInstanceStatus( saveParam.getInstanceStatus() );
        scheduleInstanceDO.setErrorMessage( saveParam.getErrorMessage() );
        scheduleInstanceDO.setStartTime( saveParam.getStartTime() );
        scheduleInstanceDO.setExecuteTime( saveParam.getExecuteTime() );
        scheduleInstanceDO.setEndTime( saveParam.getEndTime() );

        return scheduleInstanceDO;
    }

    @Override
    public void saveParamMergeToDO(ScheduleInstanceSaveParamVO saveParam, ScheduleInstanceDO scheduleInstanceDO) {
        if ( saveParam == null ) {
            return;
        }

        scheduleInstanceDO.setId( saveParam.getId() );
        scheduleInstanceDO.setRemark( saveParam.getRemark() );
        scheduleInstanceDO.setMasId( saveParam.getMasId() );
        scheduleInstanceDO.setTraceId( saveParam.getTraceId() );
        scheduleInstanceDO.setTaskName( saveParam.getTaskName() );
        scheduleInstanceDO.setTaskCode( saveParam.getTaskCode() );
        scheduleInstanceDO.setInstanceStatus( saveParam.getInstanceStatus() );
        scheduleInstanceDO.setErrorMessage( saveParam.getErrorMessage() );
        scheduleInstanceDO.setStartTime( saveParam.getStartTime() );
        scheduleInstanceDO.setExecuteTime( saveParam.getExecuteTime() );
        scheduleInstanceDO.setEndTime( saveParam.getEndTime() );
    }

    @Override
    public ScheduleInstanceRespVO saveParamToVO(ScheduleInstanceSaveParamVO instance) {
        if ( instance == null ) {
            return null;
        }

        ScheduleInstanceRespVO scheduleInstanceRespVO = new ScheduleInstanceRespVO();

        scheduleInstanceRespVO.setId( instance.getId() );
        scheduleInstanceRespVO.setMasId( instance.getMasId() );
        scheduleInstanceRespVO.setTaskName( instance.getTaskName() );
        scheduleInstanceRespVO.setTaskCode( instance.getTaskCode() );
        scheduleInstanceRespVO.setInstanceStatus( instance.getInstanceStatus() );
        scheduleInstanceRespVO.setErrorMessage( instance.getErrorMessage() );
        scheduleInstanceRespVO.setStartTime( instance.getStartTime() );
        scheduleInstanceRespVO.setExecuteTime( instance.getExecuteTime() );
        scheduleInstanceRespVO.setEndTime( instance.getEndTime() );
        scheduleInstanceRespVO.setRemark( instance.getRemark() );

        return scheduleInstanceRespVO;
    }

    @Override
    public ScheduleInstanceDetailVO respToVO(ScheduleInstanceRespVO respVO) {
        if ( respVO == null ) {
            return null;
        }

        ScheduleInstanceDetailVO scheduleInstanceDetailVO = new ScheduleInstanceDetailVO();

        scheduleInstanceDetailVO.setId( respVO.getId() );
        scheduleInstanceDetailVO.setMasId( respVO.getMasId() );
        scheduleInstanceDetailVO.setTaskName( respVO.getTaskName() );
        scheduleInstanceDetailVO.setTaskCode( respVO.getTaskCode() );
        scheduleInstanceDetailVO.setInstanceStatus( respVO.getInstanceStatus() );
        scheduleInstanceDetailVO.setInstanceStatusName( respVO.getInstanceStatusName() );
        scheduleInstanceDetailVO.setErrorMessage( respVO.getErrorMessage() );
        scheduleInstanceDetailVO.setStartTime( respVO.getStartTime() );
        scheduleInstanceDetailVO.setEndTime( respVO.getEndTime() );
        scheduleInstanceDetailVO.setRemark( respVO.getRemark() );

        return scheduleInstanceDetailVO;
    }
}
