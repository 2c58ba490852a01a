/*
 * Copies a platform auth record field by field into a new RouterAuthVO, returning null for null
 * input.
 */
package com.dortera.cbpl.infinity.client.router.convert;

import com.dortera.cbpl.infinity.client.router.vo.RouterAuthVO;
import com.dortera.cbpl.infinity.server.platform.vo.resp.InfinityPlatformRespVO;

public class RouterConvertImpl implements RouterConvert {
    public RouterConvertImpl() {
    }

    /**
     * Only the listed fields are copied, so the router and any other target field keep their
     * defaults until RouterAuthServiceImpl sets the router afterwards. Credentials such as the
     * password and app secret are carried over as they are.
     */
    public RouterAuthVO authToDTO(InfinityPlatformRespVO auth) {
        if (auth == null) {
            return null;
        } else {
            RouterAuthVO routerAuthVO = new RouterAuthVO();
            routerAuthVO.setId(auth.getId());
            routerAuthVO.setBuCode(auth.getBuCode());
            routerAuthVO.setPlatformCode(auth.getPlatformCode());
            routerAuthVO.setUsername(auth.getUsername());
            routerAuthVO.setPassword(auth.getPassword());
            routerAuthVO.setLoginName(auth.getLoginName());
            routerAuthVO.setAppKey(auth.getAppKey());
            routerAuthVO.setTargetAppKey(auth.getTargetAppKey());
            routerAuthVO.setAppSecret(auth.getAppSecret());
            routerAuthVO.setIsEncrypt(auth.getIsEncrypt());
            routerAuthVO.setEncryptMethod(auth.getEncryptMethod());
            routerAuthVO.setRemark(auth.getRemark());
            routerAuthVO.setSid(auth.getSid());
            return routerAuthVO;
        }
    }
}
