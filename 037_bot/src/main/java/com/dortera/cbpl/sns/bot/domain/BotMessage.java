/*
 * Holds one business key and the list of message texts reported under it, as a plain bean whose
 * equality, hash and text form cover both fields. SnsBotUtil.concat renders each instance as a
 * highlighted key followed by its joined texts.
 */
package com.dortera.cbpl.sns.bot.domain;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 消息内容
 *
 */

@ApiModel(value = "消息内容")
public class BotMessage {

    /**
     * 业务主键
     */
    @ApiModelProperty("业务主键")
    private String bizKey;


    /**
     * 消息内容
     */
    @ApiModelProperty("消息内容")
    private List<String> messages;

    public String getBizKey() {
        return bizKey;
    }

    public List<String> getMessages() {
        return messages;
    }

    public void setBizKey(final String bizKey) {
        this.bizKey = bizKey;
    }

    /**
     * The given list reference is stored, not copied, so later changes to the caller's list also
     * change equals and hashCode results.
     */
    public void setMessages(final List<String> messages) {
        this.messages = messages;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof BotMessage)) return false;
        final BotMessage other = (BotMessage) o;
        // Asking the other object's canEqual lets a subclass that overrides it refuse equality
        // with a plain BotMessage, so equals stays symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$bizKey = this.getBizKey();
        final Object other$bizKey = other.getBizKey();
        // Two null keys count as equal, but a null key never equals a non-null one.
        if (this$bizKey == null ? other$bizKey != null : !this$bizKey.equals(other$bizKey)) return false;
        final Object this$messages = this.getMessages();
        final Object other$messages = other.getMessages();
        if (this$messages == null ? other$messages != null : !this$messages.equals(other$messages)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof BotMessage;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $bizKey = this.getBizKey();
        // Each field is folded in as result*59 plus its hash, using 43 for a null field; with both
        // fields null: 1*59+43 = 102, then 102*59+43 = 6061.
        result = result * PRIME + ($bizKey == null ? 43 : $bizKey.hashCode());
        final Object $messages = this.getMessages();
        result = result * PRIME + ($messages == null ? 43 : $messages.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The list prints through its own toString, so the output depends on the list type.
        return "BotMessage(bizKey=" + this.getBizKey() + ", messages=" + this.getMessages() + ")";
    }
}
