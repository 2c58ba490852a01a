/*
 * Maps vendor data by plain field-by-field copying, with no type conversion. doToVO builds a new
 * detail view from an entity, audit fields included; saveParamToDO builds a new entity from a save
 * parameter; saveParamMergeToDO overwrites the same eight fields on an entity the caller passes
 * in.
 */
package com.dortera.cbpl.unionpay.shoupay.data.convert;

import com.dortera.cbpl.unionpay.shoupay.data.entity.ShouPayVendorDO;
import com.dortera.cbpl.unionpay.shoupay.data.vo.param.ShouPayVendorSaveParamVO;
import com.dortera.cbpl.unionpay.shoupay.data.vo.resp.ShouPayVendorDetailVO;

public class ShouPayVendorConvertImpl implements ShouPayVendorConvert {

    @Override
    public ShouPayVendorDetailVO doToVO(ShouPayVendorDO shouPayVendorDO) {
        if (shouPayVendorDO == null) {
            return null;
        }

        ShouPayVendorDetailVO shouPayVendorDetailVO = new ShouPayVendorDetailVO();

        shouPayVendorDetailVO.setId(shouPayVendorDO.getId());
        shouPayVendorDetailVO.setVendorSn(shouPayVendorDO.getVendorSn());
        shouPayVendorDetailVO.setVendorKey(shouPayVendorDO.getVendorKey());
        shouPayVendorDetailVO.setAppId(shouPayVendorDO.getAppId());
        shouPayVendorDetailVO.setEnvironment(shouPayVendorDO.getEnvironment());
        shouPayVendorDetailVO.setApiDomain(shouPayVendorDO.getApiDomain());
        shouPayVendorDetailVO.setSdkVersion(shouPayVendorDO.getSdkVersion());
        shouPayVendorDetailVO.setDefaultFlag(shouPayVendorDO.getDefaultFlag());
        // deleteFlag and both timestamps reach the view, but neither save mapping below writes
        // them, while defaultFlag travels both ways.
        shouPayVendorDetailVO.setDeleteFlag(shouPayVendorDO.getDeleteFlag());
        shouPayVendorDetailVO.setCreateTime(shouPayVendorDO.getCreateTime());
        shouPayVendorDetailVO.setModifyTime(shouPayVendorDO.getModifyTime());

        return shouPayVendorDetailVO;
    }

    @Override
    public ShouPayVendorDO saveParamToDO(ShouPayVendorSaveParamVO saveParam) {
        if (saveParam == null) {
            return null;
        }

        ShouPayVendorDO shouPayVendorDO = new ShouPayVendorDO();

        // Eight fields are set here, defaultFlag among them; deleteFlag and both timestamps keep
        // whatever a new ShouPayVendorDO starts with.
        shouPayVendorDO.setId(saveParam.getId());
        shouPayVendorDO.setVendorSn(saveParam.getVendorSn());
        shouPayVendorDO.setVendorKey(saveParam.getVendorKey());
        shouPayVendorDO.setAppId(saveParam.getAppId());
        shouPayVendorDO.setEnvironment(saveParam.getEnvironment());
        shouPayVendorDO.setApiDomain(saveParam.getApiDomain());
        shouPayVendorDO.setSdkVersion(saveParam.getSdkVersion());
        shouPayVendorDO.setDefaultFlag(saveParam.getDefaultFlag());

        return shouPayVendorDO;
    }

    @Override
    public void saveParamMergeToDO(ShouPayVendorSaveParamVO saveParam, ShouPayVendorDO shouPayVendorDO) {
        // A null parameter leaves the target untouched, while a null target with a non-null
        // parameter throws NullPointerException at the first setter.
        if (saveParam == null) {
            return;
        }

        // Each field is overwritten even when the parameter's value is null, so a parameter
        // carrying only apiDomain also clears the target's id, vendor key and defaultFlag.
        shouPayVendorDO.setId(saveParam.getId());
        shouPayVendorDO.setVendorSn(saveParam.getVendorSn());
        shouPayVendorDO.setVendorKey(saveParam.getVendorKey());
        shouPayVendorDO.setAppId(saveParam.getAppId());
        shouPayVendorDO.setEnvironment(saveParam.getEnvironment());
        shouPayVendorDO.setApiDomain(saveParam.getApiDomain());
        shouPayVendorDO.setSdkVersion(saveParam.getSdkVersion());
        shouPayVendorDO.setDefaultFlag(saveParam.getDefaultFlag());
    }
}
