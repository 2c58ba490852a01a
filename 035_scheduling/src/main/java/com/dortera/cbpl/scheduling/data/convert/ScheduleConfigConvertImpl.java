/*
 * Implements the ScheduleConfigConvert mappings by hand. One method builds the task center save
 * parameter; two write the schedule's own row, either new or merged into an existing one. Both row
 * methods go through copyToDO, so insert and update share one field set and the same ST_BUSINESS
 * fallback. For any non-null input, the config's taskType is set to REFLECT and its id is not set.
 */
package com.dortera.cbpl.scheduling.data.convert;

import com.dortera.cbpl.rosefinch.data.vo.param.RosefinchConfigSaveParamVO;
import com.dortera.cbpl.scheduling.data.entity.ScheduleConfigDO;
import com.dortera.cbpl.scheduling.data.vo.param.ScheduleConfigSaveParamVO;

/**
 * Field-by-field copies. Every method returns null, or does nothing, for a null source.
 */
public class ScheduleConfigConvertImpl implements ScheduleConfigConvert {

    @Override
    public RosefinchConfigSaveParamVO saveParamToRosefinch(ScheduleConfigSaveParamVO saveParam) {
        if ( saveParam == null ) {
            return null;
        }

        RosefinchConfigSaveParamVO rosefinchConfigSaveParamVO = new RosefinchConfigSaveParamVO();

        // Only a null tag falls back to ST_BUSINESS; a blank tag is kept as given.
        if ( saveParam.getTaskTag() != null ) {
            rosefinchConfigSaveParamVO.setTaskTag( saveParam.getTaskTag() );
        }
        else {
            rosefinchConfigSaveParamVO.setTaskTag( "ST_BUSINESS" );
        }
        // Copies the name, code, reflective target, argument, status and deletion strategy; cron
        // is not copied here, and copyToDO puts it on the schedule row.
        rosefinchConfigSaveParamVO.setTaskName( saveParam.getTaskName() );
        rosefinchConfigSaveParamVO.setTaskCode( saveParam.getTaskCode() );
        rosefinchConfigSaveParamVO.setClassName( saveParam.getClassName() );
        rosefinchConfigSaveParamVO.setMethod( saveParam.getMethod() );
        rosefinchConfigSaveParamVO.setMethodArgs( saveParam.getMethodArgs() );
        rosefinchConfigSaveParamVO.setStatus( saveParam.getStatus() );
        rosefinchConfigSaveParamVO.setDeletionStrategy( saveParam.getDeletionStrategy() );

        // Set after the copies to REFLECT's code, 2, whatever the input holds, so the task center
        // treats the config as a reflective call.
        rosefinchConfigSaveParamVO.setTaskType( com.dortera.cbpl.rosefinch.client.constant.RosefinchType.REFLECT.getCode() );

        return rosefinchConfigSaveParamVO;
    }

    @Override
    public ScheduleConfigDO saveParamToDO(ScheduleConfigSaveParamVO saveParam) {
        if ( saveParam == null ) {
            return null;
        }

        ScheduleConfigDO scheduleConfigDO = new ScheduleConfigDO();

        copyToDO( saveParam, scheduleConfigDO );

        return scheduleConfigDO;
    }

    @Override
    public void saveParamMergeToDO(ScheduleConfigSaveParamVO saveParam, ScheduleConfigDO scheduleConfigDO) {
        // scheduleConfigDO must be non-null whenever saveParam is, because copyToDO calls its
        // setters without a check.
        if ( saveParam == null ) {
            return;
        }

        copyToDO( saveParam, scheduleConfigDO );
    }

    /**
     * Overwrites every listed field of the target, even with nulls from saveParam; the rosefinchId
     * and the inherited audit fields keep their values. The id is copied too, so a new schedule
     * (no id) gets one from the generator on save.
     */
    private void copyToDO(ScheduleConfigSaveParamVO saveParam, ScheduleConfigDO scheduleConfigDO) {
        // The tag goes to the row's tags field with the same ST_BUSINESS fallback as the config,
        // so the two sides agree.
        if ( saveParam.getTaskTag() != null ) {
            scheduleConfigDO.setTags( saveParam.getTaskTag() );
        }
        else {
            scheduleConfigDO.setTags( "ST_BUSINESS" );
        }
        scheduleConfigDO.setId( saveParam.getId() );
        scheduleConfigDO.setTaskName( saveParam.getTaskName() );
        scheduleConfigDO.setTaskCode( saveParam.getTaskCode() );
        scheduleConfigDO.setCron( saveParam.getCron() );
    }
}
