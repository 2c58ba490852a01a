/*
 * Maps device data by plain field-by-field copying, with no type conversion. doToVO builds a new
 * detail view from an entity, audit fields included; saveParamToDO builds a new entity from a save
 * parameter; saveParamMergeToDO overwrites the same seven fields on an entity the caller passes
 * in.
 */
package com.dortera.cbpl.unionpay.shoupay.data.convert;

import com.dortera.cbpl.unionpay.shoupay.data.entity.ShouPayDeviceDO;
import com.dortera.cbpl.unionpay.shoupay.data.vo.param.ShouPayDeviceSaveParamVO;
import com.dortera.cbpl.unionpay.shoupay.data.vo.resp.ShouPayDeviceDetailVO;

public class ShouPayDeviceConvertImpl implements ShouPayDeviceConvert {

    @Override
    public ShouPayDeviceDetailVO doToVO(ShouPayDeviceDO shouPayDeviceDO) {
        if (shouPayDeviceDO == null) {
            return null;
        }

        ShouPayDeviceDetailVO shouPayDeviceDetailVO = new ShouPayDeviceDetailVO();

        shouPayDeviceDetailVO.setId(shouPayDeviceDO.getId());
        shouPayDeviceDetailVO.setDeviceId(shouPayDeviceDO.getDeviceId());
        shouPayDeviceDetailVO.setDeviceName(shouPayDeviceDO.getDeviceName());
        shouPayDeviceDetailVO.setClientSn(shouPayDeviceDO.getClientSn());
        shouPayDeviceDetailVO.setActivateCode(shouPayDeviceDO.getActivateCode());
        shouPayDeviceDetailVO.setTerminalSn(shouPayDeviceDO.getTerminalSn());
        shouPayDeviceDetailVO.setTerminalKey(shouPayDeviceDO.getTerminalKey());
        // These four entity fields reach the view, but neither save mapping below ever writes
        // them.
        shouPayDeviceDetailVO.setLastUpdateTime(shouPayDeviceDO.getLastUpdateTime());
        shouPayDeviceDetailVO.setDeleteFlag(shouPayDeviceDO.getDeleteFlag());
        shouPayDeviceDetailVO.setCreateTime(shouPayDeviceDO.getCreateTime());
        shouPayDeviceDetailVO.setModifyTime(shouPayDeviceDO.getModifyTime());

        return shouPayDeviceDetailVO;
    }

    @Override
    public ShouPayDeviceDO saveParamToDO(ShouPayDeviceSaveParamVO saveParam) {
        if (saveParam == null) {
            return null;
        }

        ShouPayDeviceDO shouPayDeviceDO = new ShouPayDeviceDO();

        // Only seven fields are set here; lastUpdateTime, deleteFlag and both timestamps keep
        // whatever a new ShouPayDeviceDO starts with.
        shouPayDeviceDO.setId(saveParam.getId());
        shouPayDeviceDO.setDeviceId(saveParam.getDeviceId());
        shouPayDeviceDO.setDeviceName(saveParam.getDeviceName());
        shouPayDeviceDO.setClientSn(saveParam.getClientSn());
        shouPayDeviceDO.setActivateCode(saveParam.getActivateCode());
        shouPayDeviceDO.setTerminalSn(saveParam.getTerminalSn());
        shouPayDeviceDO.setTerminalKey(saveParam.getTerminalKey());

        return shouPayDeviceDO;
    }

    @Override
    public void saveParamMergeToDO(ShouPayDeviceSaveParamVO saveParam, ShouPayDeviceDO shouPayDeviceDO) {
        // A null parameter leaves the target untouched, while a null target with a non-null
        // parameter throws NullPointerException at the first setter.
        if (saveParam == null) {
            return;
        }

        // Each field is overwritten even when the parameter's value is null, so a parameter
        // carrying only deviceName also clears the target's id, keys and serial numbers.
        shouPayDeviceDO.setId(saveParam.getId());
        shouPayDeviceDO.setDeviceId(saveParam.getDeviceId());
        shouPayDeviceDO.setDeviceName(saveParam.getDeviceName());
        shouPayDeviceDO.setClientSn(saveParam.getClientSn());
        shouPayDeviceDO.setActivateCode(saveParam.getActivateCode());
        shouPayDeviceDO.setTerminalSn(saveParam.getTerminalSn());
        shouPayDeviceDO.setTerminalKey(saveParam.getTerminalKey());
    }
}
