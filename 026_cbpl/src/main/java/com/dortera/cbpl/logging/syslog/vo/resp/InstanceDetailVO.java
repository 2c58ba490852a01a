package com.dortera.cbpl.logging.syslog.vo.resp;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

@ApiModel("系统日志 - 明细")
@Data
public class InstanceDetailVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    @ApiModelProperty(value = "日志类型")
    private String trackType;

    @ApiModelProperty(value = "业务主键")
    private String bizKey;

    @ApiModelProperty(value = "日志链路ID")
    private String traceId;

    @ApiModelProperty(value = "业务记录的日志")
    private String eventMessage;

    @ApiModelProperty(value = "业务记录的参数(JSON)")
    private String eventParam;

    @ApiModelProperty(value = "错误信息")
    private String errorMessage;

    @ApiModelProperty(value = "客户端IP")
    private String addressIp;

    private Long createUserId;

    private String creator;

    private LocalDateTime createTime;

    private Long modifyUserId;

    private String updater;

    private LocalDateTime modifyTime;
}
