/*
 * Implements the folder mappings field by field, calling the interface's default methods to encode
 * or decode the stored auth account. Each method returns null, or does nothing, when its source is
 * null. The list mapping sends each element through the single-folder mapping.
 */
package com.dortera.cbpl.infinity.server.folder.convert;

import com.dortera.cbpl.infinity.server.api.vo.resp.InfinityApiRespVO;
import com.dortera.cbpl.infinity.server.folder.entity.InfinityFolderDO;
import com.dortera.cbpl.infinity.server.folder.vo.param.FolderSaveParamVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 接口分组
 */
public class InfinityFolderConvertImpl implements InfinityFolderConvert {
  @Override
    public InfinityFolderDO saveParamToDO(FolderSaveParamVO saveParam) {
        if ( saveParam == null ) {
            return null;
        }

        // Only the request fields set below are copied; audit fields the entity inherits stay at
        // their defaults.
        InfinityFolderDO infinityFolderDO = new InfinityFolderDO();

        infinityFolderDO.setId( saveParam.getId() );
        infinityFolderDO.setRemark( saveParam.getRemark() );
        infinityFolderDO.setPlatformCode( saveParam.getPlatformCode() );
        infinityFolderDO.setFolderName( saveParam.getFolderName() );
        infinityFolderDO.setServerUrl( saveParam.getServerUrl() );
        infinityFolderDO.setAuthMethod( saveParam.getAuthMethod() );
        infinityFolderDO.setDescription( saveParam.getDescription() );
        // Throws a RuntimeException when the selected auth method has no account, so no entity is
        // returned in that case.
        infinityFolderDO.setAuthAccount(authAccountToStr(saveParam) );

        return infinityFolderDO;
      }

    @Override
    public void saveParamMergeToDO(FolderSaveParamVO saveParam, InfinityFolderDO infinityFolderDO) {
        if ( saveParam == null ) {
            return;
        }

        // Every listed field is overwritten, nulls included, so a null id in the request clears
        // the target's id; infinityFolderDO must be non-null whenever saveParam is.
        infinityFolderDO.setId( saveParam.getId() );
        infinityFolderDO.setRemark( saveParam.getRemark() );
        infinityFolderDO.setPlatformCode( saveParam.getPlatformCode() );
        infinityFolderDO.setFolderName( saveParam.getFolderName() );
        infinityFolderDO.setServerUrl( saveParam.getServerUrl() );
        infinityFolderDO.setAuthMethod( saveParam.getAuthMethod() );
        infinityFolderDO.setDescription( saveParam.getDescription() );
        infinityFolderDO.setAuthAccount(authAccountToStr(saveParam) );
    }

    @Override
    public List<InfinityApiRespVO> toApiFolder(List<InfinityFolderDO> folderRespVOS) {
        if ( folderRespVOS == null ) {
            return null;
        }

        // Sized to the input and filled in order, so result index i matches input index i, and a
        // null element becomes a null entry.
        List<InfinityApiRespVO> list = new ArrayList<InfinityApiRespVO>( folderRespVOS.size() );
        for ( InfinityFolderDO infinityFolderDO : folderRespVOS ) {
            list.add( toApiFolder( infinityFolderDO ) );
        }

        return list;
    }

    @Override
    public InfinityApiRespVO toApiFolder(InfinityFolderDO folderRespVO) {
        if ( folderRespVO == null ) {
            return null;
        }

        InfinityApiRespVO infinityApiRespVO = new InfinityApiRespVO();

        infinityApiRespVO.setFolderId( folderRespVO.getId() );
        infinityApiRespVO.setFolderName( folderRespVO.getFolderName() );
        infinityApiRespVO.setServerUrl( folderRespVO.getServerUrl() );
        infinityApiRespVO.setAuthMethod( folderRespVO.getAuthMethod() );
        // The raw stored string is passed through as well as the two parsed accounts set below.
        infinityApiRespVO.setAuthAccount( folderRespVO.getAuthAccount() );
        infinityApiRespVO.setCreateUserId( folderRespVO.getCreateUserId() );
        infinityApiRespVO.setCreator( folderRespVO.getCreator() );
        infinityApiRespVO.setCreateTime( folderRespVO.getCreateTime() );
        infinityApiRespVO.setModifyUserId( folderRespVO.getModifyUserId() );
        infinityApiRespVO.setUpdater( folderRespVO.getUpdater() );
        infinityApiRespVO.setModifyTime( folderRespVO.getModifyTime() );
        // Each call reads authMethod only when authAccount is non-blank, and the call that does
        // not match the method returns null.
        infinityApiRespVO.setBasicAuthAccount( toBasicAuthAccount( folderRespVO ) );
        infinityApiRespVO.setOauth2Account( toOAuthAccount( folderRespVO ) );

        return infinityApiRespVO;
    }

}
