package com.dortera.cbpl.infinity.server.security.service;

import com.dortera.cbpl.infinity.server.security.vo.param.InfinitySecuritySaveParamVO;
import com.dortera.cbpl.infinity.server.security.vo.resp.InfinitySecurityDetailVO;

public interface InfinitySecurityService {
    /**
     * Looks up one record using the save parameter object as query criteria.
     */
    public InfinitySecurityDetailVO securityQueryOne(InfinitySecuritySaveParamVO param);

    public Long save(InfinitySecuritySaveParamVO param);
}
