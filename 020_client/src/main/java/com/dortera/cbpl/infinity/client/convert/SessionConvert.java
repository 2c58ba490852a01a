/*
 * MapStruct mapper that copies an authenticated InfinityAccountRespVO into an InfinityUser;
 * INSTANCE gives access without Spring injection.
 */
package com.dortera.cbpl.infinity.client.convert;

import com.dortera.cbpl.infinity.client.domain.InfinityUser;
import com.dortera.cbpl.infinity.server.account.vo.resp.InfinityAccountRespVO;
import com.dortera.cbpl.tool.db.BaseMapperConfig;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.factory.Mappers;

@Mapper(config = BaseMapperConfig.class)
public interface SessionConvert {

    SessionConvert INSTANCE = Mappers.getMapper(SessionConvert.class);


    /**
     * interceptUriList is not filled from the account, so it keeps InfinityUser's default.
     */
    @Mapping(target = "interceptUriList", ignore = true)
    InfinityUser toUserVO(InfinityAccountRespVO v);

}
