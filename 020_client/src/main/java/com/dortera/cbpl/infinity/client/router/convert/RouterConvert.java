/*
 * MapStruct mapper that copies a platform auth response into a RouterAuthVO, used through the
 * shared INSTANCE.
 */
package com.dortera.cbpl.infinity.client.router.convert;

import com.dortera.cbpl.infinity.client.router.vo.RouterAuthVO;
import com.dortera.cbpl.infinity.server.platform.vo.resp.InfinityPlatformRespVO;
import com.dortera.cbpl.tool.db.BaseMapperConfig;

import org.mapstruct.Mapper;
import org.mapstruct.factory.Mappers;

@Mapper(config = BaseMapperConfig.class)
public interface RouterConvert {

    RouterConvert INSTANCE = Mappers.getMapper(RouterConvert.class);

    /**
     * Builds a new RouterAuthVO from the source; RouterAuthServiceImpl fills its router field
     * afterwards.
     */
    RouterAuthVO authToDTO(InfinityPlatformRespVO source);
}
