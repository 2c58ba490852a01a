/*
 * MapStruct mapper between InfinityApiDO, whose parameter, response and account columns hold JSON
 * text, and the detail, merge and save VOs. The reading methods parse those strings through the
 * @Named helpers: form lists, a JSON column tree, and a body whose shape depends on the media
 * type. The merge mapping resolves server URL, auth method and account by falling back from api to
 * folder to platform. The writing methods serialize each structured field back to a string and
 * choose the stored account by auth method, failing the whole mapping when a required account is
 * empty.
 */
package com.dortera.cbpl.infinity.server.api.convert;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.dortera.cbpl.common.constant.AuthMethod;
import com.dortera.cbpl.common.constant.MediaType;
import com.dortera.cbpl.infinity.server.api.domain.FormColumnDefinition;
import com.dortera.cbpl.infinity.server.api.domain.JsonColumnDefinition;
import com.dortera.cbpl.infinity.server.api.entity.InfinityApiDO;
import com.dortera.cbpl.infinity.server.api.vo.param.ApiSaveParamVO;
import com.dortera.cbpl.infinity.server.api.vo.resp.InfinityApiDetailVO;
import com.dortera.cbpl.infinity.server.api.vo.resp.InfinityApiMergeVO;
import com.dortera.cbpl.infinity.web.security.domain.BasicAuthAccountVO;
import com.dortera.cbpl.infinity.web.security.domain.OAuth2AccountVO;
import com.dortera.cbpl.tool.core.bean.BeanUtils;
import com.dortera.cbpl.tool.db.BaseMapperConfig;

import java.util.Collections;
import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.MappingTarget;
import org.mapstruct.Mappings;
import org.mapstruct.Named;
import org.mapstruct.factory.Mappers;

/**
 * 对外提供接口主表(SysInfinityApi) 转换类
 */
@Mapper(config = BaseMapperConfig.class)
public interface InfinityApiConvert {

  /**
   * Callers use this static instance, which Mappers.getMapper loads from the implementation class,
   * instead of injecting the mapper.
   */
  InfinityApiConvert INSTANCE = Mappers.getMapper(InfinityApiConvert.class);

  // ==== api

  List<InfinityApiDetailVO> doToVO(List<InfinityApiDO> apiList);

  /**
   * Fields not listed map by matching names; bodyParam needs two source values, so it uses an
   * expression, and the name infinityApiDO inside it must match the parameter name.
   */
  @Mappings(
      value = {
        @Mapping(target = "headerParam", source = "headerParam", qualifiedByName = "valueToFormColumn"),
        @Mapping(target = "queryParam", source = "queryParam", qualifiedByName = "valueToFormColumn"),
        @Mapping(target = "pathParam", source = "pathParam", qualifiedByName = "valueToFormColumn"),
        @Mapping(target = "bodyParam", expression = "java(toObjectColumn(infinityApiDO.getMediaType(), infinityApiDO.getBodyParam()))"),
        @Mapping(target = "response", source = "response", qualifiedByName = "valueToJsonColumn"),
      })
  InfinityApiDetailVO doToVO(InfinityApiDO infinityApiDO);


  /**
   * The expressions refer to the parameter as apiMergeVO, so renaming the parameter breaks the
   * mapping.
   */
  @Mappings(
      value = {
        @Mapping(target = "headerParam", source = "headerParam", qualifiedByName = "valueToFormColumn"),
        @Mapping(target = "queryParam", source = "queryParam", qualifiedByName = "valueToFormColumn"),
        @Mapping(target = "pathParam", source = "pathParam", qualifiedByName = "valueToFormColumn"),
        @Mapping(target = "bodyParam", expression = "java(toObjectColumn(apiMergeVO.getMediaType(), apiMergeVO.getBodyParam()))"),
        @Mapping(target = "response", source = "response", qualifiedByName = "valueToJsonColumn"),
        @Mapping(target = "serverUrl", expression = "java(inheritServerUrl(apiMergeVO))"),
        @Mapping(target = "authMethod", expression = "java(inheritAuthMethod(apiMergeVO))"),
        @Mapping(target = "authAccount", expression = "java(inheritAuthAccount(apiMergeVO))"),
      })
  InfinityApiDetailVO mergeToDetailVO(InfinityApiMergeVO apiMergeVO);


  /**
   * Every structured field becomes a string through saveParamToStr; authAccount is computed from
   * the whole save param because the choice depends on its authMethod.
   */
  @Mappings(
      value = {
        @Mapping(target = "headerParam", source = "headerParam", qualifiedByName = "saveParamToStr"),
        @Mapping(target = "queryParam", source = "queryParam", qualifiedByName = "saveParamToStr"),
        @Mapping(target = "pathParam", source = "pathParam", qualifiedByName = "saveParamToStr"),
        @Mapping(target = "bodyParam", source = "bodyParam", qualifiedByName = "saveParamToStr"),
        @Mapping(target = "response", source = "response", qualifiedByName = "saveParamToStr"),
        @Mapping(target = "authAccount", expression = "java(authAccountToStr(saveParam))"),
      })
  InfinityApiDO saveParamToDO(ApiSaveParamVO saveParam);


  /**
   * Applies the same rules onto an existing entity in place, so an update can reuse a loaded row.
   */
  @Mappings(
      value = {
        @Mapping(target = "headerParam", source = "headerParam", qualifiedByName = "saveParamToStr"),
        @Mapping(target = "queryParam", source = "queryParam", qualifiedByName = "saveParamToStr"),
        @Mapping(target = "pathParam", source = "pathParam", qualifiedByName = "saveParamToStr"),
        @Mapping(target = "bodyParam", source = "bodyParam", qualifiedByName = "saveParamToStr"),
        @Mapping(target = "response", source = "response", qualifiedByName = "saveParamToStr"),
        @Mapping(target = "authAccount", expression = "java(authAccountToStr(saveParam))"),
      })
  void saveParamMergeToDO(ApiSaveParamVO saveParam, @MappingTarget InfinityApiDO infinityApiDO);

  @Named("saveParamToStr")
  default <T> String saveParamToStr(T saveParam) {
      // A null source maps to a null column.
      if(ObjectUtil.isNull(saveParam)) {
          return null;
      }
      // When JSON serialization yields nothing, the value's toString text is stored instead.
      return (String)BeanUtils.toJsonOptional(saveParam).orElse(String.valueOf(saveParam));
  }

  @Named("valueToFormColumn")
  default List<FormColumnDefinition> valueToFormColumn(String value) {
      // Null, empty or whitespace-only text gives an empty list, not null, so readers can iterate
      // without a check.
      if(StrUtil.isBlank(value)) {
          return Collections.emptyList();
      }

      return BeanUtils.toList(value, FormColumnDefinition.class);
  }

    @Named("valueToJsonColumn")
    default JsonColumnDefinition valueToJsonColumn(String value) {
        // Blank text gives null here, unlike the form columns, which get an empty list.
        if(StrUtil.isBlank(value)) {
            return null;
        }

        return BeanUtils.toBean(value, JsonColumnDefinition.class);
    }

  @Named("toObjectColumn")
  default Object toObjectColumn(final String mediaType, final String bodyParam) {
      // mediaType must not be null, since equals is called on it; the "none" type drops the body.
      if(mediaType.equals(MediaType.MIME_NONE.getCode())) {
          return null;
      } else if(List.of(MediaType.MIME_MULTIPART_FORM_DATA.getCode(), MediaType.MIME_FORM_URLENCODED.getCode()).contains(mediaType)) {
          return BeanUtils.toMapList(bodyParam);
      } else if(mediaType.equals(MediaType.MIME_JSON_UTF8.getCode())) {
          // A JSON body becomes a single map.
          return BeanUtils.toMap(bodyParam);
      } else {
          // Any other media type keeps the raw text unchanged.
          return bodyParam;
      }
  }

  @Named("authAccountToStr")
  default String authAccountToStr(ApiSaveParamVO saveParam) {
    // authMethod must not be null; basic auth requires a non-empty basicAuthAccount or the mapping
    // fails with a RuntimeException.
    if(saveParam.getAuthMethod().equals(AuthMethod.AUTH_METHOD_BASIC_AUTH.getCode())) {
        final BasicAuthAccountVO account = saveParam.getBasicAuthAccount();
        if(ObjectUtil.isNull(account) || account.isEmpty()) {
            throw new RuntimeException("account is empty.");
        }
        return BeanUtils.toJsonStr(account);
    } else if(saveParam.getAuthMethod().equals(AuthMethod.AUTH_METHOD_OAUTH_V2.getCode())) {
        final OAuth2AccountVO account = saveParam.getOauth2Account();
        if(ObjectUtil.isNull(account) || account.isEmpty()) {
            throw new RuntimeException("account is empty.");
        }
        return BeanUtils.toJsonStr(account);
    } else {
        // Every other method, including inherit, keeps the authAccount text sent by the caller.
        return saveParam.getAuthAccount();
    }
  }

  // ==== default method

  @Named("inheritServerUrl")
  default String inheritServerUrl(final InfinityApiMergeVO apiMergeVO) {
      // api -> folder -> platform
      if(StrUtil.isNotBlank(apiMergeVO.getApiServerUrl())) {
          return apiMergeVO.getApiServerUrl();
      } else if(StrUtil.isNotBlank(apiMergeVO.getFolderServerUrl())) {
          return apiMergeVO.getFolderServerUrl();
      } else {
          return apiMergeVO.getPlatformServerUrl();
      }
  }

  @Named("inheritAuthMethod")
  default String inheritAuthMethod(final InfinityApiMergeVO apiMergeVO) {
      // not inherit, use api
      if(!apiMergeVO.getApiAuthMethod().equals(AuthMethod.AUTH_METHOD_INHERIT.getCode())) {
          return apiMergeVO.getApiAuthMethod();
      }

      // api mode is inherit, check folder mode
      if(StrUtil.isNotBlank(apiMergeVO.getFolderAuthMethod()) && !apiMergeVO.getFolderAuthMethod().equals(AuthMethod.AUTH_METHOD_INHERIT.getCode())) {
          return apiMergeVO.getFolderAuthMethod();
      } else {
          // folder mode is inherit, use platform mode
          return apiMergeVO.getPlatformAuthMethod();
      }
  }

  @Named("inheritAuthAccount")
  default String inheritAuthAccount(final InfinityApiMergeVO apiMergeVO) {
      // not inherit, use api
      if(!apiMergeVO.getApiAuthMethod().equals(AuthMethod.AUTH_METHOD_INHERIT.getCode())) {
          return apiMergeVO.getApiAuthAccount();
      }

      // api mode is inherit, check folder mode
      if(StrUtil.isNotBlank(apiMergeVO.getFolderAuthMethod()) && !apiMergeVO.getFolderAuthMethod().equals(AuthMethod.AUTH_METHOD_INHERIT.getCode())) {
          return apiMergeVO.getFolderAuthAccount();
      } else {
          // folder mode is inherit, use platform mode
          return apiMergeVO.getPlatformAuthAccount();
      }
  }

}
