/*
 * Implements the account-to-save-parameter mapping by copying fields one at a time into a new
 * object.
 */
package com.dortera.cbpl.infinity.web.security.service.weaver.convert;

import com.dortera.cbpl.infinity.server.security.vo.param.InfinitySecuritySaveParamVO;
import com.dortera.cbpl.infinity.web.security.service.weaver.domain.WeaverAccountVO;

/**
 * @description: 泛微E9转安全凭证
 */
public class WeaverAccountConvertImpl implements WeaverAccountConvert {

    /**
     * voToSaveParam
     *
     * @param accountVO accountVO
     * @return InfinitySecuritySaveParamVO
     */
    @Override
    public InfinitySecuritySaveParamVO voToSaveParam(WeaverAccountVO accountVO) {
        // A null account gives null, not an empty parameter, so callers must check the result.
        if (accountVO == null) {
            return null;
        }

        InfinitySecuritySaveParamVO infinitySecuritySaveParamVO = new InfinitySecuritySaveParamVO();

        // Only platform code, folder id and API code are copied; server URL, appid, time, skip and
        // prefix are not carried over.
        infinitySecuritySaveParamVO.setPlatformCode(accountVO.getPlatformCode());
        infinitySecuritySaveParamVO.setFolderId(accountVO.getFolderId());
        infinitySecuritySaveParamVO.setApiCode(accountVO.getApiCode());

        return infinitySecuritySaveParamVO;
    }
}
