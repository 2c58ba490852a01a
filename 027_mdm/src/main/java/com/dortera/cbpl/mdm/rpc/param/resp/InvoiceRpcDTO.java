/*
 * Serializable data carrier, with accessors generated by Lombok @Data, that describes an invoicing
 * entity for a franchisee and store: its title, tax number, invoice type, bank, account, branch,
 * address and contact details.
 */
package com.dortera.cbpl.mdm.rpc.param.resp;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 开票主体信息DTO
 */
@ApiModel(value = "开票主体")
@Data
public class InvoiceRpcDTO implements Serializable {
    @ApiModelProperty(value = "开票主体ID")
    private Long id;
    @ApiModelProperty(value = "加盟商编码")
    private String franchiseeCode;
    @ApiModelProperty(value = "加盟商名称")
    private String franchiseeName;

    @ApiModelProperty(value = "门店编码")
    private String storeCode;
    @ApiModelProperty(value = "开票抬头")
    private String invTitle;
    @ApiModelProperty(value = "税号")
    private String taxNo;
    @ApiModelProperty(value = "发票类型")
    private String invType;
    /**
     * Carries the display label alongside the invType code, so both travel together and a receiver
     * needs no lookup.
     */
    @ApiModelProperty(value = "发票类型中文")
    private String invTypeName;
    @ApiModelProperty(value = "开户银行")
    private String invBank;
    @ApiModelProperty(value = "银行账户")
    private String bankAccount;
    @ApiModelProperty(value = "开票地址")
    private String invAddress;
    @ApiModelProperty(value = "联系人")
    private String invContact;
    @ApiModelProperty(value = "联系电话")
    private String invTel;
    @ApiModelProperty(value = "邮箱")
    private String invEmail;
    /**
     * Kept as a String, not a Boolean: the annotation documents "1" as enabled and "0" as
     * disabled, so compare against those strings.
     */
    @ApiModelProperty(value = "启用状态：1启用；0禁用；")
    private String enabled;

    @ApiModelProperty(value = "开户支行")
    private String bankBranch;


}
