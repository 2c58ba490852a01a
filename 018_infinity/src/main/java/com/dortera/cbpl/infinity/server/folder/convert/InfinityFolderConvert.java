/*
 * Maps between the folder save request, the InfinityFolderDO entity and the InfinityApiRespVO
 * response using MapStruct. On the way in, authAccountToStr flattens the request's typed
 * basic-auth or OAuth2 account into the single authAccount string stored on the entity. On the way
 * out, toBasicAuthAccount and toOAuthAccount parse that string back into whichever typed account
 * matches authMethod. Callers go through the shared INSTANCE, and the save and merge mappings
 * throw when the selected method's account is missing.
 */
package com.dortera.cbpl.infinity.server.folder.convert;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.dortera.cbpl.common.constant.AuthMethod;
import com.dortera.cbpl.infinity.server.api.vo.resp.InfinityApiRespVO;
import com.dortera.cbpl.infinity.server.folder.entity.InfinityFolderDO;
import com.dortera.cbpl.infinity.server.folder.vo.param.FolderSaveParamVO;
import com.dortera.cbpl.infinity.web.security.domain.BasicAuthAccountVO;
import com.dortera.cbpl.infinity.web.security.domain.OAuth2AccountVO;
import com.dortera.cbpl.tool.core.bean.BeanUtils;
import com.dortera.cbpl.tool.db.BaseMapperConfig;

import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.MappingTarget;
import org.mapstruct.Mappings;
import org.mapstruct.Named;
import org.mapstruct.factory.Mappers;

/**
 * 接口分组
 */
@Mapper(config = BaseMapperConfig.class)
public interface InfinityFolderConvert {

    /**
     * MapStruct's Mappers.getMapper loads the class named InfinityFolderConvertImpl by convention
     * and returns an instance of it.
     */
    InfinityFolderConvert INSTANCE = Mappers.getMapper(InfinityFolderConvert.class);

    /**
     * 保存参数转DO
     *
     * @param saveParam 保存参数
     * @return InfinityFolderDO
     */
    @Mapping(target = "authAccount", expression = "java(authAccountToStr(saveParam))")
    InfinityFolderDO saveParamToDO(FolderSaveParamVO saveParam);

    /**
     * 保存参数合并至实体对象
     *
     * @param saveParam          保存参数
     * @param infinityFolderDO DO
     */
    @Mapping(target = "authAccount", expression = "java(authAccountToStr(saveParam))")
    void saveParamMergeToDO(FolderSaveParamVO saveParam, @MappingTarget InfinityFolderDO infinityFolderDO);

    /**
     * 转接口目录
     *
     * @param folderRespVOS 目录DOs
     * @return InfinityApiRespVOs
     */
    List<InfinityApiRespVO> toApiFolder(List<InfinityFolderDO> folderRespVOS);

    /**
     * 转接口目录
     *
     * @param folderRespVO 目录DO
     * @return InfinityApiRespVO
     */
    @Mappings({
        // The response's own id, platformCode and remark stay unset; the folder's id goes into
        // folderId instead, and both typed accounts are rebuilt from the stored string.
        @Mapping(target = "id", ignore = true),
        @Mapping(target = "platformCode", ignore = true),
        @Mapping(target = "remark", ignore = true),
        @Mapping(target = "folderId", source = "id"),
        @Mapping(target = "basicAuthAccount", expression = "java(toBasicAuthAccount(folderRespVO))"),
        @Mapping(target = "oauth2Account", expression = "java(toOAuthAccount(folderRespVO))")
    })
    InfinityApiRespVO toApiFolder(InfinityFolderDO folderRespVO);

    @Named("authAccountToStr")
    default String authAccountToStr(FolderSaveParamVO saveParam) {
        // authMethod must be non-null, because equals is called on it. For example, a basic-auth
        // request with a null basicAuthAccount, or one that reports isEmpty(), throws here; a
        // filled one is stored as the string from BeanUtils.toJsonStr.
        if (saveParam.getAuthMethod().equals(AuthMethod.AUTH_METHOD_BASIC_AUTH.getCode())) {
            BasicAuthAccountVO account = saveParam.getBasicAuthAccount();
            if (ObjectUtil.isNull(account) || account.isEmpty()) {
                throw new RuntimeException("account is empty.");
            }
            return BeanUtils.toJsonStr(account);
        } else if (saveParam.getAuthMethod().equals(AuthMethod.AUTH_METHOD_OAUTH_V2.getCode())) {
            OAuth2AccountVO account = saveParam.getOauth2Account();
            if (ObjectUtil.isNull(account) || account.isEmpty()) {
                throw new RuntimeException("account is empty.");
            }
            return BeanUtils.toJsonStr(account);
        }
        // Any other auth method stores an empty string, which both reverse mappers treat as blank
        // and turn into null accounts.
        return "";
    }

    @Named("toBasicAuthAccount")
    default BasicAuthAccountVO toBasicAuthAccount(final InfinityFolderDO folderRespVO) {
        // A blank stored string returns null before authMethod is read, so a row without an
        // account needs no auth method here.
        if (StrUtil.isBlank(folderRespVO.getAuthAccount())) {
            return null;
        }
        // Only the basic-auth method parses the string; an OAuth2 row returns null here and gets
        // its account from toOAuthAccount, so at most one typed account is set on a response.
        if (folderRespVO.getAuthMethod().equals(AuthMethod.AUTH_METHOD_BASIC_AUTH.getCode())) {
            return BeanUtils.toBean(folderRespVO.getAuthAccount(), BasicAuthAccountVO.class);
        }
        return null;
    }

    @Named("toOAuthAccount")
    default OAuth2AccountVO toOAuthAccount(final InfinityFolderDO folderRespVO) {
        if (StrUtil.isBlank(folderRespVO.getAuthAccount())) {
            return null;
        }
        if (folderRespVO.getAuthMethod().equals(AuthMethod.AUTH_METHOD_OAUTH_V2.getCode())) {
            return BeanUtils.toBean(folderRespVO.getAuthAccount(), OAuth2AccountVO.class);
        }
        return null;
    }

}
