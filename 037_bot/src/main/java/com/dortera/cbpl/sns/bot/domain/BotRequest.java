/*
 * Carries one bot notification: code, title, mode, type and scene strings, an untyped extension
 * object and a list of BotMessage groups. BotMessageDefaultBuilder reads mode, type, scene and
 * messages to build the notification text, while code and title are only carried here.
 * resolveExtObj converts the extension object to a class chosen by the caller each time it is
 * called. Equality, hash and text form cover all seven fields.
 */
package com.dortera.cbpl.sns.bot.domain;

import cn.hutool.core.util.ObjectUtil;

import com.dortera.cbpl.tool.core.bean.BeanUtils;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 机器人通知参数
 */
@ApiModel(value = "机器人通知参数")
public class BotRequest {

    /**
     * 消息编码
     */
    @ApiModelProperty("消息编码")
    private String snsCode;

    /**
     * 消息标题
     */
    @ApiModelProperty("消息标题")
    private String snsTitle;


    /**
     * 消息模式
     */
    @ApiModelProperty("消息模式")
    private String snsMode;

    /**
     * 消息类型
     */
    @ApiModelProperty("消息类型")
    private String snsType;

    /**
     * 消息场景
     */
    @ApiModelProperty("消息场景")
    private String snsScene;

    /**
     * 自定义扩展对象
     */
    @ApiModelProperty("自定义扩展对象")
    private Object extObj;

    /**
     * Each entry groups texts under one business key; a null or empty list is rendered by
     * SnsBotUtil.concat as a fixed placeholder text instead of message lines.
     */
    @ApiModelProperty("消息内容")
    private List<BotMessage> messages;



    /**
     * Returns a fresh conversion of extObj into clazz through BeanUtils.toBean on every call, so
     * callers read the untyped extension as a typed bean; results are not cached on the request.
     */
    public <T> T resolveExtObj(Class<T> clazz) {
        // A null extension returns null straight away, so the converter is never called with null.
        if(ObjectUtil.isNull(extObj)){
            return null;
        }
        return BeanUtils.toBean(extObj, clazz);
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

    public Object getExtObj() {
        return extObj;
    }

    public List<BotMessage> getMessages() {
        return messages;
    }

    public void setSnsCode(final String snsCode) {
        this.snsCode = snsCode;
    }

    public void setSnsTitle(final String snsTitle) {
        this.snsTitle = snsTitle;
    }

    public void setSnsMode(final String snsMode) {
        this.snsMode = snsMode;
    }

    public void setSnsType(final String snsType) {
        this.snsType = snsType;
    }

    public void setSnsScene(final String snsScene) {
        this.snsScene = snsScene;
    }

    /**
     * Any object is accepted; its own equals and hashCode take part in the request's equality and
     * hash.
     */
    public void setExtObj(final Object extObj) {
        this.extObj = extObj;
    }

    public void setMessages(final List<BotMessage> messages) {
        this.messages = messages;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof BotRequest)) return false;
        final BotRequest other = (BotRequest) o;
        // The other object's canEqual is asked so a subclass can refuse equality with a plain
        // BotRequest, keeping equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$snsCode = this.getSnsCode();
        final Object other$snsCode = other.getSnsCode();
        if (this$snsCode == null ? other$snsCode != null : !this$snsCode.equals(other$snsCode)) return false;
        final Object this$snsTitle = this.getSnsTitle();
        final Object other$snsTitle = other.getSnsTitle();
        if (this$snsTitle == null ? other$snsTitle != null : !this$snsTitle.equals(other$snsTitle)) return false;
        final Object this$snsMode = this.getSnsMode();
        final Object other$snsMode = other.getSnsMode();
        if (this$snsMode == null ? other$snsMode != null : !this$snsMode.equals(other$snsMode)) return false;
        final Object this$snsType = this.getSnsType();
        final Object other$snsType = other.getSnsType();
        if (this$snsType == null ? other$snsType != null : !this$snsType.equals(other$snsType)) return false;
        final Object this$snsScene = this.getSnsScene();
        final Object other$snsScene = other.getSnsScene();
        if (this$snsScene == null ? other$snsScene != null : !this$snsScene.equals(other$snsScene)) return false;
        final Object this$extObj = this.getExtObj();
        final Object other$extObj = other.getExtObj();
        // The extension object is compared with its own equals, which is identity for a type that
        // does not override it.
        if (this$extObj == null ? other$extObj != null : !this$extObj.equals(other$extObj)) return false;
        final Object this$messages = this.getMessages();
        final Object other$messages = other.getMessages();
        // List equality compares entries pairwise in order using BotMessage.equals, so the same
        // groups in a different order make the requests unequal.
        if (this$messages == null ? other$messages != null : !this$messages.equals(other$messages)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof BotRequest;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $snsCode = this.getSnsCode();
        // Same 59/43 folding as BotMessage; because each step multiplies the previous result,
        // changing the field order changes every hash value.
        result = result * PRIME + ($snsCode == null ? 43 : $snsCode.hashCode());
        final Object $snsTitle = this.getSnsTitle();
        result = result * PRIME + ($snsTitle == null ? 43 : $snsTitle.hashCode());
        final Object $snsMode = this.getSnsMode();
        result = result * PRIME + ($snsMode == null ? 43 : $snsMode.hashCode());
        final Object $snsType = this.getSnsType();
        result = result * PRIME + ($snsType == null ? 43 : $snsType.hashCode());
        final Object $snsScene = this.getSnsScene();
        result = result * PRIME + ($snsScene == null ? 43 : $snsScene.hashCode());
        final Object $extObj = this.getExtObj();
        result = result * PRIME + ($extObj == null ? 43 : $extObj.hashCode());
        final Object $messages = this.getMessages();
        result = result * PRIME + ($messages == null ? 43 : $messages.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The output includes extObj through its toString and each nested BotMessage through its
        // own text form.
        return "BotRequest(snsCode=" + this.getSnsCode() + ", snsTitle=" + this.getSnsTitle() + ", snsMode=" + this.getSnsMode() + ", snsType=" + this.getSnsType() + ", snsScene=" + this.getSnsScene() + ", extObj=" + this.getExtObj() + ", messages=" + this.getMessages() + ")";
    }
}
