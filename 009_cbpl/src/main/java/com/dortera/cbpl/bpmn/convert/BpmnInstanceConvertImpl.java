/*
 * Copies instance fields one by one with getter and setter calls, returning null when the source
 * is null.
 */
package com.dortera.cbpl.bpmn.convert;

import com.dortera.cbpl.bpmn.entity.BpmnInstanceDO;
import com.dortera.cbpl.bpmn.vo.resp.BpmnInstanceRespVO;
import com.dortera.cbpl.bpmn.vo.resp.BpmnResultRespVO;

public class BpmnInstanceConvertImpl implements BpmnInstanceConvert {

  @Override
  public BpmnInstanceDO paramToDO(BpmnResultRespVO resultVO) {
    if (resultVO == null) {
      return null;
    }

    // The new entity gets neither id nor bizKey. id is excluded by the interface mapping, and
    // bizKey stays null until the caller sets it before saving.
    BpmnInstanceDO bpmnInstanceDO = new BpmnInstanceDO();

    bpmnInstanceDO.setModuleKey(resultVO.getModuleKey());
    bpmnInstanceDO.setRoleIds(resultVO.getRoleIds());
    bpmnInstanceDO.setUserIds(resultVO.getUserIds());
    bpmnInstanceDO.setBpmnMethod(resultVO.getBpmnMethod());
    bpmnInstanceDO.setBpmnStatus(resultVO.getBpmnStatus());
    bpmnInstanceDO.setProcInstId(resultVO.getProcInstId());

    return bpmnInstanceDO;
  }

  @Override
  public BpmnInstanceRespVO doToVO(BpmnInstanceDO instanceDO) {
    if (instanceDO == null) {
      return null;
    }

    BpmnInstanceRespVO bpmnInstanceRespVO = new BpmnInstanceRespVO();

    // The reverse direction copies every entity field, including id and bizKey, so the response
    // shows the full stored record.
    bpmnInstanceRespVO.setId(instanceDO.getId());
    bpmnInstanceRespVO.setModuleKey(instanceDO.getModuleKey());
    bpmnInstanceRespVO.setBizKey(instanceDO.getBizKey());
    bpmnInstanceRespVO.setRoleIds(instanceDO.getRoleIds());
    bpmnInstanceRespVO.setUserIds(instanceDO.getUserIds());
    bpmnInstanceRespVO.setBpmnMethod(instanceDO.getBpmnMethod());
    bpmnInstanceRespVO.setBpmnStatus(instanceDO.getBpmnStatus());
    bpmnInstanceRespVO.setProcInstId(instanceDO.getProcInstId());

    return bpmnInstanceRespVO;
  }
}
