/*
 * Carries the details of one trade order as mutable strings plus two untyped Object payloads,
 * filled through setters and read back through getters. Unlike ShouPayTerminalRespVO in the same
 * package, no field or setter carries @JsonProperty and there is no validity check, so the names a
 * JSON mapper derives from the accessors decide the wire keys. equals and hashCode walk all 21
 * fields in one fixed order, and toString prints them in that order. A new field must therefore be
 * added to all three to keep them consistent.
 */
package com.dortera.cbpl.unionpay.shoupay.domain.resp;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * The Swagger annotations on the class and its fields only feed generated API documentation; they
 * neither rename nor validate anything at runtime.
 */
@ApiModel("交易订单详情")
public class ShouPayTradeDetailRespVO {
    @ApiModelProperty("收钱吧终端号")
    private String terminalSn;
    /**
     * sn, clientSn and tradeNo are separate identifiers held as plain strings. None is treated as
     * a key, and equals requires all of them, along with every other field, to match.
     */
    @ApiModelProperty("收钱吧唯一订单号")
    private String sn;
    @ApiModelProperty("商户订单号")
    private String clientSn;
    @ApiModelProperty("支付服务商订单号")
    private String tradeNo;
    /**
     * status and orderStatus are independent strings with no rule tying them together here, and
     * equals compares each on its own.
     */
    @ApiModelProperty("流水状态")
    private String status;
    @ApiModelProperty("订单状态")
    private String orderStatus;
    /**
     * payway, paywayName and subPayway are unrelated as far as this class goes; nothing checks
     * that the name corresponds to the code.
     */
    @ApiModelProperty("支付方式")
    private String payway;
    @ApiModelProperty("支付方式名称")
    private String paywayName;
    @ApiModelProperty("二级支付方式")
    private String subPayway;
    @ApiModelProperty("付款人ID")
    private String payerUid;
    @ApiModelProperty("付款人账号")
    private String payerLogin;
    /**
     * The three amounts are kept as text rather than numbers, so nothing here parses or
     * range-checks them and equality is textual. "1.00" and "1" make two otherwise identical
     * objects unequal.
     */
    @ApiModelProperty("交易总额")
    private String totalAmount;
    @ApiModelProperty("实收金额")
    private String netAmount;
    @ApiModelProperty("本次操作金额")
    private String settlementAmount;
    @ApiModelProperty("交易概述")
    private String subject;
    /**
     * Both completion times are also raw strings; no format is enforced or parsed in this class.
     */
    @ApiModelProperty("付款动作在收钱吧的完成时间")
    private String finishTime;
    @ApiModelProperty("付款动作在支付服务商的完成时间")
    private String channelFinishTime;
    @ApiModelProperty("门店操作员")
    private String operator;
    /**
     * reflect is stored, compared and hashed like any other string, and this class does nothing
     * else with it.
     */
    @ApiModelProperty("透传参数")
    private String reflect;
    /**
     * Because it is typed as Object, whatever structure a mapper produces (a map, a list or a
     * scalar) can land here. equals and hashCode then depend on that object's own equals and
     * hashCode.
     */
    @ApiModelProperty("优惠详情")
    private Object providerResponse;
    /**
     * Handled exactly like providerResponse: no collection or element type is checked, and any
     * object, including null, is accepted.
     */
    @ApiModelProperty("活动优惠")
    private Object paymentList;

    /**
     * Leaves every field null, which equals and hashCode treat like any other value. It gives
     * reflection-based mappers a way to create the object before the setters fill it field by
     * field.
     */
    public ShouPayTradeDetailRespVO() {
    }

    /**
     * Each getter returns its field directly. equals, hashCode and toString read through the
     * getters, so overriding one in a subclass changes those results too.
     */
    public String getTerminalSn() {
        return this.terminalSn;
    }

    public String getSn() {
        return this.sn;
    }

    public String getClientSn() {
        return this.clientSn;
    }

    public String getTradeNo() {
        return this.tradeNo;
    }

    public String getStatus() {
        return this.status;
    }

    public String getOrderStatus() {
        return this.orderStatus;
    }

    public String getPayway() {
        return this.payway;
    }

    public String getPaywayName() {
        return this.paywayName;
    }

    public String getSubPayway() {
        return this.subPayway;
    }

    public String getPayerUid() {
        return this.payerUid;
    }

    public String getPayerLogin() {
        return this.payerLogin;
    }

    public String getTotalAmount() {
        return this.totalAmount;
    }

    public String getNetAmount() {
        return this.netAmount;
    }

    public String getSettlementAmount() {
        return this.settlementAmount;
    }

    public String getSubject() {
        return this.subject;
    }

    public String getFinishTime() {
        return this.finishTime;
    }

    public String getChannelFinishTime() {
        return this.channelFinishTime;
    }

    public String getOperator() {
        return this.operator;
    }

    public String getReflect() {
        return this.reflect;
    }

    /**
     * Returns the stored reference itself, so a caller that modifies the returned object modifies
     * the one held here.
     */
    public Object getProviderResponse() {
        return this.providerResponse;
    }

    public Object getPaymentList() {
        return this.paymentList;
    }

    /**
     * Setters accept any value, including null, with no trimming or validation.
     */
    public void setTerminalSn(final String terminalSn) {
        this.terminalSn = terminalSn;
    }

    public void setSn(final String sn) {
        this.sn = sn;
    }

    public void setClientSn(final String clientSn) {
        this.clientSn = clientSn;
    }

    public void setTradeNo(final String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public void setStatus(final String status) {
        this.status = status;
    }

    public void setOrderStatus(final String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPayway(final String payway) {
        this.payway = payway;
    }

    public void setPaywayName(final String paywayName) {
        this.paywayName = paywayName;
    }

    public void setSubPayway(final String subPayway) {
        this.subPayway = subPayway;
    }

    public void setPayerUid(final String payerUid) {
        this.payerUid = payerUid;
    }

    public void setPayerLogin(final String payerLogin) {
        this.payerLogin = payerLogin;
    }

    public void setTotalAmount(final String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setNetAmount(final String netAmount) {
        this.netAmount = netAmount;
    }

    public void setSettlementAmount(final String settlementAmount) {
        this.settlementAmount = settlementAmount;
    }

    public void setSubject(final String subject) {
        this.subject = subject;
    }

    public void setFinishTime(final String finishTime) {
        this.finishTime = finishTime;
    }

    public void setChannelFinishTime(final String channelFinishTime) {
        this.channelFinishTime = channelFinishTime;
    }

    public void setOperator(final String operator) {
        this.operator = operator;
    }

    public void setReflect(final String reflect) {
        this.reflect = reflect;
    }

    /**
     * Stores the argument reference as given, with no copy or type check.
     */
    public void setProviderResponse(final Object providerResponse) {
        this.providerResponse = providerResponse;
    }

    public void setPaymentList(final Object paymentList) {
        this.paymentList = paymentList;
    }

    @Override
    public boolean equals(final Object o) {
        // Returns at once for the same instance. Null and objects of other types fail the
        // instanceof test before the cast.
        if (o == this) return true;
        if (!(o instanceof ShouPayTradeDetailRespVO)) return false;
        final ShouPayTradeDetailRespVO other = (ShouPayTradeDetailRespVO) o;
        // Delegating to the other object's canEqual lets a subclass that overrides it opt out,
        // which keeps equality symmetric across the type hierarchy.
        if (!other.canEqual((Object) this)) return false;
        final Object this$terminalSn = this.getTerminalSn();
        final Object other$terminalSn = other.getTerminalSn();
        // Every field follows the same null-safe rule: both null is a match, exactly one null is a
        // mismatch, and otherwise the field's equals decides. The method returns false at the
        // first mismatch, checking fields in declaration order.
        if (this$terminalSn == null ? other$terminalSn != null : !((Object) this$terminalSn).equals(other$terminalSn))
            return false;
        final Object this$sn = this.getSn();
        final Object other$sn = other.getSn();
        if (this$sn == null ? other$sn != null : !((Object) this$sn).equals(other$sn)) return false;
        final Object this$clientSn = this.getClientSn();
        final Object other$clientSn = other.getClientSn();
        if (this$clientSn == null ? other$clientSn != null : !((Object) this$clientSn).equals(other$clientSn))
            return false;
        final Object this$tradeNo = this.getTradeNo();
        final Object other$tradeNo = other.getTradeNo();
        if (this$tradeNo == null ? other$tradeNo != null : !((Object) this$tradeNo).equals(other$tradeNo))
            return false;
        final Object this$status = this.getStatus();
        final Object other$status = other.getStatus();
        if (this$status == null ? other$status != null : !((Object) this$status).equals(other$status)) return false;
        final Object this$orderStatus = this.getOrderStatus();
        final Object other$orderStatus = other.getOrderStatus();
        if (this$orderStatus == null ? other$orderStatus != null : !((Object) this$orderStatus).equals(other$orderStatus))
            return false;
        final Object this$payway = this.getPayway();
        final Object other$payway = other.getPayway();
        if (this$payway == null ? other$payway != null : !((Object) this$payway).equals(other$payway)) return false;
        final Object this$paywayName = this.getPaywayName();
        final Object other$paywayName = other.getPaywayName();
        if (this$paywayName == null ? other$paywayName != null : !((Object) this$paywayName).equals(other$paywayName))
            return false;
        final Object this$subPayway = this.getSubPayway();
        final Object other$subPayway = other.getSubPayway();
        if (this$subPayway == null ? other$subPayway != null : !((Object) this$subPayway).equals(other$subPayway))
            return false;
        final Object this$payerUid = this.getPayerUid();
        final Object other$payerUid = other.getPayerUid();
        if (this$payerUid == null ? other$payerUid != null : !((Object) this$payerUid).equals(other$payerUid))
            return false;
        final Object this$payerLogin = this.getPayerLogin();
        final Object other$payerLogin = other.getPayerLogin();
        if (this$payerLogin == null ? other$payerLogin != null : !((Object) this$payerLogin).equals(other$payerLogin))
            return false;
        final Object this$totalAmount = this.getTotalAmount();
        final Object other$totalAmount = other.getTotalAmount();
        if (this$totalAmount == null ? other$totalAmount != null : !((Object) this$totalAmount).equals(other$totalAmount))
            return false;
        final Object this$netAmount = this.getNetAmount();
        final Object other$netAmount = other.getNetAmount();
        if (this$netAmount == null ? other$netAmount != null : !((Object) this$netAmount).equals(other$netAmount))
            return false;
        final Object this$settlementAmount = this.getSettlementAmount();
        final Object other$settlementAmount = other.getSettlementAmount();
        if (this$settlementAmount == null ? other$settlementAmount != null : !((Object) this$settlementAmount).equals(other$settlementAmount))
            return false;
        final Object this$subject = this.getSubject();
        final Object other$subject = other.getSubject();
        if (this$subject == null ? other$subject != null : !((Object) this$subject).equals(other$subject))
            return false;
        final Object this$finishTime = this.getFinishTime();
        final Object other$finishTime = other.getFinishTime();
        if (this$finishTime == null ? other$finishTime != null : !((Object) this$finishTime).equals(other$finishTime))
            return false;
        final Object this$channelFinishTime = this.getChannelFinishTime();
        final Object other$channelFinishTime = other.getChannelFinishTime();
        if (this$channelFinishTime == null ? other$channelFinishTime != null : !((Object) this$channelFinishTime).equals(other$channelFinishTime))
            return false;
        final Object this$operator = this.getOperator();
        final Object other$operator = other.getOperator();
        if (this$operator == null ? other$operator != null : !((Object) this$operator).equals(other$operator))
            return false;
        final Object this$reflect = this.getReflect();
        final Object other$reflect = other.getReflect();
        if (this$reflect == null ? other$reflect != null : !((Object) this$reflect).equals(other$reflect))
            return false;
        final Object this$providerResponse = this.getProviderResponse();
        final Object other$providerResponse = other.getProviderResponse();
        // For the two Object fields the comparison uses the runtime class's equals. Two separately
        // built maps with the same entries therefore match, while two arrays with the same
        // contents would not, since arrays keep identity equality.
        if (this$providerResponse == null ? other$providerResponse != null : !((Object) this$providerResponse).equals(other$providerResponse))
            return false;
        final Object this$paymentList = this.getPaymentList();
        final Object other$paymentList = other.getPaymentList();
        if (this$paymentList == null ? other$paymentList != null : !((Object) this$paymentList).equals(other$paymentList))
            return false;
        return true;
    }

    /**
     * Any instance of this class or a subclass passes. A subclass that adds fields can override
     * this so that plain instances of this class no longer compare equal to it.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ShouPayTradeDetailRespVO;
    }

    @Override
    public int hashCode() {
        // Each field is folded into the running value by multiplying by 59 and adding the field's
        // hash, or 43 for null. With all fields null the value is 102 after terminalSn, 6061 after
        // sn and 357642 after clientSn, and it wraps under int overflow a few fields later.
        final int PRIME = 59;
        int result = 1;
        final Object $terminalSn = this.getTerminalSn();
        result = result * 59 + (($terminalSn == null) ? 43 : ((Object) $terminalSn).hashCode());
        final Object $sn = this.getSn();
        result = result * 59 + (($sn == null) ? 43 : ((Object) $sn).hashCode());
        final Object $clientSn = this.getClientSn();
        result = result * 59 + (($clientSn == null) ? 43 : ((Object) $clientSn).hashCode());
        final Object $tradeNo = this.getTradeNo();
        result = result * 59 + (($tradeNo == null) ? 43 : ((Object) $tradeNo).hashCode());
        final Object $status = this.getStatus();
        result = result * 59 + (($status == null) ? 43 : ((Object) $status).hashCode());
        final Object $orderStatus = this.getOrderStatus();
        result = result * 59 + (($orderStatus == null) ? 43 : ((Object) $orderStatus).hashCode());
        final Object $payway = this.getPayway();
        result = result * 59 + (($payway == null) ? 43 : ((Object) $payway).hashCode());
        final Object $paywayName = this.getPaywayName();
        result = result * 59 + (($paywayName == null) ? 43 : ((Object) $paywayName).hashCode());
        final Object $subPayway = this.getSubPayway();
        result = result * 59 + (($subPayway == null) ? 43 : ((Object) $subPayway).hashCode());
        final Object $payerUid = this.getPayerUid();
        result = result * 59 + (($payerUid == null) ? 43 : ((Object) $payerUid).hashCode());
        final Object $payerLogin = this.getPayerLogin();
        result = result * 59 + (($payerLogin == null) ? 43 : ((Object) $payerLogin).hashCode());
        final Object $totalAmount = this.getTotalAmount();
        result = result * 59 + (($totalAmount == null) ? 43 : ((Object) $totalAmount).hashCode());
        final Object $netAmount = this.getNetAmount();
        result = result * 59 + (($netAmount == null) ? 43 : ((Object) $netAmount).hashCode());
        final Object $settlementAmount = this.getSettlementAmount();
        result = result * 59 + (($settlementAmount == null) ? 43 : ((Object) $settlementAmount).hashCode());
        final Object $subject = this.getSubject();
        result = result * 59 + (($subject == null) ? 43 : ((Object) $subject).hashCode());
        final Object $finishTime = this.getFinishTime();
        result = result * 59 + (($finishTime == null) ? 43 : ((Object) $finishTime).hashCode());
        final Object $channelFinishTime = this.getChannelFinishTime();
        result = result * 59 + (($channelFinishTime == null) ? 43 : ((Object) $channelFinishTime).hashCode());
        final Object $operator = this.getOperator();
        result = result * 59 + (($operator == null) ? 43 : ((Object) $operator).hashCode());
        final Object $reflect = this.getReflect();
        result = result * 59 + (($reflect == null) ? 43 : ((Object) $reflect).hashCode());
        final Object $providerResponse = this.getProviderResponse();
        // The Object fields contribute their own hashCode, so this hash stays stable only while
        // those objects are left unchanged. Mutating one while this object is a HashMap key or
        // HashSet member hides it there.
        result = result * 59 + (($providerResponse == null) ? 43 : ((Object) $providerResponse).hashCode());
        final Object $paymentList = this.getPaymentList();
        result = result * 59 + (($paymentList == null) ? 43 : ((Object) $paymentList).hashCode());
        // The fields compared by equals are the same ones hashed here. Objects that are equal
        // therefore produce the same result, as long as the Object fields honour the
        // equals/hashCode contract.
        return result;
    }

    @Override
    public String toString() {
        // Concatenates every field in declaration order through the getters. Null prints as null,
        // and the Object fields print through their own toString, so a map shows its entries.
        return "ShouPayTradeDetailRespVO(terminalSn=" + this.getTerminalSn() + ", sn=" + this.getSn() + ", clientSn=" + this.getClientSn() + ", tradeNo=" + this.getTradeNo() + ", status=" + this.getStatus() + ", orderStatus=" + this.getOrderStatus() + ", payway=" + this.getPayway() + ", paywayName=" + this.getPaywayName() + ", subPayway=" + this.getSubPayway() + ", payerUid=" + this.getPayerUid() + ", payerLogin=" + this.getPayerLogin() + ", totalAmount=" + this.getTotalAmount() + ", netAmount=" + this.getNetAmount() + ", settlementAmount=" + this.getSettlementAmount() + ", subject=" + this.getSubject() + ", finishTime=" + this.getFinishTime() + ", channelFinishTime=" + this.getChannelFinishTime() + ", operator=" + this.getOperator() + ", reflect=" + this.getReflect() + ", providerResponse=" + this.getProviderResponse() + ", paymentList=" + this.getPaymentList() + ")";
    }
}
