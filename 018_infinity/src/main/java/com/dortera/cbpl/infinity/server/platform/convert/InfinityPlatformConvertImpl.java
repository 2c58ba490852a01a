/*
 * Implements the platform converter by copying properties one setter at a time. Single-object
 * methods return null, or do nothing, when given a null source. List methods keep the order and
 * size of the input by delegating each element to the single-object overload, so a null element
 * becomes a null entry. All account handling goes through the interface's default methods.
 */
package com.dortera.cbpl.infinity.server.platform.convert;

import com.dortera.cbpl.infinity.server.platform.entity.InfinityPlatformDO;
import com.dortera.cbpl.infinity.server.platform.vo.param.PlatformSaveParamVO;
import com.dortera.cbpl.infinity.server.platform.vo.resp.PlatformPagingVO;
import com.dortera.cbpl.infinity.server.platform.vo.resp.PlatformRespVO;

import java.util.ArrayList;
import java.util.List;

public class InfinityPlatformConvertImpl implements InfinityPlatformConvert {

  @Override
  public List<PlatformPagingVO> toPageVO(List<InfinityPlatformDO> infinityPlatformDO) {
    // A null list gives null, not an empty list, while an empty list gives an empty list.
    if (infinityPlatformDO == null) {
      return null;
    }

    // The list is sized to the input because it gets exactly one entry per element.
    List<PlatformPagingVO> list = new ArrayList<>(infinityPlatformDO.size());
    for (InfinityPlatformDO infinityPlatformDO1 : infinityPlatformDO) {
      list.add(toPageVO(infinityPlatformDO1));
    }

    return list;
  }

  @Override
  public PlatformPagingVO toPageVO(InfinityPlatformDO infinityPlatformDO) {
    if (infinityPlatformDO == null) {
      return null;
    }

    // The paging view carries the audit fields (creator, updater and times). It leaves out the raw
    // authAccount string and the description.
    PlatformPagingVO platformPagingVO = new PlatformPagingVO();

    platformPagingVO.setId(infinityPlatformDO.getId());
    platformPagingVO.setPlatformName(infinityPlatformDO.getPlatformName());
    platformPagingVO.setPlatformCode(infinityPlatformDO.getPlatformCode());
    platformPagingVO.setServerUrl(infinityPlatformDO.getServerUrl());
    platformPagingVO.setAuthMethod(infinityPlatformDO.getAuthMethod());
    platformPagingVO.setRemark(infinityPlatformDO.getRemark());
    platformPagingVO.setCreateUserId(infinityPlatformDO.getCreateUserId());
    platformPagingVO.setCreator(infinityPlatformDO.getCreator());
    platformPagingVO.setCreateTime(infinityPlatformDO.getCreateTime());
    platformPagingVO.setModifyUserId(infinityPlatformDO.getModifyUserId());
    platformPagingVO.setUpdater(infinityPlatformDO.getUpdater());
    platformPagingVO.setModifyTime(infinityPlatformDO.getModifyTime());
    // Both account fields are parsed from the same authAccount string. Each is set only when the
    // auth method matches, so the other one stays null.
    platformPagingVO.setBasicAuthAccount(toBasicAuthAccount(infinityPlatformDO));
    platformPagingVO.setOauth2Account(toOAuthAccount(infinityPlatformDO));

    return platformPagingVO;
  }

  @Override
  public List<PlatformRespVO> doToVO(List<InfinityPlatformDO> infinityPlatformDO) {
    if (infinityPlatformDO == null) {
      return null;
    }

    List<PlatformRespVO> list = new ArrayList<>(infinityPlatformDO.size());
    for (InfinityPlatformDO infinityPlatformDO1 : infinityPlatformDO) {
      list.add(doToVO(infinityPlatformDO1));
    }

    return list;
  }

  @Override
  public PlatformRespVO doToVO(InfinityPlatformDO infinityPlatformDO) {
    if (infinityPlatformDO == null) {
      return null;
    }

    // Unlike the paging view, this view carries the raw authAccount string and the description,
    // and it has no audit fields.
    PlatformRespVO platformRespVO = new PlatformRespVO();

    platformRespVO.setId(infinityPlatformDO.getId());
    platformRespVO.setPlatformName(infinityPlatformDO.getPlatformName());
    platformRespVO.setPlatformCode(infinityPlatformDO.getPlatformCode());
    platformRespVO.setServerUrl(infinityPlatformDO.getServerUrl());
    platformRespVO.setAuthMethod(infinityPlatformDO.getAuthMethod());
    platformRespVO.setAuthAccount(infinityPlatformDO.getAuthAccount());
    platformRespVO.setDescription(infinityPlatformDO.getDescription());
    platformRespVO.setRemark(infinityPlatformDO.getRemark());
    platformRespVO.setBasicAuthAccount(toBasicAuthAccount(infinityPlatformDO));
    platformRespVO.setOauth2Account(toOAuthAccount(infinityPlatformDO));

    return platformRespVO;
  }

  @Override
  public InfinityPlatformDO saveParamToDO(PlatformSaveParamVO infinityPlatformSaveParam) {
    // On a null parameter no entity is created, so authAccountToStr is never reached.
    if (infinityPlatformSaveParam == null) {
      return null;
    }

    InfinityPlatformDO infinityPlatformDO = new InfinityPlatformDO();

    infinityPlatformDO.setId(infinityPlatformSaveParam.getId());
    infinityPlatformDO.setRemark(infinityPlatformSaveParam.getRemark());
    infinityPlatformDO.setPlatformName(infinityPlatformSaveParam.getPlatformName());
    infinityPlatformDO.setPlatformCode(infinityPlatformSaveParam.getPlatformCode());
    infinityPlatformDO.setServerUrl(infinityPlatformSaveParam.getServerUrl());
    infinityPlatformDO.setAuthMethod(infinityPlatformSaveParam.getAuthMethod());
    infinityPlatformDO.setDescription(infinityPlatformSaveParam.getDescription());
    // If the account fails validation, the exception discards the half-built entity and nothing is
    // returned.
    infinityPlatformDO.setAuthAccount(authAccountToStr(infinityPlatformSaveParam));

    return infinityPlatformDO;
  }

  @Override
  public void saveParamMergeToDO(PlatformSaveParamVO infinityPlatformSaveParam, InfinityPlatformDO infinityPlatformDO) {
    // A null parameter leaves the target untouched. The target must be non-null, since setters are
    // called on it.
    if (infinityPlatformSaveParam == null) {
      return;
    }

    // Every listed field is overwritten, nulls included. For example, a null remark in the
    // parameter clears the stored remark, and the id is replaced as well.
    infinityPlatformDO.setId(infinityPlatformSaveParam.getId());
    infinityPlatformDO.setRemark(infinityPlatformSaveParam.getRemark());
    infinityPlatformDO.setPlatformName(infinityPlatformSaveParam.getPlatformName());
    infinityPlatformDO.setPlatformCode(infinityPlatformSaveParam.getPlatformCode());
    infinityPlatformDO.setServerUrl(infinityPlatformSaveParam.getServerUrl());
    infinityPlatformDO.setAuthMethod(infinityPlatformSaveParam.getAuthMethod());
    infinityPlatformDO.setDescription(infinityPlatformSaveParam.getDescription());
    // This runs last, so if authAccountToStr throws, the fields above have already been written to
    // the target.
    infinityPlatformDO.setAuthAccount(authAccountToStr(infinityPlatformSaveParam));
  }
}
