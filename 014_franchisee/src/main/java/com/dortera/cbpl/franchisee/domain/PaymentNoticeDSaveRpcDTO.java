/*
 * Carries one detail line of a payment notice: the charge item, tax rate, tax-inclusive amount,
 * remark, billing flag and contract code. masId links the line to its notice. Lombok @Data
 * generates the accessors, equals, hashCode and toString.
 */
package com.dortera.cbpl.franchisee.domain;

import com.elitescloud.cloudt.common.annotation.SysCode;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class PaymentNoticeDSaveRpcDTO  implements Serializable {

	/**
	 * 付款通知单ID
	 */
	@ApiModelProperty("付款通知单ID")
	private Long masId;

	/**
	 * 收费项目
	 */
	@ApiModelProperty("收费项目")
	private String chargeItems;

	/**
	 * 收费项目名称
	 */
	@ApiModelProperty("收费项目名称")
	private String chargeItemsName;

	/**
	 * 税率
	 */
	@ApiModelProperty("税率")
	private BigDecimal taxRate;

	/**
	 * 含税金额
	 */
	@ApiModelProperty("含税金额")
	private BigDecimal amt;

	/**
	 * 备注
	 */
	@ApiModelProperty("备注")
	private String remark;

	/**
	 * 是否参与开票
	 */
	@ApiModelProperty("是否参与开票")
    @SysCode(sys = "yst-fin", mod = "IS_BILLING")
	private String isToBilling;

	/**
	 * 合同编码
	 */
	@ApiModelProperty("合同编码")
	private String contractCode;
}
