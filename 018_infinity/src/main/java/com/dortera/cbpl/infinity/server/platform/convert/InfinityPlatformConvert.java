/*
 * Maps platform records between the stored entity, the save parameters and two response views. The
 * auth account is stored on the entity as one JSON string. On save, authAccountToStr serializes
 * whichever account object matches the auth method. On read, toBasicAuthAccount and toOAuthAccount
 * parse that string back into a typed object, each only when the method matches its own code. List
 * methods map element by element through the single-object overloads, and callers reach the mapper
 * through INSTANCE.
 */
package com.dortera.cbpl.infinity.server.platform.convert;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.dortera.cbpl.common.constant.AuthMethod;
import com.dortera.cbpl.infinity.server.platform.entity.InfinityPlatformDO;
import com.dortera.cbpl.infinity.server.platform.vo.param.PlatformSaveParamVO;
import com.dortera.cbpl.infinity.server.platform.vo.resp.PlatformPagingVO;
import com.dortera.cbpl.infinity.server.platform.vo.resp.PlatformRespVO;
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
* <p>
* 实体对象的属性 转换类
* </p>
*/
@Mapper(config = BaseMapperConfig.class)
public interface InfinityPlatformConvert {
    /**
    * 实例对象
    */
    InfinityPlatformConvert INSTANCE = Mappers.getMapper(InfinityPlatformConvert.class);

    /**
    * Do转分页信息
    *
    * @param platformDO 实体数据对象
    * @return {@link PlatformPagingVO} 分页信息
    */
    List<PlatformPagingVO> toPageVO(List<InfinityPlatformDO> platformDO);

    /**
    * Do转分页信息
    *
    * @param platformDO 实体数据对象
    * @return {@link PlatformPagingVO} 分页信息
    */
    @Mappings({
    // Both typed account fields are derived from the same stored string, and each is filled only
    // when authMethod equals that field's own method code.
    @Mapping(target = "basicAuthAccount", expression = "java(toBasicAuthAccount(platformDO))"),
    @Mapping(target = "oauth2Account", expression = "java(toOAuthAccount(platformDO))")
    })
    PlatformPagingVO toPageVO(InfinityPlatformDO platformDO);

    /**
    * Do转信息
    *
    * @param platformDO 实体数据对象
    * @return {@link PlatformRespVO} 信息
    */
    List<PlatformRespVO> doToVO(List<InfinityPlatformDO> platformDO);

    /**
    * Do转信息
    *
    * @param platformDO 实体数据对象
    * @return {@link PlatformRespVO} 信息
    */
    @Mappings({
    @Mapping(target = "basicAuthAccount", expression = "java(toBasicAuthAccount(platformDO))"),
    @Mapping(target = "oauth2Account", expression = "java(toOAuthAccount(platformDO))")
    })
    PlatformRespVO doToVO(InfinityPlatformDO platformDO);

    /**
    * 保存参数转Do
    *
    * @param saveParam 保存参数
    * @return {@link InfinityPlatformDO} 实体数据对象
    */
    @Mapping(target = "authAccount", expression = "java(authAccountToStr(saveParam))")
    InfinityPlatformDO saveParamToDO(PlatformSaveParamVO saveParam);

    /**
    * 保存参数转换Do
    *
    * @param saveParam 保存参数
    * @param infinityPlatformDO 实体数据对象
    */
    @Mapping(target = "authAccount", expression = "java(authAccountToStr(saveParam))")
    void saveParamMergeToDO(PlatformSaveParamVO saveParam, @MappingTarget InfinityPlatformDO infinityPlatformDO);

    /**
     * Chooses what goes into the entity's authAccount column. authMethod must be non-null, because
     * equals is called on it. For the basic or OAuth2 method, the matching account object must be
     * present and not empty, and it is returned as JSON. Otherwise a RuntimeException aborts the
     * whole conversion.
     */
    @Named("authAccountToStr")
    default String authAccountToStr(PlatformSaveParamVO infinityPlatformSaveParam) {
    // The basic method is tested first. For example, a basic method with a null basicAuthAccount
    // throws "account is empty." even if oauth2Account is filled in.
    if (infinityPlatformSaveParam.getAuthMethod().equals(AuthMethod.AUTH_METHOD_BASIC_AUTH.getCode())) {
    BasicAuthAccountVO basicAuthAccount = infinityPlatformSaveParam.getBasicAuthAccount();
    if (ObjectUtil.isNull(basicAuthAccount) || basicAuthAccount.isEmpty()) {
        throw new RuntimeException("account is empty.");
    }
    return BeanUtils.toJsonStr(basicAuthAccount);
    }

    if (infinityPlatformSaveParam.getAuthMethod().equals(AuthMethod.AUTH_METHOD_OAUTH_V2.getCode())) {
    OAuth2AccountVO oauth2Account = infinityPlatformSaveParam.getOauth2Account();
    if (ObjectUtil.isNull(oauth2Account) || oauth2Account.isEmpty()) {
        throw new RuntimeException("account is empty.");
    }
    return BeanUtils.toJsonStr(oauth2Account);
    }

    // Any other method keeps the caller's raw authAccount string unchanged, and a null string
    // stays null.
    return infinityPlatformSaveParam.getAuthAccount();
    }

    /**
     * Returns null when the stored string is blank, so records without an account never reach the
     * parser. With a non-blank string, authMethod must be non-null.
     */
    @Named("toBasicAuthAccount")
    default BasicAuthAccountVO toBasicAuthAccount(InfinityPlatformDO infinityPlatformDO) {
    if (StrUtil.isBlank(infinityPlatformDO.getAuthAccount())) {
    return null;
    }

    // A JSON string saved under a different method is ignored here, and in that case null is
    // returned.
    if (infinityPlatformDO.getAuthMethod().equals(AuthMethod.AUTH_METHOD_BASIC_AUTH.getCode())) {
    return BeanUtils.toBean(infinityPlatformDO.getAuthAccount(), BasicAuthAccountVO.class);
    }

    return null;
    }

    /**
     * Mirrors toBasicAuthAccount for the OAuth2 method, with the same blank-string and method
     * checks.
     */
    @Named("toOAuthAccount")
    default OAuth2AccountVO toOAuthAccount(InfinityPlatformDO infinityPlatformDO) {
    if (StrUtil.isBlank(infinityPlatformDO.getAuthAccount())) {
    return null;
    }

    if (infinityPlatformDO.getAuthMethod().equals(AuthMethod.AUTH_METHOD_OAUTH_V2.getCode())) {
    return BeanUtils.toBean(infinityPlatformDO.getAuthAccount(), OAuth2AccountVO.class);
    }

    return null;
    }
}
