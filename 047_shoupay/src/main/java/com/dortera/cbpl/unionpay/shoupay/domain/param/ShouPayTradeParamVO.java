/*
 * Carries the fields of one trade order request as plain mutable properties. javax.validation
 * annotations mark which fields must be non-blank and which are capped at 32 characters. These
 * constraints apply only when a validator is run on the object, for example through @Valid on a
 * controller parameter; the setters check nothing. Equality, hashing and the string form walk the
 * same fifteen fields in declaration order. Their results therefore also depend on the equals,
 * hashCode and toString of the untyped extended and reflect values and of the goods list.
 */
package com.dortera.cbpl.unionpay.shoupay.domain.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.Size;

/**
 * 交易订单
 */
@ApiModel("交易订单")
public class ShouPayTradeParamVO {
	/** 收钱吧终端号 **/
	@NotBlank(message = "收钱吧终端号不能为空")
	@Size(max = 32, message = "收钱吧终端号不能超过32位")
	@ApiModelProperty(value = "收钱吧终端号")
	private String terminalSn;
	/** 商户系统订单号：平台订单号，32个字符内 **/
	@NotBlank(message = "平台订单号不能为空")
	@Size(max = 32, message = "平台订单号不能超过32位")
	@ApiModelProperty(value = "商户系统订单号")
	private String clientSn;
	/** 交易总金额 **/
	@NotBlank(message = "交易总金额不能为空")
	@ApiModelProperty(value = "交易总金额")
	private String totalAmount;
	/** 支付方式 **/
	@ApiModelProperty(value = "支付方式")
	private String payway;
	/** 条码内容 **/
	@NotBlank(message = "条码内容不能为空")
	@Size(max = 32, message = "条码内容不能超过32位")
	@ApiModelProperty(value = "条码内容")
	private String dynamicId;
	/** 交易简介 **/
	@NotBlank(message = "交易简介不能为空")
	@ApiModelProperty(value = "交易简介")
	private String subject;
	/** 门店操作员 **/
	@NotBlank(message = "门店操作员不能为空")
	@ApiModelProperty(value = "门店操作员")
	private String operator;
	/** 商品详情 **/
	@ApiModelProperty(value = "商品详情")
	private String description;
	/** 经度 **/
	@ApiModelProperty(value = "经度")
	private String longitude;
	/** 维度 **/
	@ApiModelProperty(value = "维度")
	private String latitude;
	/** 设备指纹 **/
	@ApiModelProperty(value = "设备指纹")
	private String deviceId;
	/** 扩展参数集合 **/
	@ApiModelProperty(value = "扩展参数集合")
	private Object extended;
	/** 商品详情 **/
	@ApiModelProperty(value = "商品详情")
	private List<ShouPayGoodParamVO> goodsDetails;
	/** 反射参数 **/
	@ApiModelProperty(value = "反射参数")
	private Object reflect;
	/** 支付回调的地址 **/
	@ApiModelProperty(value = "支付回调的地址")
	private String notifyUrl;

	public String getTerminalSn() {
		return this.terminalSn;
	}

	public String getClientSn() {
		return this.clientSn;
	}

	/**
	 * The amount is kept as text and only NotBlank is declared. Numeric format, sign and scale are
	 * not checked by this class.
	 */
	public String getTotalAmount() {
		return this.totalAmount;
	}

	public String getPayway() {
		return this.payway;
	}

	public String getDynamicId() {
		return this.dynamicId;
	}

	public String getSubject() {
		return this.subject;
	}

	public String getOperator() {
		return this.operator;
	}

	public String getDescription() {
		return this.description;
	}

	public String getLongitude() {
		return this.longitude;
	}

	public String getLatitude() {
		return this.latitude;
	}

	public String getDeviceId() {
		return this.deviceId;
	}

	public Object getExtended() {
		return this.extended;
	}

	/**
	 * Returns the stored list itself, so changes made through it alter this object's equality and
	 * hash.
	 */
	public List<ShouPayGoodParamVO> getGoodsDetails() {
		return this.goodsDetails;
	}

	public Object getReflect() {
		return this.reflect;
	}

	public String getNotifyUrl() {
		return this.notifyUrl;
	}

	/**
	 * No check happens here. The NotBlank rule and the 32-character limit apply only when the
	 * object is validated, so a value set after validation is not rechecked.
	 */
	public void setTerminalSn(final String terminalSn) {
		this.terminalSn = terminalSn;
	}

	/**
	 * The merchant order number has the same rules as the terminal number: non-blank and at most
	 * 32 characters once validated. A 33-character value fails only at validation time, never on
	 * this call.
	 */
	public void setClientSn(final String clientSn) {
		this.clientSn = clientSn;
	}

	public void setTotalAmount(final String totalAmount) {
		this.totalAmount = totalAmount;
	}

	/**
	 * payway has no constraint, so null or blank values pass validation.
	 */
	public void setPayway(final String payway) {
		this.payway = payway;
	}

	/**
	 * NotBlank rejects null, empty and whitespace-only text. Size then limits the length to 32
	 * chars, so a 32-character barcode passes and a 33-character one fails.
	 */
	public void setDynamicId(final String dynamicId) {
		this.dynamicId = dynamicId;
	}

	/**
	 * subject and operator are both NotBlank with no length limit.
	 */
	public void setSubject(final String subject) {
		this.subject = subject;
	}

	public void setOperator(final String operator) {
		this.operator = operator;
	}

	public void setDescription(final String description) {
		this.description = description;
	}

	/**
	 * The coordinates are free text with no range or format check, and either may be null.
	 */
	public void setLongitude(final String longitude) {
		this.longitude = longitude;
	}

	public void setLatitude(final String latitude) {
		this.latitude = latitude;
	}

	public void setDeviceId(final String deviceId) {
		this.deviceId = deviceId;
	}

	/**
	 * Accepts any object. equals and hashCode on this class then depend on that object's own
	 * equals and hashCode, so an object that does not override them is compared by identity.
	 */
	public void setExtended(final Object extended) {
		this.extended = extended;
	}

	/**
	 * Stores the list reference as given, without copying it. Later changes to the caller's list
	 * therefore show through the getter, equals and hashCode.
	 */
	public void setGoodsDetails(final List<ShouPayGoodParamVO> goodsDetails) {
		this.goodsDetails = goodsDetails;
	}

	/**
	 * Like extended, this is untyped, and toString prints it with its own toString.
	 */
	public void setReflect(final Object reflect) {
		this.reflect = reflect;
	}

	/**
	 * The callback address is stored as given, with no format check.
	 */
	public void setNotifyUrl(final String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}

	/**
	 * Compares all fifteen fields in declaration order and stops at the first mismatch. Each check
	 * is null-safe: two nulls match, and a null against a value does not. goodsDetails is compared
	 * with List.equals, which is element-wise and order-sensitive, so the same goods in a
	 * different order make the orders unequal. canEqual on the other object keeps equality
	 * symmetric with subclasses that override it.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof ShouPayTradeParamVO)) {
			return false;
		}
		ShouPayTradeParamVO other = (ShouPayTradeParamVO) o;
		if (!other.canEqual(this)) {
			return false;
		}
		Object this$terminalSn = getTerminalSn();
		Object other$terminalSn = other.getTerminalSn();
		if (this$terminalSn == null ? other$terminalSn != null : !this$terminalSn.equals(other$terminalSn)) {
			return false;
		}
		Object this$clientSn = getClientSn();
		Object other$clientSn = other.getClientSn();
		if (this$clientSn == null ? other$clientSn != null : !this$clientSn.equals(other$clientSn)) {
			return false;
		}
		Object this$totalAmount = getTotalAmount();
		Object other$totalAmount = other.getTotalAmount();
		if (this$totalAmount == null ? other$totalAmount != null : !this$totalAmount.equals(other$totalAmount)) {
			return false;
		}
		Object this$payway = getPayway();
		Object other$payway = other.getPayway();
		if (this$payway == null ? other$payway != null : !this$payway.equals(other$payway)) {
			return false;
		}
		Object this$dynamicId = getDynamicId();
		Object other$dynamicId = other.getDynamicId();
		if (this$dynamicId == null ? other$dynamicId != null : !this$dynamicId.equals(other$dynamicId)) {
			return false;
		}
		Object this$subject = getSubject();
		Object other$subject = other.getSubject();
		if (this$subject == null ? other$subject != null : !this$subject.equals(other$subject)) {
			return false;
		}
		Object this$operator = getOperator();
		Object other$operator = other.getOperator();
		if (this$operator == null ? other$operator != null : !this$operator.equals(other$operator)) {
			return false;
		}
		Object this$description = getDescription();
		Object other$description = other.getDescription();
		if (this$description == null ? other$description != null : !this$description.equals(other$description)) {
			return false;
		}
		Object this$longitude = getLongitude();
		Object other$longitude = other.getLongitude();
		if (this$longitude == null ? other$longitude != null : !this$longitude.equals(other$longitude)) {
			return false;
		}
		Object this$latitude = getLatitude();
		Object other$latitude = other.getLatitude();
		if (this$latitude == null ? other$latitude != null : !this$latitude.equals(other$latitude)) {
			return false;
		}
		Object this$deviceId = getDeviceId();
		Object other$deviceId = other.getDeviceId();
		if (this$deviceId == null ? other$deviceId != null : !this$deviceId.equals(other$deviceId)) {
			return false;
		}
		Object this$extended = getExtended();
		Object other$extended = other.getExtended();
		if (this$extended == null ? other$extended != null : !this$extended.equals(other$extended)) {
			return false;
		}
		Object this$goodsDetails = getGoodsDetails();
		Object other$goodsDetails = other.getGoodsDetails();
		if (this$goodsDetails == null ? other$goodsDetails != null : !this$goodsDetails.equals(other$goodsDetails)) {
			return false;
		}
		Object this$reflect = getReflect();
		Object other$reflect = other.getReflect();
		if (this$reflect == null ? other$reflect != null : !this$reflect.equals(other$reflect)) {
			return false;
		}
		Object this$notifyUrl = getNotifyUrl();
		Object other$notifyUrl = other.getNotifyUrl();
		if (this$notifyUrl == null ? other$notifyUrl != null : !this$notifyUrl.equals(other$notifyUrl)) {
			return false;
		}
		return true;
	}

	/**
	 * Hook used by equals. A subclass that adds fields should override this to accept only its own
	 * type.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof ShouPayTradeParamVO;
	}

	/**
	 * Folds the same fifteen fields that equals compares, so equal orders get equal hashes. It
	 * starts from 1, and each step multiplies by 59 and adds the field's hash, or 43 for null. For
	 * example, null terminalSn and clientSn give 102 after the first step and 102*59+43 = 6061
	 * after the second. Overflow wraps silently.
	 */
	@Override
	public int hashCode() {
		int PRIME = 59;
		int result = 1;
		Object $terminalSn = getTerminalSn();
		result = result * 59 + ($terminalSn == null ? 43 : $terminalSn.hashCode());
		Object $clientSn = getClientSn();
		result = result * 59 + ($clientSn == null ? 43 : $clientSn.hashCode());
		Object $totalAmount = getTotalAmount();
		result = result * 59 + ($totalAmount == null ? 43 : $totalAmount.hashCode());
		Object $payway = getPayway();
		result = result * 59 + ($payway == null ? 43 : $payway.hashCode());
		Object $dynamicId = getDynamicId();
		result = result * 59 + ($dynamicId == null ? 43 : $dynamicId.hashCode());
		Object $subject = getSubject();
		result = result * 59 + ($subject == null ? 43 : $subject.hashCode());
		Object $operator = getOperator();
		result = result * 59 + ($operator == null ? 43 : $operator.hashCode());
		Object $description = getDescription();
		result = result * 59 + ($description == null ? 43 : $description.hashCode());
		Object $longitude = getLongitude();
		result = result * 59 + ($longitude == null ? 43 : $longitude.hashCode());
		Object $latitude = getLatitude();
		result = result * 59 + ($latitude == null ? 43 : $latitude.hashCode());
		Object $deviceId = getDeviceId();
		result = result * 59 + ($deviceId == null ? 43 : $deviceId.hashCode());
		Object $extended = getExtended();
		result = result * 59 + ($extended == null ? 43 : $extended.hashCode());
		Object $goodsDetails = getGoodsDetails();
		result = result * 59 + ($goodsDetails == null ? 43 : $goodsDetails.hashCode());
		Object $reflect = getReflect();
		result = result * 59 + ($reflect == null ? 43 : $reflect.hashCode());
		Object $notifyUrl = getNotifyUrl();
		result = result * 59 + ($notifyUrl == null ? 43 : $notifyUrl.hashCode());
		return result;
	}

	/**
	 * Prints every field in declaration order. extended, reflect and each goods entry appear
	 * through their own toString, and nulls appear as the text null.
	 */
	@Override
	public String toString() {
		return "ShouPayTradeParamVO(terminalSn=" + getTerminalSn() + ", clientSn=" + getClientSn() + ", totalAmount="
				+ getTotalAmount() + ", payway=" + getPayway() + ", dynamicId=" + getDynamicId() + ", subject="
				+ getSubject() + ", operator=" + getOperator() + ", description=" + getDescription() + ", longitude="
				+ getLongitude() + ", latitude=" + getLatitude() + ", deviceId=" + getDeviceId() + ", extended="
				+ getExtended() + ", goodsDetails=" + getGoodsDetails() + ", reflect=" + getReflect() + ", notifyUrl="
				+ getNotifyUrl() + ")";
	}
}
