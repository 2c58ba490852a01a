/*
 * Declares a MapStruct mapping from an account value object to a security save parameter, using
 * the shared settings in BaseMapperConfig.
 */
package com.dortera.cbpl.infinity.web.security.service.weaver.convert;

import com.dortera.cbpl.infinity.server.security.vo.param.InfinitySecuritySaveParamVO;
import com.dortera.cbpl.infinity.web.security.service.weaver.domain.WeaverAccountVO;
import com.dortera.cbpl.tool.db.BaseMapperConfig;

import org.mapstruct.Mapper;
import org.mapstruct.factory.Mappers;

/**
 * @description: 泛微E9转安全凭证
 */
@Mapper(config = BaseMapperConfig.class)
public interface WeaverAccountConvert {

    /**
     * Mappers.getMapper loads the implementation class by naming convention, giving one shared
     * instance that callers reach without injection.
     */
    WeaverAccountConvert INSTANCE = Mappers.getMapper(WeaverAccountConvert.class);

    /**
     * voToSaveParam
     *
     * @param accountVO accountVO
     * @return InfinitySecuritySaveParamVO
     */
    InfinitySecuritySaveParamVO voToSaveParam(WeaverAccountVO accountVO);

}
