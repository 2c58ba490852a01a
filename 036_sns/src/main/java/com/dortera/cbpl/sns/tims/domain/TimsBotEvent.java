/*
 * Defines a fixed catalogue of bot alert events, each carrying five descriptive strings, and turns
 * a chosen event into a BotRequest whose fields mirror those strings, optionally with a message
 * list attached.
 */
package com.dortera.cbpl.sns.tims.domain;

import com.dortera.cbpl.sns.bot.domain.BotMessage;
import com.dortera.cbpl.sns.bot.domain.BotRequest;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 消息定义
 */
@ApiModel("告警定义")
public enum TimsBotEvent {

    /**
     * Sole constant; its arguments bind in order to code, title, mode, type and scene, so any new
     * constant must keep that order.
     */
    ORD_001("ORD-001", "SCM接收BOH发货单", "内部", "接收非法入参",
            "BOH门店报货");

    @ApiModelProperty("消息编码")
    private final String snsCode;

    @ApiModelProperty("消息标题")
    private final String snsTitle;

    @ApiModelProperty("消息模式")
    private final String snsMode;

    @ApiModelProperty("消息类型")
    private final String snsType;

    @ApiModelProperty("消息场景")
    private final String snsScene;

    TimsBotEvent(String snsCode, String snsTitle, String snsMode, String snsType, String snsScene) {
        this.snsCode = snsCode;
        this.snsTitle = snsTitle;
        this.snsMode = snsMode;
        this.snsType = snsType;
        this.snsScene = snsScene;
    }

    /**
     * Each call builds a new BotRequest and copies all five fields from the event through its
     * getters; messages are not set here.
     */
    public static BotRequest of(TimsBotEvent botEvent) {
        BotRequest request = new BotRequest();
        request.setSnsCode(botEvent.getSnsCode());
        request.setSnsTitle(botEvent.getSnsTitle());
        request.setSnsMode(botEvent.getSnsMode());
        request.setSnsType(botEvent.getSnsType());
        request.setSnsScene(botEvent.getSnsScene());
        return request;
    }

    /**
     * Reuses the single-argument overload so the five copied fields stay identical, then passes
     * the list to setMessages unchanged.
     */
    public static BotRequest of(TimsBotEvent botEvent, List<BotMessage> messages) {
        BotRequest request = of(botEvent);
        request.setMessages(messages);
        return request;
    }


    public String getSnsCode() {
        return snsCode;
    }

    public String getSnsTitle() {
        return snsTitle;
    }

    public String getSnsMode() {
        return snsMode;
    }

    public String getSnsType() {
        return snsType;
    }

    public String getSnsScene() {
        return snsScene;
    }
}
