/*
 * One audit record. AuditLogParse.resolve sets bizType, bizId and content; it does not set
 * success, returnStr or exception, which stay null until something else fills them.
 */
package com.dortera.cbpl.logging.audit.domain;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

@ApiModel("业务审计日志")
@Data
public class AuditLogVO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "业务类型")
    private String bizType;

    @ApiModelProperty(value = "业务主键")
    private String bizId;

    @ApiModelProperty(value = "日志内容")
    private String content;

    @ApiModelProperty(value = "是否成功")
    private Boolean success;

    @ApiModelProperty(value = "返回值(JSON)")
    private String returnStr;

    @ApiModelProperty(value = "异常信息")
    private String exception;
}
