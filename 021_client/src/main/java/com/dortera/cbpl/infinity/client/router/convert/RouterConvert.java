/*
 * Declares the mapping from a platform auth record to the router auth view; MapStruct resolves
 * INSTANCE to its implementation, which callers use statically.
 */
package com.dortera.cbpl.infinity.client.router.convert;

import com.elitescloud.cloudt.core.common.BaseMapperConfig;
import com.dortera.cbpl.infinity.client.router.vo.RouterAuthVO;
import com.dortera.cbpl.infinity.server.platform.vo.resp.InfinityPlatformRespVO;

import org.mapstruct.Mapper;
import org.mapstruct.factory.Mappers;

@Mapper(config = BaseMapperConfig.class)
public interface RouterConvert {

    RouterConvert INSTANCE = Mappers.getMapper(RouterConvert.class);

    RouterAuthVO authToDTO(InfinityPlatformRespVO auth);

}
