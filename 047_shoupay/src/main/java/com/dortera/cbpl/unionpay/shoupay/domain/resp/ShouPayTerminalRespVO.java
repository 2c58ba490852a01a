/*
 * Holds the terminal-activation response as six string fields whose JSON names are the snake_case
 * keys on the @JsonProperty annotations, so Jackson fills them through the annotated setters and
 * writes them back under the same keys. valid() is the only logic: it accepts the object once both
 * terminalSn and terminalKey hold non-blank text. equals, hashCode and toString all walk the six
 * fields in declaration order.
 */
package com.dortera.cbpl.unionpay.shoupay.domain.resp;

import cn.hutool.core.util.StrUtil;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * The Swagger annotations only describe the model for generated API docs. No constructor is
 * declared, so the implicit no-arg one is what a reflection-based mapper uses before it calls the
 * setters.
 */
@ApiModel("设备激活")
public class ShouPayTerminalRespVO {

    @JsonProperty("terminal_sn")
    @ApiModelProperty("终端号")
    private String terminalSn;
    @JsonProperty("terminal_key")
    @ApiModelProperty("终端密钥")
    private String terminalKey;
    @JsonProperty("merchant_sn")
    @ApiModelProperty("商户编码")
    private String merchantSn;
    @JsonProperty("merchant_name")
    @ApiModelProperty("商户名称")
    private String merchantName;
    @JsonProperty("store_sn")
    @ApiModelProperty("门店编码")
    private String storeSn;
    @JsonProperty("store_name")
    @ApiModelProperty("门店名称")
    private String storeName;

    /**
     * StrUtil.isNotBlank rejects null, empty and whitespace-only text, so a terminal_key of " "
     * makes this false. The merchant and store fields are not checked and may still be null when
     * this returns true.
     */
    public boolean valid() {
        return StrUtil.isNotBlank(terminalSn) && StrUtil.isNotBlank(terminalKey);
    }

    public String getTerminalSn() {
        return this.terminalSn;
    }

    public String getTerminalKey() {
        return this.terminalKey;
    }

    public String getMerchantSn() {
        return this.merchantSn;
    }

    public String getMerchantName() {
        return this.merchantName;
    }

    public String getStoreSn() {
        return this.storeSn;
    }

    public String getStoreName() {
        return this.storeName;
    }

    @JsonProperty("terminal_sn")
    public void setTerminalSn(final String terminalSn) {
        this.terminalSn = terminalSn;
    }

    @JsonProperty("terminal_key")
    public void setTerminalKey(final String terminalKey) {
        this.terminalKey = terminalKey;
    }

    @JsonProperty("merchant_sn")
    public void setMerchantSn(final String merchantSn) {
        this.merchantSn = merchantSn;
    }

    @JsonProperty("merchant_name")
    public void setMerchantName(final String merchantName) {
        this.merchantName = merchantName;
    }

    @JsonProperty("store_sn")
    public void setStoreSn(final String storeSn) {
        this.storeSn = storeSn;
    }

    @JsonProperty("store_name")
    public void setStoreName(final String storeName) {
        this.storeName = storeName;
    }

    @Override
    public boolean equals(final Object o) {
        // Returns at once for the same instance. Null and objects of any other type fail the
        // instanceof test before the cast.
        if (o == this) return true;
        if (!(o instanceof ShouPayTerminalRespVO)) return false;
        final ShouPayTerminalRespVO other = (ShouPayTerminalRespVO) o;
        // Asking the other object's canEqual lets a subclass that overrides it refuse equality, so
        // a.equals(b) and b.equals(a) agree.
        if (!other.canEqual((Object) this)) return false;
        final Object this$terminalSn = this.getTerminalSn();
        final Object other$terminalSn = other.getTerminalSn();
        // The null-safe rule is that two nulls match, and null against a value does not; otherwise
        // String.equals decides. The method returns false at the first differing field.
        if (this$terminalSn == null ? other$terminalSn != null : !((Object) this$terminalSn).equals(other$terminalSn))
            return false;
        final Object this$terminalKey = this.getTerminalKey();
        final Object other$terminalKey = other.getTerminalKey();
        if (this$terminalKey == null ? other$terminalKey != null : !((Object) this$terminalKey).equals(other$terminalKey))
            return false;
        final Object this$merchantSn = this.getMerchantSn();
        final Object other$merchantSn = other.getMerchantSn();
        if (this$merchantSn == null ? other$merchantSn != null : !((Object) this$merchantSn).equals(other$merchantSn))
            return false;
        final Object this$merchantName = this.getMerchantName();
        final Object other$merchantName = other.getMerchantName();
        if (this$merchantName == null ? other$merchantName != null : !((Object) this$merchantName).equals(other$merchantName))
            return false;
        final Object this$storeSn = this.getStoreSn();
        final Object other$storeSn = other.getStoreSn();
        if (this$storeSn == null ? other$storeSn != null : !((Object) this$storeSn).equals(other$storeSn))
            return false;
        final Object this$storeName = this.getStoreName();
        final Object other$storeName = other.getStoreName();
        if (this$storeName == null ? other$storeName != null : !((Object) this$storeName).equals(other$storeName))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof ShouPayTerminalRespVO;
    }

    @Override
    public int hashCode() {
        // Folds each field into result by multiplying by 59 and adding the field's hash, or 43 for
        // null. With every field null, result goes 1 → 102 → 6061 → 357642, and later steps wrap
        // around under int overflow. The same six fields feed equals, so equal objects get equal
        // hashes.
        final int PRIME = 59;
        int result = 1;
        final Object $terminalSn = this.getTerminalSn();
        result = result * 59 + (($terminalSn == null) ? 43 : ((Object) $terminalSn).hashCode());
        final Object $terminalKey = this.getTerminalKey();
        result = result * 59 + (($terminalKey == null) ? 43 : ((Object) $terminalKey).hashCode());
        final Object $merchantSn = this.getMerchantSn();
        result = result * 59 + (($merchantSn == null) ? 43 : ((Object) $merchantSn).hashCode());
        final Object $merchantName = this.getMerchantName();
        result = result * 59 + (($merchantName == null) ? 43 : ((Object) $merchantName).hashCode());
        final Object $storeSn = this.getStoreSn();
        result = result * 59 + (($storeSn == null) ? 43 : ((Object) $storeSn).hashCode());
        final Object $storeName = this.getStoreName();
        result = result * 59 + (($storeName == null) ? 43 : ((Object) $storeName).hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Reads every field through its getter, and null fields appear as the text null.
        return "ShouPayTerminalRespVO(terminalSn=" + this.getTerminalSn() + ", terminalKey=" + this.getTerminalKey() + ", merchantSn=" + this.getMerchantSn() + ", merchantName=" + this.getMerchantName() + ", storeSn=" + this.getStoreSn() + ", storeName=" + this.getStoreName() + ")";
    }
}
