/*
 * Copies the seven config fields (id, module key, enable flag, environment, external, internal,
 * internal business key) between the entity, save parameter and response types with plain getter
 * and setter calls. Each method returns null, or does nothing, when its source is null. Only
 * copySaveParamToDo skips null source fields; the others copy nulls as they are.
 */
package com.dortera.cbpl.bpmn.convert;

import com.dortera.cbpl.bpmn.entity.BpmnCfgDO;
import com.dortera.cbpl.bpmn.vo.param.BpmnCfgSaveParamVO;
import com.dortera.cbpl.bpmn.vo.resp.BpmnCfgRespVO;
import com.dortera.cbpl.bpmn.vo.resp.BpmnResultRespVO;

/**
 * MapStruct finds this class by the interface name plus Impl, so renaming it breaks
 * BpmnCfgConvert.INSTANCE.
 */
public class BpmnCfgConvertImpl implements BpmnCfgConvert {

  @Override
  public BpmnCfgRespVO doToVO(BpmnCfgDO bpmnCfgDO) {
    if (bpmnCfgDO == null) {
      return null;
    }

    BpmnCfgRespVO bpmnCfgRespVO = new BpmnCfgRespVO();

    bpmnCfgRespVO.setId(bpmnCfgDO.getId());
    bpmnCfgRespVO.setModuleKey(bpmnCfgDO.getModuleKey());
    bpmnCfgRespVO.setBpmnEnable(bpmnCfgDO.getBpmnEnable());
    bpmnCfgRespVO.setBpmnEnv(bpmnCfgDO.getBpmnEnv());
    bpmnCfgRespVO.setExternal(bpmnCfgDO.getExternal());
    bpmnCfgRespVO.setInternal(bpmnCfgDO.getInternal());
    bpmnCfgRespVO.setInternalBizKey(bpmnCfgDO.getInternalBizKey());

    return bpmnCfgRespVO;
  }

  @Override
  public BpmnResultRespVO cfgToResultVO(BpmnCfgRespVO bpmnCfgRespVO) {
    if (bpmnCfgRespVO == null) {
      return null;
    }

    BpmnResultRespVO bpmnResultRespVO = new BpmnResultRespVO();

    // Only the config fields are filled. roleIds, userIds, bpmnMethod, bpmnStatus and procInstId,
    // which BpmnInstanceConvert.paramToDO later reads, stay unset for the caller to fill.
    bpmnResultRespVO.setId(bpmnCfgRespVO.getId());
    bpmnResultRespVO.setModuleKey(bpmnCfgRespVO.getModuleKey());
    bpmnResultRespVO.setBpmnEnable(bpmnCfgRespVO.getBpmnEnable());
    bpmnResultRespVO.setBpmnEnv(bpmnCfgRespVO.getBpmnEnv());
    bpmnResultRespVO.setExternal(bpmnCfgRespVO.getExternal());
    bpmnResultRespVO.setInternal(bpmnCfgRespVO.getInternal());
    bpmnResultRespVO.setInternalBizKey(bpmnCfgRespVO.getInternalBizKey());

    return bpmnResultRespVO;
  }

  @Override
  public void copySaveParamToDo(BpmnCfgSaveParamVO saveParam, BpmnCfgDO cfgDO) {
    // A null parameter leaves cfgDO unchanged. Whenever saveParam is non-null, cfgDO must be
    // non-null, or the first setter throws NullPointerException.
    if (saveParam == null) {
      return;
    }

    // Each field is written only when non-null. For example, a parameter carrying only
    // bpmnEnable=1 changes that flag and keeps the stored id, moduleKey and every other column.
    if (saveParam.getId() != null) {
      cfgDO.setId(saveParam.getId());
    }
    if (saveParam.getModuleKey() != null) {
      cfgDO.setModuleKey(saveParam.getModuleKey());
    }
    if (saveParam.getBpmnEnable() != null) {
      cfgDO.setBpmnEnable(saveParam.getBpmnEnable());
    }
    if (saveParam.getBpmnEnv() != null) {
      cfgDO.setBpmnEnv(saveParam.getBpmnEnv());
    }
    if (saveParam.getExternal() != null) {
      cfgDO.setExternal(saveParam.getExternal());
    }
    if (saveParam.getInternal() != null) {
      cfgDO.setInternal(saveParam.getInternal());
    }
    if (saveParam.getInternalBizKey() != null) {
      cfgDO.setInternalBizKey(saveParam.getInternalBizKey());
    }
  }

  @Override
  public BpmnCfgDO saveParamToDo(BpmnCfgSaveParamVO saveParam) {
    if (saveParam == null) {
      return null;
    }

    BpmnCfgDO bpmnCfgDO = new BpmnCfgDO();

    // Unlike copySaveParamToDo, nulls are copied here, so the new entity holds exactly the
    // parameter's values.
    bpmnCfgDO.setId(saveParam.getId());
    bpmnCfgDO.setModuleKey(saveParam.getModuleKey());
    bpmnCfgDO.setBpmnEnable(saveParam.getBpmnEnable());
    bpmnCfgDO.setBpmnEnv(saveParam.getBpmnEnv());
    bpmnCfgDO.setExternal(saveParam.getExternal());
    bpmnCfgDO.setInternal(saveParam.getInternal());
    bpmnCfgDO.setInternalBizKey(saveParam.getInternalBizKey());

    return bpmnCfgDO;
  }
}
