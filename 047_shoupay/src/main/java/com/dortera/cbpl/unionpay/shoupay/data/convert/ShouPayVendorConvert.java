/*
 * Declares the MapStruct mapping between the vendor entity, its save parameter and its detail
 * view; ShouPayVendorConvertImpl supplies the bodies, and callers reach them through the shared
 * INSTANCE.
 */
package com.dortera.cbpl.unionpay.shoupay.data.convert;

import com.dortera.cbpl.tool.db.BaseMapperConfig;
import com.dortera.cbpl.unionpay.shoupay.data.entity.ShouPayVendorDO;
import com.dortera.cbpl.unionpay.shoupay.data.vo.param.ShouPayVendorSaveParamVO;
import com.dortera.cbpl.unionpay.shoupay.data.vo.resp.ShouPayVendorDetailVO;

import org.mapstruct.Mapper;
import org.mapstruct.MappingTarget;
import org.mapstruct.factory.Mappers;

@Mapper(config = BaseMapperConfig.class)
public interface ShouPayVendorConvert {

    ShouPayVendorConvert INSTANCE = Mappers.getMapper(ShouPayVendorConvert.class);

    ShouPayVendorDetailVO doToVO(ShouPayVendorDO shouPayVendorDO);

    ShouPayVendorDO saveParamToDO(ShouPayVendorSaveParamVO saveParam);

    /**
     * Writes onto an entity the caller already holds instead of creating one, so that object keeps
     * its identity after the update.
     */
    void saveParamMergeToDO(ShouPayVendorSaveParamVO saveParam, @MappingTarget ShouPayVendorDO shouPayVendorDO);
}
