/*
 * Holds the values for one message about a document: document number, amount, franchisee code and
 * name, store code and name, a Boolean type flag, a cancel text, a template code and a shortfall
 * amount. It is a mutable, serializable bean that callers fill through the setters and pass on.
 * equals, hashCode and toString each cover all ten fields. equals and hashCode both take msgType
 * first and then the rest in declaration order, so the two stay consistent.
 */
package com.dortera.cbpl.franchisee.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class MessageRpcDTO implements Serializable {
    private String docNo;
    /**
     * BigDecimal.equals compares scale as well as value. Amounts of 1.0 and 1.00 therefore make
     * two otherwise identical messages unequal, and they generally hash differently too.
     */
    private BigDecimal amt;
    private String farnchiseeCode;
    private String storeName;
    private String storeCode;
    private String franchiseeName;
    /**
     * A boxed Boolean, so it has three states: true, false and null. null hashes as 43, while true
     * and false use Boolean.hashCode, which gives 1231 and 1237.
     */
    private Boolean msgType;
    private String cancelMsg;
    /**消息模板*/
    private String tmplCode;
    /** 不足的金额 */
    private BigDecimal insufficientAmt;

    public String getDocNo() {
        return docNo;
    }

    public BigDecimal getAmt() {
        return amt;
    }

    public String getFarnchiseeCode() {
        return farnchiseeCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public String getFranchiseeName() {
        return franchiseeName;
    }

    public Boolean getMsgType() {
        return msgType;
    }

    public String getCancelMsg() {
        return cancelMsg;
    }

    public String getTmplCode() {
        return tmplCode;
    }

    public BigDecimal getInsufficientAmt() {
        return insufficientAmt;
    }

    public void setDocNo(String docNo) {
        this.docNo = docNo;
    }

    public void setAmt(BigDecimal amt) {
        this.amt = amt;
    }

    public void setFarnchiseeCode(String farnchiseeCode) {
        this.farnchiseeCode = farnchiseeCode;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public void setFranchiseeName(String franchiseeName) {
        this.franchiseeName = franchiseeName;
    }

    /**
     * Accepts null, which equals and hashCode treat as a distinct third value rather than as
     * false.
     */
    public void setMsgType(Boolean msgType) {
        this.msgType = msgType;
    }

    public void setCancelMsg(String cancelMsg) {
        this.cancelMsg = cancelMsg;
    }

    public void setTmplCode(String tmplCode) {
        this.tmplCode = tmplCode;
    }

    public void setInsufficientAmt(BigDecimal insufficientAmt) {
        this.insufficientAmt = insufficientAmt;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MessageRpcDTO)) return false;
        MessageRpcDTO other = (MessageRpcDTO) o;
        // Asking the other object's canEqual lets a subclass that overrides it refuse equality
        // with a plain instance, keeping equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        // msgType is compared first here although it is declared seventh. Moving it would not
        // change which objects are equal, only which mismatch ends the check first.
        Object this$msgType = this.getMsgType();
        Object other$msgType = other.getMsgType();
        if (this$msgType == null ? other$msgType != null : !this$msgType.equals(other$msgType)) return false;
        Object this$docNo = this.getDocNo();
        Object other$docNo = other.getDocNo();
        if (this$docNo == null ? other$docNo != null : !this$docNo.equals(other$docNo)) return false;
        Object this$amt = this.getAmt();
        Object other$amt = other.getAmt();
        if (this$amt == null ? other$amt != null : !this$amt.equals(other$amt)) return false;
        Object this$farnchiseeCode = this.getFarnchiseeCode();
        Object other$farnchiseeCode = other.getFarnchiseeCode();
        if (this$farnchiseeCode == null ? other$farnchiseeCode != null : !this$farnchiseeCode.equals(other$farnchiseeCode))
            return false;
        Object this$storeName = this.getStoreName();
        Object other$storeName = other.getStoreName();
        if (this$storeName == null ? other$storeName != null : !this$storeName.equals(other$storeName)) return false;
        Object this$storeCode = this.getStoreCode();
        Object other$storeCode = other.getStoreCode();
        if (this$storeCode == null ? other$storeCode != null : !this$storeCode.equals(other$storeCode)) return false;
        Object this$franchiseeName = this.getFranchiseeName();
        Object other$franchiseeName = other.getFranchiseeName();
        if (this$franchiseeName == null ? other$franchiseeName != null : !this$franchiseeName.equals(other$franchiseeName))
            return false;
        Object this$cancelMsg = this.getCancelMsg();
        Object other$cancelMsg = other.getCancelMsg();
        if (this$cancelMsg == null ? other$cancelMsg != null : !this$cancelMsg.equals(other$cancelMsg)) return false;
        Object this$tmplCode = this.getTmplCode();
        Object other$tmplCode = other.getTmplCode();
        if (this$tmplCode == null ? other$tmplCode != null : !this$tmplCode.equals(other$tmplCode)) return false;
        Object this$insufficientAmt = this.getInsufficientAmt();
        Object other$insufficientAmt = other.getInsufficientAmt();
        if (this$insufficientAmt == null ? other$insufficientAmt != null : !this$insufficientAmt.equals(other$insufficientAmt))
            return false;
        return true;
    }

    /**
     * Returns true for any MessageRpcDTO, subclasses included, and false for null because
     * instanceof rejects null.
     */
    protected boolean canEqual(Object other) {
        return other instanceof MessageRpcDTO;
    }

    /**
     * Uses the same field order as equals. Starting from 1, each field multiplies the result by 59
     * and adds its hash, or 43 for null. With msgType true and the rest null, the first step gives
     * 1*59+1231 = 1290 and the next 1290*59+43 = 76153. Ten fields push the int past its range,
     * and it then wraps silently.
     */
    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $msgType = this.getMsgType();
        result = result * PRIME + ($msgType == null ? 43 : $msgType.hashCode());
        Object $docNo = this.getDocNo();
        result = result * PRIME + ($docNo == null ? 43 : $docNo.hashCode());
        Object $amt = this.getAmt();
        result = result * PRIME + ($amt == null ? 43 : $amt.hashCode());
        Object $farnchiseeCode = this.getFarnchiseeCode();
        result = result * PRIME + ($farnchiseeCode == null ? 43 : $farnchiseeCode.hashCode());
        Object $storeName = this.getStoreName();
        result = result * PRIME + ($storeName == null ? 43 : $storeName.hashCode());
        Object $storeCode = this.getStoreCode();
        result = result * PRIME + ($storeCode == null ? 43 : $storeCode.hashCode());
        Object $franchiseeName = this.getFranchiseeName();
        result = result * PRIME + ($franchiseeName == null ? 43 : $franchiseeName.hashCode());
        Object $cancelMsg = this.getCancelMsg();
        result = result * PRIME + ($cancelMsg == null ? 43 : $cancelMsg.hashCode());
        Object $tmplCode = this.getTmplCode();
        result = result * PRIME + ($tmplCode == null ? 43 : $tmplCode.hashCode());
        Object $insufficientAmt = this.getInsufficientAmt();
        result = result * PRIME + ($insufficientAmt == null ? 43 : $insufficientAmt.hashCode());
        return result;
    }

    /**
     * Lists the fields in declaration order, with msgType seventh, unlike equals and hashCode.
     * Both amounts print through BigDecimal.toString, which can use exponent notation, for example
     * 1E+3.
     */
    @Override
    public String toString() {
        return "MessageRpcDTO(docNo=" + this.getDocNo() + ", amt=" + this.getAmt() + ", farnchiseeCode=" + this.getFarnchiseeCode() + ", storeName=" + this.getStoreName() + ", storeCode=" + this.getStoreCode() + ", franchiseeName=" + this.getFranchiseeName() + ", msgType=" + this.getMsgType() + ", cancelMsg=" + this.getCancelMsg() + ", tmplCode=" + this.getTmplCode() + ", insufficientAmt=" + this.getInsufficientAmt() + ")";
    }
}
