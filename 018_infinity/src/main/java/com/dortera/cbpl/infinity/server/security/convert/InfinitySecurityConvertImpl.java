/*
 * Copies fields by hand between the security storage entity, its save parameter and its detail
 * view, returning null or doing nothing when the source is null. The two save paths copy only the
 * id, codes, folder and key fields, and leave status and audit fields untouched.
 */
package com.dortera.cbpl.infinity.server.security.convert;

import com.dortera.cbpl.infinity.server.security.entity.InfinitySecurityDO;
import com.dortera.cbpl.infinity.server.security.vo.param.InfinitySecuritySaveParamVO;
import com.dortera.cbpl.infinity.server.security.vo.resp.InfinitySecurityDetailVO;

public class InfinitySecurityConvertImpl  implements InfinitySecurityConvert {

    @Override
    public InfinitySecurityDetailVO doToVO(InfinitySecurityDO security) {
        // A null entity yields a null view rather than an empty one.
        if ( security == null ) {
            return null;
        }

        InfinitySecurityDetailVO infinitySecurityDetailVO = new InfinitySecurityDetailVO();

        infinitySecurityDetailVO.setId( security.getId() );
        infinitySecurityDetailVO.setPlatformCode( security.getPlatformCode() );
        infinitySecurityDetailVO.setFolderId( security.getFolderId() );
        infinitySecurityDetailVO.setApiCode( security.getApiCode() );
        infinitySecurityDetailVO.setLocalPublicKey( security.getLocalPublicKey() );
        infinitySecurityDetailVO.setLocalPrivateKey( security.getLocalPrivateKey() );
        infinitySecurityDetailVO.setServerPublicKey( security.getServerPublicKey() );
        // The private key and server secret are copied into the view like the other fields.
        infinitySecurityDetailVO.setServerSecret( security.getServerSecret() );
        // Status, tenant and audit fields come only from the entity; neither save method sets
        // them.
        infinitySecurityDetailVO.setStatus( security.getStatus() );
        infinitySecurityDetailVO.setTenantId( security.getTenantId() );
        infinitySecurityDetailVO.setRemark( security.getRemark() );
        infinitySecurityDetailVO.setCreateUserId( security.getCreateUserId() );
        infinitySecurityDetailVO.setCreator( security.getCreator() );
        infinitySecurityDetailVO.setCreateTime( security.getCreateTime() );
        infinitySecurityDetailVO.setModifyUserId( security.getModifyUserId() );
        infinitySecurityDetailVO.setUpdater( security.getUpdater() );
        infinitySecurityDetailVO.setModifyTime( security.getModifyTime() );
        infinitySecurityDetailVO.setDeleteFlag( security.getDeleteFlag() );

        return infinitySecurityDetailVO;
    }

    @Override
    public InfinitySecurityDO saveParamToDO(InfinitySecuritySaveParamVO param) {
        if ( param == null ) {
            return null;
        }

        InfinitySecurityDO infinitySecurityDO = new InfinitySecurityDO();

        // Status and audit fields stay null on the new entity; with Hibernate dynamic insert,
        // those null columns are left out of the INSERT.
        infinitySecurityDO.setId( param.getId() );
        infinitySecurityDO.setPlatformCode( param.getPlatformCode() );
        infinitySecurityDO.setFolderId( param.getFolderId() );
        infinitySecurityDO.setApiCode( param.getApiCode() );
        infinitySecurityDO.setLocalPublicKey( param.getLocalPublicKey() );
        infinitySecurityDO.setLocalPrivateKey( param.getLocalPrivateKey() );
        infinitySecurityDO.setServerPublicKey( param.getServerPublicKey() );
        infinitySecurityDO.setServerSecret( param.getServerSecret() );

        return infinitySecurityDO;
    }

    @Override
    public void saveParamMergeToDO(InfinitySecuritySaveParamVO param, InfinitySecurityDO security) {
        // A null param leaves the target untouched, but a non-null param with a null target throws
        // NullPointerException at the first setter.
        if ( param == null ) {
            return;
        }

        // Every copied field is overwritten even when the param value is null, so a null in the
        // param clears the stored value; for example, a param without serverSecret erases the
        // saved secret.
        security.setId( param.getId() );
        security.setPlatformCode( param.getPlatformCode() );
        security.setFolderId( param.getFolderId() );
        security.setApiCode( param.getApiCode() );
        security.setLocalPublicKey( param.getLocalPublicKey() );
        security.setLocalPrivateKey( param.getLocalPrivateKey() );
        security.setServerPublicKey( param.getServerPublicKey() );
        security.setServerSecret( param.getServerSecret() );
    }
}
