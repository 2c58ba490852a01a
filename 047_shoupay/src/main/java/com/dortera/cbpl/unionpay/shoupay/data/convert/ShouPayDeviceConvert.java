/*
 * Declares the MapStruct mapping between the device entity, its save parameter and its detail
 * view; ShouPayDeviceConvertImpl supplies the bodies, and callers reach them through the shared
 * INSTANCE.
 */
package com.dortera.cbpl.unionpay.shoupay.data.convert;

import com.dortera.cbpl.tool.db.BaseMapperConfig;
import com.dortera.cbpl.unionpay.shoupay.data.entity.ShouPayDeviceDO;
import com.dortera.cbpl.unionpay.shoupay.data.vo.param.ShouPayDeviceSaveParamVO;
import com.dortera.cbpl.unionpay.shoupay.data.vo.resp.ShouPayDeviceDetailVO;

import org.mapstruct.Mapper;
import org.mapstruct.MappingTarget;
import org.mapstruct.factory.Mappers;

@Mapper(config = BaseMapperConfig.class)
public interface ShouPayDeviceConvert {

    ShouPayDeviceConvert INSTANCE = Mappers.getMapper(ShouPayDeviceConvert.class);

    ShouPayDeviceDetailVO doToVO(ShouPayDeviceDO shouPayDeviceDO);

    ShouPayDeviceDO saveParamToDO(ShouPayDeviceSaveParamVO saveParam);

    /**
     * Writes onto an entity the caller already holds instead of creating one, so that object keeps
     * its identity after the update.
     */
    void saveParamMergeToDO(ShouPayDeviceSaveParamVO saveParam, @MappingTarget ShouPayDeviceDO shouPayDeviceDO);
}
