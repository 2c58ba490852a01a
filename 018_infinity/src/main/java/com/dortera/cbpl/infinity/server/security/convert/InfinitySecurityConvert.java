/*
 * Declares the MapStruct conversions for the security storage record: entity to detail view, save
 * parameter to a new entity, and save parameter merged into an existing entity. All of them are
 * shared through one static instance.
 */
package com.dortera.cbpl.infinity.server.security.convert;

import com.dortera.cbpl.infinity.server.security.entity.InfinitySecurityDO;
import com.dortera.cbpl.infinity.server.security.vo.param.InfinitySecuritySaveParamVO;
import com.dortera.cbpl.infinity.server.security.vo.resp.InfinitySecurityDetailVO;
import com.dortera.cbpl.tool.db.BaseMapperConfig;

import org.mapstruct.Mapper;
import org.mapstruct.MappingTarget;
import org.mapstruct.factory.Mappers;

/**
 * <p> 接口认证方式扩展表(用于动态数据持久化)的对象转换 </p>
 *
 */
@Mapper(config = BaseMapperConfig.class)
public interface InfinitySecurityConvert {

    /**
     * Mappers.getMapper loads the generated class named with the Impl suffix, so that class must
     * stay in this package and keep its name.
     */
    InfinitySecurityConvert INSTANCE = Mappers.getMapper(InfinitySecurityConvert.class);


    /**
     * <p> DO转VO </p>
     *
     * @param security 接口认证
     * @return 接口认证数据详情
     */
    InfinitySecurityDetailVO doToVO(final InfinitySecurityDO security);

    /** 保存参数转换成DO实体对象 */
    InfinitySecurityDO saveParamToDO(InfinitySecuritySaveParamVO param);

    /** 保存参数所有属性合并到DO实体对象 */
    void saveParamMergeToDO(InfinitySecuritySaveParamVO param, @MappingTarget InfinitySecurityDO security);

}
