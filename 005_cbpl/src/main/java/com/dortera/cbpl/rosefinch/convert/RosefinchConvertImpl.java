/*
 * The implementation that Mappers.getMapper finds by the Impl suffix for
 * RosefinchConvert.INSTANCE; doToVO builds a new response object and copies nine fields across one
 * at a time.
 */
package com.dortera.cbpl.rosefinch.convert;

import com.dortera.cbpl.rosefinch.entity.RosefinchLogDO;
import com.dortera.cbpl.rosefinch.vo.resp.RosefinchRespVO;

public class RosefinchConvertImpl implements RosefinchConvert {

    @Override
    public RosefinchRespVO doToVO(RosefinchLogDO rosefinchLogDO) {
        // A null entity gives a null result rather than an empty response object.
        if ( rosefinchLogDO == null ) {
            return null;
        }

        RosefinchRespVO rosefinchRespVO = new RosefinchRespVO();

        // Each value is assigned as is, with no conversion. Base-model columns such as creator,
        // remark or tenantId are not copied, and a field added to both classes needs its own line
        // here.
        rosefinchRespVO.setId( rosefinchLogDO.getId() );
        rosefinchRespVO.setLogNo( rosefinchLogDO.getLogNo() );
        rosefinchRespVO.setLogStatus( rosefinchLogDO.getLogStatus() );
        rosefinchRespVO.setLogType( rosefinchLogDO.getLogType() );
        rosefinchRespVO.setSuccessCount( rosefinchLogDO.getSuccessCount() );
        rosefinchRespVO.setFailCount( rosefinchLogDO.getFailCount() );
        rosefinchRespVO.setTotalCount( rosefinchLogDO.getTotalCount() );
        rosefinchRespVO.setCreateTime( rosefinchLogDO.getCreateTime() );
        rosefinchRespVO.setEndTime( rosefinchLogDO.getEndTime() );

        return rosefinchRespVO;
    }
}
