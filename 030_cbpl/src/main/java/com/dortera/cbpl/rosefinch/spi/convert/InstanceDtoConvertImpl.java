/*
 * Copies an instance save parameter into a newly created InstanceDTO, field by field, for the
 * mapper interface's single conversion method.
 */
package com.dortera.cbpl.rosefinch.spi.convert;

import com.dortera.cbpl.rosefinch.data.vo.param.RosefinchInstanceSaveParamVO;
import com.dortera.cbpl.rosefinch.spi.domain.InstanceDTO;

public class InstanceDtoConvertImpl implements InstanceDtoConvert{

    @Override
    public InstanceDTO saveParamToVO(RosefinchInstanceSaveParamVO instance) {
        // Null input gives a null result rather than an empty DTO, so callers must check what
        // comes back.
        if ( instance == null ) {
            return null;
        }

        InstanceDTO instanceDTO = new InstanceDTO();

        // Any DTO field not set in these lines keeps whatever value a new InstanceDTO starts with.
        instanceDTO.setId( instance.getId() );
        instanceDTO.setMasId( instance.getMasId() );
        instanceDTO.setTaskName( instance.getTaskName() );
        instanceDTO.setTaskCode( instance.getTaskCode() );
        instanceDTO.setInstanceStatus( instance.getInstanceStatus() );
        instanceDTO.setErrorMessage( instance.getErrorMessage() );
        instanceDTO.setStartTime( instance.getStartTime() );
        instanceDTO.setExecuteTime( instance.getExecuteTime() );
        instanceDTO.setEndTime( instance.getEndTime() );
        instanceDTO.setRemark( instance.getRemark() );

        return instanceDTO;
    }
}
