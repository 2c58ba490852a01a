/*
 * Holds the parts of an HTTP request to replay (URL, method, auth, media type, headers, query,
 * path variables and body), with Lombok @Data generating accessors, equals, hashCode and toString.
 */
package com.dortera.cbpl.logging.infinity.domain;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Map;

import javax.persistence.EnumType;
import javax.persistence.Enumerated;

import lombok.Data;

import org.springframework.http.HttpMethod;
import org.springframework.util.MultiValueMap;

/**
 * http重放参数
 */
@ApiModel("接口重放参数")
@Data
public class HttpReplayParam {

    @ApiModelProperty("接口地址")
    private String url;

    /**
     * STRING makes JPA map the method by its name, such as "POST", rather than its ordinal.
     */
    @Enumerated(EnumType.STRING)
    @ApiModelProperty("请求方式")
    private HttpMethod requestMethod;

    @ApiModelProperty("认证方式")
    private String authMethod;

    @ApiModelProperty("请求头的媒体类型")
    private String mediaType;

    /**
     * MultiValueMap lets one header name carry several values, unlike pathParam, which holds one
     * value per name.
     */
    @ApiModelProperty("header参数")
    private MultiValueMap<String, String> headerParam;

    @ApiModelProperty("查询参数")
    private MultiValueMap<String, String> queryParam;

    @ApiModelProperty("路径参数")
    private Map<String, String> pathParam;

    /**
     * Typed as Object so a body of any shape can be carried.
     */
    @ApiModelProperty("body参数")
    private Object bodyParam;

}
