/*
 * MapStruct mapper whose implementation is generated at build time with the shared
 * BaseMapperConfig settings. It turns router request parameters into platform lookup parameters,
 * and platform entities into response objects.
 */
package com.dortera.cbpl.infinity.server.router.convert;

import com.dortera.cbpl.infinity.server.platform.entity.InfinityPlatformDO;
import com.dortera.cbpl.infinity.server.platform.vo.param.InfinityPlatformParamVO;
import com.dortera.cbpl.infinity.server.platform.vo.resp.InfinityPlatformRespVO;
import com.dortera.cbpl.infinity.server.router.vo.param.InfinityRouterParamVO;
import com.dortera.cbpl.tool.db.BaseMapperConfig;

import org.mapstruct.Mapper;
import org.mapstruct.factory.Mappers;

@Mapper(config = BaseMapperConfig.class)
public interface RouterConvert {

  /**
   * Loads the generated implementation, so callers can use it without dependency injection.
   */
  RouterConvert INSTANCE = Mappers.getMapper(RouterConvert.class);

  /**
   * MapStruct copies properties whose names match between the two types.
   */
  InfinityPlatformParamVO httpToAuthParam(InfinityRouterParamVO param);

  InfinityPlatformRespVO doToVo(InfinityPlatformDO entity);

}
