package com.dortera.cbpl.sns.inbox.vo.param;

import com.elitescloud.boot.common.param.AbstractOrderQueryParam;
import com.dortera.cbpl.sns.inbox.domain.InboxType;
import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 站内消息查询条件
 *
 */
@Data
@ApiModel(value = "站内消息查询条件")
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class InboxPageParamVO extends AbstractOrderQueryParam {

    /**
     * 消息分类
     */
    @ApiModelProperty(value = "消息分类")
    private InboxType type = InboxType.INBOX_TODO;

    /**
     * 收信人ID
     */
    @ApiModelProperty(value = "收信人ID")
    @JsonIgnore
    private String recipientId;

    /**
     * 消息类型
     */
    @ApiModelProperty(value ="消息类型")
    private String msgType;

    /**
     * 从...开始(包含)
     */
    @ApiModelProperty(value = "从...开始(包含)")
    private LocalDateTime sinceTime;

    /**
     * 到...为止(包含)
     */
    @ApiModelProperty(value = "到...为止(包含)")
    private LocalDateTime untilTime;

    /**
     * true:未读|false:已读|null:全部
     */
    @ApiModelProperty(value = "true:未读|false:已读|null:全部")
    private Boolean unread;

    /**
     * 查询结果是否仅给出概要信息？
     */
    @ApiModelProperty(value = "查询结果是否仅给出概要信息？")
    private boolean outline;

    /**
     * 主题模糊查询
     */
    @ApiModelProperty(value = "主题模糊查询")
    private String subject;

    /**
     * 是否是微信发起？
     */
    @ApiModelProperty(value = "是否是微信发起？")
    private Boolean wechat;

}
