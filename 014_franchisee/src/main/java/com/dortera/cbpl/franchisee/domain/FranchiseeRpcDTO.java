/*
 * Holds one franchisee's full profile as a flat serializable bean: identity and status, applicant
 * contact details, company registration, business location, invoicing, banking and payment terms,
 * assigned salesperson and audit fields. The class has no logic of its own, because Lombok
 * generates every accessor along with equals, hashCode and toString. Each coded field tagged with
 * SysCode is followed by an untagged companion Name field.
 */
package com.dortera.cbpl.franchisee.domain;

import com.elitescloud.cloudt.common.annotation.SysCode;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;

@Data
public class FranchiseeRpcDTO implements Serializable {
    /**
     * Fixed serial version; changing it makes instances serialized under the current value
     * unreadable.
     */
    private static final long serialVersionUID = -738013821057722339L;


    @ApiModelProperty(value = "id")
    private Long id;

    @ApiModelProperty(value = "加盟商编码")
    private String franchiseeCode;

    @ApiModelProperty(value = "加盟商名称")
    private String franchiseeName;

    @ApiModelProperty(value = "加盟商状态")
    @SysCode(sys = "yst-franchisee", mod = "FRANCHISEE_STATUS")
    private String franchiseeStatus;

    private String franchiseeStatusName;

    @ApiModelProperty(value = "渠道类型")
    @SysCode(sys = "yst-franchisee", mod = "CHANNEL_TYPE")
    private String channelType;

    private String channelTypeName;

    @ApiModelProperty(value = "KA渠道类型")
    private String kaChannelType;

    /**
     * The string form and the array form of payment type are independent fields, so a caller that
     * changes one must update the other itself if they are to match.
     */
    @ApiModelProperty(value = "支付方式字符串")
    private String paymentType;

    /**
     * Lombok's generated equals and hashCode compare this array by its contents, not by reference.
     */
    @ApiModelProperty(value = "支付方式数组")
    private String[] paymentTypeArr;

    @ApiModelProperty(value = "申请人")
    private String applyName;

    @ApiModelProperty(value = "注册国家")
    @SysCode(sys = "yst-supp", mod = "COM_COUNTRY")
    private String registerCountry;

    private String registerCountryName;

    @ApiModelProperty(value = "手机号")
    private String mobile;

    @ApiModelProperty(value = "联系人邮箱")
    private String email;

    @ApiModelProperty(value = "身份证号")
    private String idCard;

    @ApiModelProperty(value = "出生日期")
    private LocalDate birthday;

    @ApiModelProperty(value = "住址")
    private String address;

    @ApiModelProperty(value = "公司名称")
    private String ouName;

    @ApiModelProperty(value = "公司简称")
    private String ouAbbr;

    @ApiModelProperty(value = "英文名称")
    private String ouEnName;

    @ApiModelProperty(value = "统一社会信用代码")
    private String certNo;

    @ApiModelProperty(value = "企业性质")
    @SysCode(sys = "yst-franchisee", mod = "COMP_PROP")
    private String compProp;

    private String compPropName;

    /**
     * Both capital amounts are held as text, so this class enforces no numeric format or scale on
     * them, unlike taxRate.
     */
    @ApiModelProperty(value = "实缴资本")
    private String paidFund;

    @ApiModelProperty(value = "注册资本")
    private String registerFund;

    @ApiModelProperty(value = "注册日期")
    private LocalDate registerDate;

    @ApiModelProperty(value = "注册地址")
    private String registerAddress;

    @ApiModelProperty(value = "法定代表人")
    private String reprName;

    @ApiModelProperty(value = "注册电话")
    private String registerMobile;

    @ApiModelProperty(value = "经营地省")
    private String busiProvince;

    @ApiModelProperty(value = "经营地城市")
    private String busiCity;

    @ApiModelProperty(value = "经营地区县")
    private String busiCountry;

    @ApiModelProperty(value = "经营地详细地址")
    private String busiDetailAddr;

    @ApiModelProperty(value = "公司简介")
    private String franchiseeRemark;

    @ApiModelProperty(value = "开户银行")
    private String invBankNo;

    @ApiModelProperty(value = "默认发票类型")
    @SysCode(sys = "yst-fin", mod = "INV_TYPE")
    private String invType;

    private String invTypeName;

    @ApiModelProperty(value = "开票抬头")
    private String invTitle;

    /**
     * BigDecimal keeps the rate exactly; compare rates with compareTo, because equals also checks
     * scale, so 0.13 and 0.130 are not equal.
     */
    @ApiModelProperty(value = "税率")
    private BigDecimal taxRate;

    @ApiModelProperty(value = "税码")
    private String taxRateNo;

    @ApiModelProperty(value = "开户支行")
    private String bankRanch;

    @ApiModelProperty(value = "银行账户")
    private String bankAccount;

    @ApiModelProperty(value = "付款条款")
    @SysCode(sys = "yst-franchisee", mod = "PAYMENT_TERM")
    private String paymentTerm;

    private String paymentTermName;

    @ApiModelProperty(value = "币种")
    private String currCode;

    @ApiModelProperty(value = "币种名称")
    private String currCodeName;

    @ApiModelProperty(value = "付款方式")
    @SysCode(sys = "yst-franchisee", mod = "PAY_METHOD")
    private String payMethod;

    private String payMethodName;

    @ApiModelProperty(value = "税号")
    private String vatNumber;

    @ApiModelProperty(value = "创建人")
    private String creator;

    @ApiModelProperty(value = "创建时间")
    private LocalDateTime createTime;

    @ApiModelProperty(value = "业务员ID")
    private Long empId;

    @ApiModelProperty(value = "业务员编码")
    private String empCode;

    @ApiModelProperty(value = "业务员名称")
    private String empName;

    /**
     * This flag is a String rather than a Boolean, so this class does not restrict its values.
     */
    @ApiModelProperty(value = "是否白名单")
    private String isWhite;

    /**
     * These two fields and the two IDs below carry no ApiModelProperty, so generated API docs list
     * them without a description.
     */
    private String sapCurrCode;
    private String sapCurrName;

    private Long franchiseeUserId;
    private Long franchiseeMainId;

}
