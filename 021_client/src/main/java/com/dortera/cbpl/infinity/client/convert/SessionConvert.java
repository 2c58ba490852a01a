/*
 * MapStruct mapper that turns an InfinityAccountRespVO into an InfinityUser, reached through the
 * shared INSTANCE.
 */
package com.dortera.cbpl.infinity.client.convert;

import com.elitescloud.cloudt.core.common.BaseMapperConfig;
import com.dortera.cbpl.infinity.client.domain.InfinityUser;
import com.dortera.cbpl.infinity.server.account.vo.resp.InfinityAccountRespVO;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.factory.Mappers;

@Mapper(config = BaseMapperConfig.class)
public interface SessionConvert {
    SessionConvert INSTANCE = Mappers.getMapper(SessionConvert.class);

    /**
     * interceptUriList is left unset by this mapping.
     */
    @Mapping(target = "interceptUriList", ignore = true)
    InfinityUser toUserVO(InfinityAccountRespVO account);
}
