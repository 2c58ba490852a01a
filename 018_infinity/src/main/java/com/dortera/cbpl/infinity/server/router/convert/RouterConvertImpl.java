/*
 * Converts router request parameters into a platform lookup parameter, and platform entities into
 * response objects, by copying fields through getters and setters. Both methods return null for
 * null input, so callers must handle a null result, and neither method keeps any state between
 * calls.
 */
package com.dortera.cbpl.infinity.server.router.convert;

import com.dortera.cbpl.infinity.server.platform.entity.InfinityPlatformDO;
import com.dortera.cbpl.infinity.server.platform.vo.param.InfinityPlatformParamVO;
import com.dortera.cbpl.infinity.server.platform.vo.resp.InfinityPlatformRespVO;
import com.dortera.cbpl.infinity.server.router.vo.param.InfinityRouterParamVO;

public class RouterConvertImpl implements RouterConvert {

    @Override
    public InfinityPlatformParamVO httpToAuthParam(InfinityRouterParamVO param) {
        if ( param == null ) {
            return null;
        }

        InfinityPlatformParamVO infinityPlatformParamVO = new InfinityPlatformParamVO();

        infinityPlatformParamVO.setBuCode( param.getBuCode() );
        infinityPlatformParamVO.setPlatformCode( param.getPlatformCode() );

        return infinityPlatformParamVO;
    }

    @Override
    public InfinityPlatformRespVO doToVo(InfinityPlatformDO infinityPlatformDO) {
        if ( infinityPlatformDO == null ) {
            return null;
        }

        InfinityPlatformRespVO infinityPlatformRespVO = new InfinityPlatformRespVO();

        infinityPlatformRespVO.setId( infinityPlatformDO.getId() );
        infinityPlatformRespVO.setBuCode( infinityPlatformDO.getBuCode() );
        infinityPlatformRespVO.setPlatformCode( infinityPlatformDO.getPlatformCode() );
        infinityPlatformRespVO.setUsername( infinityPlatformDO.getUsername() );
        // Credential fields such as password, appKey and appSecret pass into the response
        // unchanged.
        infinityPlatformRespVO.setPassword( infinityPlatformDO.getPassword() );
        infinityPlatformRespVO.setLoginName( infinityPlatformDO.getLoginName() );
        infinityPlatformRespVO.setAppKey( infinityPlatformDO.getAppKey() );
        infinityPlatformRespVO.setAppSecret( infinityPlatformDO.getAppSecret() );
        infinityPlatformRespVO.setRemark( infinityPlatformDO.getRemark() );

        return infinityPlatformRespVO;
    }
}
