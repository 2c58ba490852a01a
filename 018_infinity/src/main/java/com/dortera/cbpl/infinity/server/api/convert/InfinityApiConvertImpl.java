/*
 * Maps interface definitions between the stored entity, the merged lookup row, the save parameter
 * and the detail view. On the read paths, helper methods inherited from InfinityApiConvert turn
 * the JSON-text columns into typed lists and a JSON tree, the plain fields are copied one by one,
 * and the body is converted together with its media type. The merge path also replaces serverUrl,
 * authMethod and authAccount with inherited values. Both write paths go through one shared copy,
 * so creating and updating fill exactly the same fields. Each public method returns null or does
 * nothing when its source is null.
 */
package com.dortera.cbpl.infinity.server.api.convert;

import com.dortera.cbpl.infinity.server.api.entity.InfinityApiDO;
import com.dortera.cbpl.infinity.server.api.vo.param.ApiSaveParamVO;
import com.dortera.cbpl.infinity.server.api.vo.resp.InfinityApiDetailVO;
import com.dortera.cbpl.infinity.server.api.vo.resp.InfinityApiMergeVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 对外提供接口主表(SysInfinityApi) 转换类的实现，写法同其他手写的 *ConvertImpl：同名属性逐个复制，
 * 参数列与继承的属性走接口中的 default 方法
 */
public class InfinityApiConvertImpl implements InfinityApiConvert {

    @Override
    public List<InfinityApiDetailVO> doToVO(List<InfinityApiDO> apiList) {
        // A null list maps to null rather than to an empty list, so callers must check for null.
        if ( apiList == null ) {
            return null;
        }

        // The result is presized to the source size and keeps its order. A null element becomes a
        // null entry, because the single-item doToVO returns null for it.
        List<InfinityApiDetailVO> list = new ArrayList<InfinityApiDetailVO>( apiList.size() );
        for ( InfinityApiDO infinityApiDO : apiList ) {
            list.add( doToVO( infinityApiDO ) );
        }

        return list;
    }

    @Override
    public InfinityApiDetailVO doToVO(InfinityApiDO infinityApiDO) {
        if ( infinityApiDO == null ) {
            return null;
        }

        InfinityApiDetailVO infinityApiDetailVO = new InfinityApiDetailVO();

        // The header, query and path columns are stored as text and come back as
        // List<FormColumnDefinition>; the response column becomes a single JsonColumnDefinition
        // root.
        infinityApiDetailVO.setHeaderParam( valueToFormColumn( infinityApiDO.getHeaderParam() ) );
        infinityApiDetailVO.setQueryParam( valueToFormColumn( infinityApiDO.getQueryParam() ) );
        infinityApiDetailVO.setPathParam( valueToFormColumn( infinityApiDO.getPathParam() ) );
        infinityApiDetailVO.setResponse( valueToJsonColumn( infinityApiDO.getResponse() ) );
        // Plain fields are copied as they are, including the entity's own serverUrl, authMethod
        // and authAccount, so this view shows the stored values without any inheritance.
        infinityApiDetailVO.setId( infinityApiDO.getId() );
        infinityApiDetailVO.setPlatformCode( infinityApiDO.getPlatformCode() );
        infinityApiDetailVO.setFolderId( infinityApiDO.getFolderId() );
        infinityApiDetailVO.setServerUrl( infinityApiDO.getServerUrl() );
        infinityApiDetailVO.setAuthMethod( infinityApiDO.getAuthMethod() );
        infinityApiDetailVO.setAuthAccount( infinityApiDO.getAuthAccount() );
        infinityApiDetailVO.setApiCode( infinityApiDO.getApiCode() );
        infinityApiDetailVO.setApiName( infinityApiDO.getApiName() );
        infinityApiDetailVO.setApiUrl( infinityApiDO.getApiUrl() );
        infinityApiDetailVO.setRequestMethod( infinityApiDO.getRequestMethod() );
        infinityApiDetailVO.setApiStatus( infinityApiDO.getApiStatus() );
        infinityApiDetailVO.setMediaType( infinityApiDO.getMediaType() );
        infinityApiDetailVO.setResponseSuccessSpel( infinityApiDO.getResponseSuccessSpel() );
        infinityApiDetailVO.setResponseSuccessStatus( infinityApiDO.getResponseSuccessStatus() );
        infinityApiDetailVO.setResponseErrorMessageSpel( infinityApiDO.getResponseErrorMessageSpel() );
        infinityApiDetailVO.setDescription( infinityApiDO.getDescription() );
        infinityApiDetailVO.setRemark( infinityApiDO.getRemark() );
        infinityApiDetailVO.setCreateUserId( infinityApiDO.getCreateUserId() );
        infinityApiDetailVO.setCreator( infinityApiDO.getCreator() );
        infinityApiDetailVO.setCreateTime( infinityApiDO.getCreateTime() );
        infinityApiDetailVO.setModifyUserId( infinityApiDO.getModifyUserId() );
        infinityApiDetailVO.setUpdater( infinityApiDO.getUpdater() );
        infinityApiDetailVO.setModifyTime( infinityApiDO.getModifyTime() );
        infinityApiDetailVO.setDeleteFlag( infinityApiDO.getDeleteFlag() );

        // Only the body is converted with the media type passed along, and it lands in an Object
        // field, so its shape can differ from one media type to another.
        infinityApiDetailVO.setBodyParam( toObjectColumn(infinityApiDO.getMediaType(), infinityApiDO.getBodyParam()) );

        return infinityApiDetailVO;
    }

    @Override
    public InfinityApiDetailVO mergeToDetailVO(InfinityApiMergeVO apiMergeVO) {
        if ( apiMergeVO == null ) {
            return null;
        }

        InfinityApiDetailVO infinityApiDetailVO = new InfinityApiDetailVO();

        infinityApiDetailVO.setHeaderParam( valueToFormColumn( apiMergeVO.getHeaderParam() ) );
        infinityApiDetailVO.setQueryParam( valueToFormColumn( apiMergeVO.getQueryParam() ) );
        infinityApiDetailVO.setPathParam( valueToFormColumn( apiMergeVO.getPathParam() ) );
        infinityApiDetailVO.setResponse( valueToJsonColumn( apiMergeVO.getResponse() ) );
        infinityApiDetailVO.setId( apiMergeVO.getId() );
        infinityApiDetailVO.setPlatformCode( apiMergeVO.getPlatformCode() );
        infinityApiDetailVO.setFolderId( apiMergeVO.getFolderId() );
        // Unlike doToVO, this method copies no serverUrl, authMethod or authAccount from the row;
        // those three are set at the end from the inherit helpers.
        infinityApiDetailVO.setApiCode( apiMergeVO.getApiCode() );
        infinityApiDetailVO.setApiName( apiMergeVO.getApiName() );
        infinityApiDetailVO.setApiUrl( apiMergeVO.getApiUrl() );
        infinityApiDetailVO.setRequestMethod( apiMergeVO.getRequestMethod() );
        infinityApiDetailVO.setApiStatus( apiMergeVO.getApiStatus() );
        infinityApiDetailVO.setMediaType( apiMergeVO.getMediaType() );
        infinityApiDetailVO.setResponseSuccessSpel( apiMergeVO.getResponseSuccessSpel() );
        infinityApiDetailVO.setResponseSuccessStatus( apiMergeVO.getResponseSuccessStatus() );
        infinityApiDetailVO.setResponseErrorMessageSpel( apiMergeVO.getResponseErrorMessageSpel() );
        infinityApiDetailVO.setDescription( apiMergeVO.getDescription() );
        infinityApiDetailVO.setRemark( apiMergeVO.getRemark() );
        infinityApiDetailVO.setCreateUserId( apiMergeVO.getCreateUserId() );
        infinityApiDetailVO.setCreator( apiMergeVO.getCreator() );
        infinityApiDetailVO.setCreateTime( apiMergeVO.getCreateTime() );
        infinityApiDetailVO.setModifyUserId( apiMergeVO.getModifyUserId() );
        infinityApiDetailVO.setUpdater( apiMergeVO.getUpdater() );
        infinityApiDetailVO.setModifyTime( apiMergeVO.getModifyTime() );
        infinityApiDetailVO.setDeleteFlag( apiMergeVO.getDeleteFlag() );

        infinityApiDetailVO.setBodyParam( toObjectColumn(apiMergeVO.getMediaType(), apiMergeVO.getBodyParam()) );
        // Each inherited value is resolved from the whole merge row rather than from one field, so
        // its helper can look past an empty value on the interface itself. These are the only
        // three fields that may differ from a direct copy.
        infinityApiDetailVO.setServerUrl( inheritServerUrl(apiMergeVO) );
        infinityApiDetailVO.setAuthMethod( inheritAuthMethod(apiMergeVO) );
        infinityApiDetailVO.setAuthAccount( inheritAuthAccount(apiMergeVO) );

        return infinityApiDetailVO;
    }

    @Override
    public InfinityApiDO saveParamToDO(ApiSaveParamVO saveParam) {
        if ( saveParam == null ) {
            return null;
        }

        // A fresh entity gets no audit fields here; of the BaseEntity fields, the copy sets only
        // id and remark.
        InfinityApiDO infinityApiDO = new InfinityApiDO();

        copySaveParam( saveParam, infinityApiDO );

        return infinityApiDO;
    }

    @Override
    public void saveParamMergeToDO(ApiSaveParamVO saveParam, InfinityApiDO infinityApiDO) {
        // A null parameter leaves the target entity unchanged.
        if ( saveParam == null ) {
            return;
        }

        // Overwrites every mapped field of the loaded entity, nulls included. For example, an
        // update whose apiName is null clears the stored name. Fields outside the copy, such as
        // creator, create time and delete flag, keep their loaded values.
        copySaveParam( saveParam, infinityApiDO );
    }

    /**
     * The two save mappings carry the same list, so both share this copy.
     */
    private void copySaveParam(ApiSaveParamVO saveParam, InfinityApiDO infinityApiDO) {
        // All five structured fields go back to text through the same saveParamToStr, whatever
        // their type: the lists, the Object body and the response tree.
        infinityApiDO.setHeaderParam( saveParamToStr( saveParam.getHeaderParam() ) );
        infinityApiDO.setQueryParam( saveParamToStr( saveParam.getQueryParam() ) );
        infinityApiDO.setPathParam( saveParamToStr( saveParam.getPathParam() ) );
        infinityApiDO.setBodyParam( saveParamToStr( saveParam.getBodyParam() ) );
        infinityApiDO.setResponse( saveParamToStr( saveParam.getResponse() ) );
        // The id is copied as well; on the update path it matches the loaded entity, because
        // save() found that entity by this id.
        infinityApiDO.setId( saveParam.getId() );
        infinityApiDO.setRemark( saveParam.getRemark() );
        infinityApiDO.setPlatformCode( saveParam.getPlatformCode() );
        infinityApiDO.setFolderId( saveParam.getFolderId() );
        infinityApiDO.setServerUrl( saveParam.getServerUrl() );
        infinityApiDO.setAuthMethod( saveParam.getAuthMethod() );
        infinityApiDO.setApiCode( saveParam.getApiCode() );
        infinityApiDO.setApiName( saveParam.getApiName() );
        infinityApiDO.setApiUrl( saveParam.getApiUrl() );
        infinityApiDO.setRequestMethod( saveParam.getRequestMethod() );
        infinityApiDO.setApiStatus( saveParam.getApiStatus() );
        infinityApiDO.setMediaType( saveParam.getMediaType() );
        infinityApiDO.setResponseSuccessSpel( saveParam.getResponseSuccessSpel() );
        infinityApiDO.setResponseSuccessStatus( saveParam.getResponseSuccessStatus() );
        infinityApiDO.setResponseErrorMessageSpel( saveParam.getResponseErrorMessageSpel() );
        infinityApiDO.setDescription( saveParam.getDescription() );

        // Set last and built from the whole parameter rather than from getAuthAccount(), because
        // the parameter also holds the Basic and OAuth2 account objects.
        infinityApiDO.setAuthAccount( authAccountToStr(saveParam) );
    }
}
