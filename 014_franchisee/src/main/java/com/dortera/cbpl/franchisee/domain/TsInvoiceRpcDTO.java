/*
 * Holds one invoicing entity's franchisee, store, title, tax, bank, contact and enabled-state data
 * as a serializable object passed over RPC.
 */
package com.dortera.cbpl.franchisee.domain;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
public class TsInvoiceRpcDTO implements Serializable {

    /**
     * Boxed Long identifying the invoicing entity, so it may be null when not yet assigned.
     */
    @ApiModelProperty(value = "开票主体ID")
    private Long id;

    @ApiModelProperty(value = "加盟商编码")
    private String franchiseeCode;

    @ApiModelProperty(value = "加盟商名称")
    private String franchiseeName;

    @ApiModelProperty(value = "门店编码")
    private String storeCode;

    /** Invoice title/抬头 */
    @ApiModelProperty(value = "开票抬头")
    private String invTitle;

    /** Taxpayer ID/税号 */
    @ApiModelProperty(value = "税号")
    private String taxNo;

    /** Invoice type/发票类型 */
    @ApiModelProperty(value = "发票类型")
    private String invType;

    /**
     * Readable name paired with the invType code; nothing in this class keeps the two consistent.
     */
    @ApiModelProperty(value = "发票类型中文")
    private String invTypeName;

    /** Deposit bank/开户银行 */
    @ApiModelProperty(value = "开户银行")
    private String invBank;

    /** Bank account/银行账户 */
    @ApiModelProperty(value = "银行账户")
    private String bankAccount;

    /** Invoice address/开票地址 */
    @ApiModelProperty(value = "开票地址")
    private String invAddress;

    /** Contact person/联系人 */
    @ApiModelProperty(value = "联系人")
    private String invContact;

    /** Contact telephone/联系电话 */
    @ApiModelProperty(value = "联系电话")
    private String invTel;

    /** Contact email/邮箱 */
    @ApiModelProperty(value = "邮箱")
    private String invEmail;

    /** Enabled/启用状态：1启用；0禁用； */
    @ApiModelProperty(value = "启用状态：1启用；0禁用；")
    private String enabled;

    /** Bank branch/开户支行 */
    @ApiModelProperty(value = "开户支行")
    private String bankBranch;

}
