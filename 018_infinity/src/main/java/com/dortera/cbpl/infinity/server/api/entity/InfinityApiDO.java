/*
 * Maps one interface definition to the sys_infinity_api table through JPA; id, tenant, audit,
 * remark and delete-flag columns come from BaseEntity. Structured definitions (form parameters,
 * body and response) are kept as JSON text, which the converter turns into typed objects on read
 * and back into text on write. With dynamic insert and update, Hibernate writes only non-null
 * columns on insert and only changed columns on update. Chained setters return the entity itself,
 * so calls can be strung together.
 */
package com.dortera.cbpl.infinity.server.api.entity;

import com.dortera.cbpl.tool.db.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * 对外提供接口主表 sys_infinity_api
 */
@DynamicInsert
@DynamicUpdate
@Entity
@Table(name = "sys_infinity_api")
@org.hibernate.annotations.Table(appliesTo = "sys_infinity_api", comment = "接口定义")
@ApiModel(value = "接口定义")
@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
public class InfinityApiDO extends BaseEntity implements Serializable {

    /**
     * Fixes the serialization version, so compatible changes such as an added field still read
     * previously serialized instances.
     */
    private static final long serialVersionUID = -4513029457310651093L;

    @ApiModelProperty(value = "平台编码")
    @Column(name = "platform_code", length = 64)
    private String platformCode;

    @ApiModelProperty(value = "分组id")
    @Column(name = "folder_id")
    private Long folderId;

    /**
     * An empty value inherits. The lookup by code resolves the effective value, while reading by
     * id returns this raw column.
     */
    @ApiModelProperty(value = "服务url前缀，为空时继承分组、平台")
    @Column(name = "server_url", length = 255)
    private String serverUrl;

    @ApiModelProperty(value = "认证方式")
    @Column(name = "auth_method", length = 32)
    private String authMethod;

    /**
     * Uses a text column because the converter fills it from the whole save parameter, which can
     * include Basic or OAuth2 account objects.
     */
    @ApiModelProperty(value = "认证账号")
    @Column(name = "auth_account", columnDefinition = "text")
    private String authAccount;

    @ApiModelProperty(value = "接口编码")
    @Column(name = "api_code", length = 64)
    private String apiCode;

    @ApiModelProperty(value = "接口名称")
    @Column(name = "api_name", length = 128)
    private String apiName;

    @ApiModelProperty(value = "接口地址")
    @Column(name = "api_url", length = 255)
    private String apiUrl;

    @ApiModelProperty(value = "请求方式")
    @Column(name = "request_method", length = 16)
    private String requestMethod;

    @ApiModelProperty(value = "接口状态")
    @Column(name = "api_status")
    private Integer apiStatus;

    /**
     * Holds the JSON text that the converter reads into a list of FormColumnDefinition, and the
     * same holds for the query and path columns below.
     */
    @ApiModelProperty(value = "header参数(JSON)")
    @Column(name = "header_param", columnDefinition = "text")
    private String headerParam;

    @ApiModelProperty(value = "查询参数(JSON)")
    @Column(name = "query_param", columnDefinition = "text")
    private String queryParam;

    @ApiModelProperty(value = "路径参数(JSON)")
    @Column(name = "path_param", columnDefinition = "text")
    private String pathParam;

    @ApiModelProperty(value = "body媒体类型")
    @Column(name = "media_type", length = 64)
    private String mediaType;

    /**
     * The converter reads this body together with mediaType, so the two should be changed
     * together.
     */
    @ApiModelProperty(value = "body参数(JSON)")
    @Column(name = "body_param", columnDefinition = "text")
    private String bodyParam;

    @ApiModelProperty(value = "返回值定义(JSON)")
    @Column(name = "response", columnDefinition = "text")
    private String response;

    @ApiModelProperty(value = "成功判断表达式")
    @Column(name = "response_success_spel", length = 255)
    private String responseSuccessSpel;

    @ApiModelProperty(value = "成功状态值")
    @Column(name = "response_success_status", length = 64)
    private String responseSuccessStatus;

    @ApiModelProperty(value = "错误信息表达式")
    @Column(name = "response_error_message_spel", length = 255)
    private String responseErrorMessageSpel;

    @ApiModelProperty(value = "文档说明(支持markdown)")
    @Column(name = "description", columnDefinition = "text")
    private String description;
}
