/*
 * Bundles the data for one mail send: a message code, a set of recipients, a free-form payload, a
 * list of file codes, a subject, content, a type, and store and franchisee codes. It is a plain
 * mutable bean whose setters store the given references as they are, so the collections and the
 * payload stay shared with the caller. equals, hashCode and toString all cover the nine fields in
 * the same order, which keeps equal instances hashing alike.
 */
package com.dortera.cbpl.franchisee.domain;

import java.util.List;
import java.util.Set;

public class EmailRpcDTO {
    private String msgCode;
    /**
     * Held as a Set, so two instances with the same recipients added in a different order still
     * compare equal. A recipient added twice counts once.
     */
    private Set<String> tos;
    /**
     * Typed as Object, so equality and hashing of the whole DTO depend on the runtime class stored
     * here. If that class has no equals of its own, two DTOs are equal only when they hold the
     * very same payload instance.
     */
    private Object msgData;
    /**
     * Unlike tos, this is a List, so equality also depends on element order and on duplicates.
     */
    private List<String> fileCodes;
    private String emailSubject;
    private String emailContent;
    private String emailType;
    private String storeCode;
    private String farnchiseeCode;

    public String getMsgCode() {
        return msgCode;
    }

    public Set<String> getTos() {
        return tos;
    }

    public Object getMsgData() {
        return msgData;
    }

    public List<String> getFileCodes() {
        return fileCodes;
    }

    public String getEmailSubject() {
        return emailSubject;
    }

    public String getEmailContent() {
        return emailContent;
    }

    public String getEmailType() {
        return emailType;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public String getFarnchiseeCode() {
        return farnchiseeCode;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    /**
     * Keeps the caller's set itself, not a copy. Later changes to that set show through getTos and
     * alter the result of hashCode.
     */
    public void setTos(Set<String> tos) {
        this.tos = tos;
    }

    public void setMsgData(Object msgData) {
        this.msgData = msgData;
    }

    public void setFileCodes(List<String> fileCodes) {
        this.fileCodes = fileCodes;
    }

    public void setEmailSubject(String emailSubject) {
        this.emailSubject = emailSubject;
    }

    public void setEmailContent(String emailContent) {
        this.emailContent = emailContent;
    }

    public void setEmailType(String emailType) {
        this.emailType = emailType;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public void setFarnchiseeCode(String farnchiseeCode) {
        this.farnchiseeCode = farnchiseeCode;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof EmailRpcDTO)) return false;
        EmailRpcDTO other = (EmailRpcDTO) o;
        // Defers to the other object's canEqual, so a subclass overriding it can decline equality
        // with a base instance and the relation stays symmetric.
        if (!other.canEqual((Object) this)) return false;
        Object this$msgCode = this.getMsgCode();
        Object other$msgCode = other.getMsgCode();
        if (this$msgCode == null ? other$msgCode != null : !this$msgCode.equals(other$msgCode)) return false;
        Object this$tos = this.getTos();
        Object other$tos = other.getTos();
        if (this$tos == null ? other$tos != null : !this$tos.equals(other$tos)) return false;
        Object this$msgData = this.getMsgData();
        Object other$msgData = other.getMsgData();
        if (this$msgData == null ? other$msgData != null : !this$msgData.equals(other$msgData)) return false;
        Object this$fileCodes = this.getFileCodes();
        Object other$fileCodes = other.getFileCodes();
        if (this$fileCodes == null ? other$fileCodes != null : !this$fileCodes.equals(other$fileCodes)) return false;
        Object this$emailSubject = this.getEmailSubject();
        Object other$emailSubject = other.getEmailSubject();
        if (this$emailSubject == null ? other$emailSubject != null : !this$emailSubject.equals(other$emailSubject))
            return false;
        Object this$emailContent = this.getEmailContent();
        Object other$emailContent = other.getEmailContent();
        if (this$emailContent == null ? other$emailContent != null : !this$emailContent.equals(other$emailContent))
            return false;
        Object this$emailType = this.getEmailType();
        Object other$emailType = other.getEmailType();
        if (this$emailType == null ? other$emailType != null : !this$emailType.equals(other$emailType)) return false;
        Object this$storeCode = this.getStoreCode();
        Object other$storeCode = other.getStoreCode();
        if (this$storeCode == null ? other$storeCode != null : !this$storeCode.equals(other$storeCode)) return false;
        Object this$farnchiseeCode = this.getFarnchiseeCode();
        Object other$farnchiseeCode = other.getFarnchiseeCode();
        if (this$farnchiseeCode == null ? other$farnchiseeCode != null : !this$farnchiseeCode.equals(other$farnchiseeCode))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof EmailRpcDTO;
    }

    /**
     * For each field the running result is multiplied by 59, then the field's hash is added, or 43
     * for null. With nine fields the int product passes Integer.MAX_VALUE and wraps silently, so
     * the result can be negative.
     */
    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $msgCode = this.getMsgCode();
        result = result * PRIME + ($msgCode == null ? 43 : $msgCode.hashCode());
        Object $tos = this.getTos();
        // The set, the list and the payload hash through their own hashCode. If any of them is
        // changed after the DTO is placed in a hashed collection, the DTO's hash changes and
        // lookups stop finding it.
        result = result * PRIME + ($tos == null ? 43 : $tos.hashCode());
        Object $msgData = this.getMsgData();
        result = result * PRIME + ($msgData == null ? 43 : $msgData.hashCode());
        Object $fileCodes = this.getFileCodes();
        result = result * PRIME + ($fileCodes == null ? 43 : $fileCodes.hashCode());
        Object $emailSubject = this.getEmailSubject();
        result = result * PRIME + ($emailSubject == null ? 43 : $emailSubject.hashCode());
        Object $emailContent = this.getEmailContent();
        result = result * PRIME + ($emailContent == null ? 43 : $emailContent.hashCode());
        Object $emailType = this.getEmailType();
        result = result * PRIME + ($emailType == null ? 43 : $emailType.hashCode());
        Object $storeCode = this.getStoreCode();
        result = result * PRIME + ($storeCode == null ? 43 : $storeCode.hashCode());
        Object $farnchiseeCode = this.getFarnchiseeCode();
        result = result * PRIME + ($farnchiseeCode == null ? 43 : $farnchiseeCode.hashCode());
        return result;
    }

    /**
     * Prints every field through its own toString. The set and list appear in their collection
     * format, a null field shows as null, and the full email content ends up in the string.
     */
    @Override
    public String toString() {
        return "EmailRpcDTO(msgCode=" + this.getMsgCode() + ", tos=" + this.getTos() + ", msgData=" + this.getMsgData() + ", fileCodes=" + this.getFileCodes() + ", emailSubject=" + this.getEmailSubject() + ", emailContent=" + this.getEmailContent() + ", emailType=" + this.getEmailType() + ", storeCode=" + this.getStoreCode() + ", farnchiseeCode=" + this.getFarnchiseeCode() + ")";
    }
}
