/*
 * A response view of one interface definition. It holds the server URL prefix, auth method and
 * auth account at three levels side by side: interface, folder and platform. Next to these sit the
 * request, response and audit fields. Lombok @Data generates its accessors, equals, hashCode and
 * toString, and the class has no logic of its own.
 */
package com.dortera.cbpl.infinity.server.api.vo.resp;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import java.time.LocalDateTime;
import lombok.Data;

/**
 * 接口定义及其分组、平台的服务地址与认证信息
 */
@Data
@ApiModel(value = "接口定义")
public class InfinityApiMergeVO {

    @ApiModelProperty(value = "唯一标识")
    private Long id;

    @ApiModelProperty(value = "平台编码")
    private String platformCode;

    @ApiModelProperty(value = "分组id")
    private Long folderId;

    /**
     * Interface-level values. The folder-level and platform-level counterparts below use the same
     * three kinds of field, and this class keeps all nine without choosing between them.
     */
    @ApiModelProperty(value = "接口的服务url前缀")
    private String apiServerUrl;

    @ApiModelProperty(value = "接口的认证方式")
    private String apiAuthMethod;

    /**
     * Kept as a plain string, unlike the typed Basic and OAuth2 account objects that other views
     * carry.
     */
    @ApiModelProperty(value = "接口的认证账号")
    private String apiAuthAccount;

    @ApiModelProperty(value = "分组的服务url前缀")
    private String folderServerUrl;

    @ApiModelProperty(value = "分组的认证方式")
    private String folderAuthMethod;

    @ApiModelProperty(value = "分组的认证账号")
    private String folderAuthAccount;

    @ApiModelProperty(value = "平台的服务url前缀")
    private String platformServerUrl;

    @ApiModelProperty(value = "平台的认证方式")
    private String platformAuthMethod;

    @ApiModelProperty(value = "平台的认证账号")
    private String platformAuthAccount;

    @ApiModelProperty(value = "接口编码")
    private String apiCode;

    @ApiModelProperty(value = "接口名称")
    private String apiName;

    @ApiModelProperty(value = "接口地址")
    private String apiUrl;

    @ApiModelProperty(value = "请求方式")
    private String requestMethod;

    @ApiModelProperty(value = "接口状态")
    private Integer apiStatus;

    @ApiModelProperty(value = "header参数")
    private String headerParam;

    @ApiModelProperty(value = "查询参数")
    private String queryParam;

    @ApiModelProperty(value = "路径参数")
    private String pathParam;

    @ApiModelProperty(value = "body媒体类型")
    private String mediaType;

    @ApiModelProperty(value = "body参数")
    private String bodyParam;

    @ApiModelProperty(value = "返回值定义")
    private String response;

    /**
     * Held as text only. Nothing in this class parses or evaluates the expression.
     */
    @ApiModelProperty(value = "成功判断表达式")
    private String responseSuccessSpel;

    /**
     * A string, so it is compared as text by whatever reads it and not as a number.
     */
    @ApiModelProperty(value = "成功状态值")
    private String responseSuccessStatus;

    @ApiModelProperty(value = "错误信息表达式")
    private String responseErrorMessageSpel;

    @ApiModelProperty(value = "文档说明(支持markdown)")
    private String description;

    @ApiModelProperty(value = "备注")
    private String remark;

    @ApiModelProperty(value = "记录创建者id")
    private Long createUserId;

    @ApiModelProperty(value = "记录创建者")
    private String creator;

    @ApiModelProperty(value = "记录创建时间")
    private LocalDateTime createTime;

    @ApiModelProperty(value = "记录最后更新者id")
    private Long modifyUserId;

    @ApiModelProperty(value = "记录最后更新者")
    private String updater;

    @ApiModelProperty(value = "记录最后更新时间")
    private LocalDateTime modifyTime;

    /**
     * In the services shown, queries keep rows whose flag is 0, and the security service
     * soft-deletes rows by setting the flag to 1.
     */
    @ApiModelProperty(value = "删除标记")
    private Integer deleteFlag;
}
