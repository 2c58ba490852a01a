/*
 * Presents one interface definition to callers, with the parameter columns already parsed into
 * FormColumnDefinition lists and a JsonColumnDefinition tree. The converter fills it either from a
 * stored entity, keeping that entity's own server, auth method and account, or from a merged row,
 * where those three come from the inheritance helpers. It has no tenant field, while the audit
 * fields and delete flag are copied through on both paths.
 */
package com.dortera.cbpl.infinity.server.api.vo.resp;

import com.dortera.cbpl.infinity.server.api.domain.FormColumnDefinition;
import com.dortera.cbpl.infinity.server.api.domain.JsonColumnDefinition;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import java.time.LocalDateTime;
import java.util.List;
import lombok.Data;

/**
 * 接口定义 明细（serverUrl、认证方式、认证账号为继承后的值）
 */
@Data
@ApiModel(value = "接口定义")
public class InfinityApiDetailVO {

    @ApiModelProperty(value = "唯一标识")
    private Long id;

    @ApiModelProperty(value = "平台编码")
    private String platformCode;

    @ApiModelProperty(value = "分组id")
    private Long folderId;

    @ApiModelProperty(value = "服务url前缀")
    private String serverUrl;

    @ApiModelProperty(value = "认证方式")
    private String authMethod;

    /**
     * Holds the text the entity stores in its authAccount column, which the converter built from
     * the plain, Basic and OAuth2 values on save.
     */
    @ApiModelProperty(value = "认证账号")
    private String authAccount;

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
    private List<FormColumnDefinition> headerParam;

    @ApiModelProperty(value = "查询参数")
    private List<FormColumnDefinition> queryParam;

    @ApiModelProperty(value = "路径参数")
    private List<FormColumnDefinition> pathParam;

    @ApiModelProperty(value = "body媒体类型")
    private String mediaType;

    /**
     * An Object whose form the converter picked using mediaType, so check the media type before
     * casting.
     */
    @ApiModelProperty(value = "body参数")
    private Object bodyParam;

    @ApiModelProperty(value = "返回值定义")
    private JsonColumnDefinition response;

    @ApiModelProperty(value = "成功判断表达式")
    private String responseSuccessSpel;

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
     * Copied from the entity as it is; this view does no filtering of deleted rows itself.
     */
    @ApiModelProperty(value = "删除标记")
    private Integer deleteFlag;
}
