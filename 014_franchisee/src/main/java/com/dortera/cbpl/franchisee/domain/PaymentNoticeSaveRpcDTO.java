/*
 * Carries the data for saving a payment notice: the franchisee and company, bank details, notice
 * date, amount, store and a list of detail lines. The Bean Validation annotations only take effect
 * when a caller validates the object, for example with @Valid. ouCode uses @NotNull rather than
 * @NotBlank, so an empty or blank company code still passes, while ouName, invBankNo and
 * bankAccount must hold non-whitespace text.
 */
package com.dortera.cbpl.franchisee.domain;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 付款通知单表(PaymentNotice)保存实体对象
 */

@Data
public class PaymentNoticeSaveRpcDTO implements Serializable {


    /**
     * id carries no constraint, so validation accepts a null id.
     */
    @ApiModelProperty(" 付款通知单ID")
    private Long id;

    /**
     * 加盟商id
     */
    @ApiModelProperty("加盟商ID")
	@NotNull(message = "加盟商ID不能为空")
    private Long franchiseeId;

	/**
	 * 公司ID
	 */
	@ApiModelProperty("公司ID")
	@NotNull(message = "公司ID不能为空")
	private Long ouId;

    /**
     * 加盟商公司编码
     */
    @ApiModelProperty("公司编码")
	@NotNull(message = "公司编码不能为空")
	private String ouCode;

    /**
     * 公司名称
     */
    @ApiModelProperty("公司名称")
    @NotBlank(message = "公司名称不能为空")
	private String ouName;

    /**
     * 开户银行
     */
    @ApiModelProperty(value = "开户银行")
    @NotBlank(message = "开户银行不能为空")
	private String invBankNo;

    /**
     * 银行账号
     */
    @ApiModelProperty(value = "银行账号")
    @NotBlank(message = "银行账号不能为空")
	private String bankAccount;

    /**
     * 日期
     */
    @ApiModelProperty(value = "日期")
    @NotNull(message = "日期不能为空")
	private LocalDateTime noticeDate;

    /**
     * 收费项目
     */
    @ApiModelProperty(value = "收费项目")
	private String chargeItems;

    /**
     * 税率
     */
    @ApiModelProperty("税率")
	private String taxRate;

    /**
     * 含税金额
     */
    @ApiModelProperty(value = "含税金额")
    @NotNull(message = "含税金额不能为空")
	private BigDecimal amt;

    /**
     * 通知内容
     */
    @ApiModelProperty(value = "通知内容")
	private String noticeContent;

    /**
     * 联行号
     */
    @ApiModelProperty(value = "联行号")
	private String uniBankNo;

    /**
     * 备注
     */
    @ApiModelProperty(value = "备注")
	private String remark;

	/**
	 * 可开票金额
	 */
	@ApiModelProperty("可开票金额")
    private BigDecimal amtRate;

	/**
	 * 门店名称
	 */
	@ApiModelProperty("门店名称")
    private String storeName;

	/**
	 * 门店编码
	 */
	@ApiModelProperty("门店编码")
    private String storeCode;


	@ApiModelProperty(value = "付款通知单明细保存参数")
	private List<PaymentNoticeDSaveRpcDTO> paymentNoticeDS;



}
