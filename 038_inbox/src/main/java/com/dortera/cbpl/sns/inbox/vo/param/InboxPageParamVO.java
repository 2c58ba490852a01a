/*
 * Carries the filters for a paged inbox query on top of the paging fields inherited from
 * PageQueryParam; Lombok generates accessors, and equals, hashCode and toString that include the
 * inherited fields. The type filter starts as INBOX_TODO when a caller leaves it unset.
 * recipientId is skipped by Jackson, so it can't arrive in a request body and must be filled in by
 * server code before the query runs.
 */
package com.dortera.cbpl.sns.inbox.vo.param;

import com.dortera.cbpl.sns.inbox.domain.InboxType;
import com.dortera.cbpl.tool.db.PageQueryParam;
import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.time.LocalDateTime;

/**
 * 查询条件
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@ApiModel("站内消息查询条件")
public class InboxPageParamVO extends PageQueryParam {

    /**
     * Pins the Java serialization id so that adding or removing fields does not change it on its
     * own; altering the number stops instances serialized under the old value from being read
     * back.
     */
    private static final long serialVersionUID = 341908981780840655L;

    /**
     * 类型：默认为待办
     */
    @ApiModelProperty("消息分类")
    private InboxType type = InboxType.INBOX_TODO;

    /**
     * 注意: 收信人ID是由程序传入, 不可在swagger入参界面传入
     */
    @ApiModelProperty("收信人ID")
    @JsonIgnore
    private String recipientId;

    /**
     * 消息类型
     */
    @ApiModelProperty("消息类型")
    private String msgType;

    /**
     * 开始时间(包含)
     */
    @ApiModelProperty("从...开始(包含)")
    private LocalDateTime sinceTime;

    /**
     * 截止时间(包含)
     */
    @ApiModelProperty("到...为止(包含)")
    private LocalDateTime untilTime;

    /**
     * 是否未读：true 未读/false 已读/null 全部
     */
    @ApiModelProperty("true:未读|false:已读|null:全部")
    private Boolean unread;

    /**
     * 概要
     */
    @ApiModelProperty("查询结果是否仅给出概要信息？")
    private boolean outline;

    /**
     * 主题模糊查询
     */
    @ApiModelProperty("主题模糊查询")
    private String subject;

    /**
     * 是否是微信发起
     */
    @ApiModelProperty("是否是微信发起？")
    private Boolean wechat;

}
