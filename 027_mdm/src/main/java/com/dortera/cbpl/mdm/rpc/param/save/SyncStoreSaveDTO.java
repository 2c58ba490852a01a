/*
 * Carries one store's master data as the parameter of a store synchronization save call, so its
 * shape is the wire contract shared with callers. Jackson fills and writes the fields by property
 * name, Lombok supplies the accessors, and Swagger annotations describe each field in the API
 * docs. Five fields are marked NotBlank: store code, store type, Chinese name, English name and
 * the active flag, which is a string holding 0 or 1. Every other field is optional. Most dates are
 * kept as plain strings and are not parsed here; only the two LocalDateTime fields are converted
 * while deserializing.
 */
package com.dortera.cbpl.mdm.rpc.param.save;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.time.LocalDateTime;

import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 * Lombok Data generates getters, setters, equals, hashCode and toString over every field, so
 * adding a field also changes equality and the logged text. The NotBlank constraints take effect
 * only when a Bean Validation validator checks the object, for example through Valid on the
 * receiving method; building or deserializing an instance never triggers them. A NotBlank field
 * that is null, empty or only whitespace fails, and its message text is what the caller gets back.
 * The documented rules that franchiseeCode is required when storeType is 1 and ouCode when
 * storeType is 0 have no annotation here, so this class does not reject a missing value.
 */
@Data
@ApiModel("门店同步保存参数")
public class SyncStoreSaveDTO implements Serializable {

    /**
     * The class implements Serializable, so Java serialization compares this fixed value between
     * the writer's class and the reader's class. If it changes, reading an instance serialized
     * under the old value fails with InvalidClassException. Keeping it unchanged lets either side
     * add a field: the new field is left at its default on a side that lacks it.
     */
    private static final long serialVersionUID = -370911243249307408L;

    /** 门店编码 */
    @ApiModelProperty(value = "门店编码") @NotBlank(message = "门店编码不能为空")
    private String storeCode;

    /** 门店类型 */
    @ApiModelProperty(value = "门店类型") @NotBlank(message = "门店类型不能为空")
    private String storeType;

    /** 门店中文名称 */
    @ApiModelProperty(value = "门店中文名称") @NotBlank(message = "门店中文名称不能为空")
    private String storeNameCN;

    /** 门店英文名称 */
    @ApiModelProperty(value = "门店英文名称") @NotBlank(message = "门店英文名称不能为空")
    private String storeNameEN;

    /** 是否激活：0未激活；1激活； */
    @ApiModelProperty(value = "是否激活：0未激活；1激活；") @NotBlank(message = "是否激活不能为空")
    private String active;

    /** 加盟商编码：storeType=1时必填 */
    @ApiModelProperty(value = "加盟商编码：storeType=1时必填")
    private String franchiseeCode;

    /**
     * Unlike the fields around it, franchiseeName has no doc comment and no ApiModelProperty, so
     * the Swagger model lists it without a description. It still has a Lombok getter and setter,
     * takes part in equals and hashCode, and is read and written by Jackson like any other
     * property. No constraint ties it to franchiseeCode, so either one may arrive without the
     * other. Further down, startBusinessDate is read with the pattern year-month-day
     * hour:minute:second, and text in any other layout fails deserialization.
     * actualPointDeliveryDate has no JsonFormat, so its format depends on how the ObjectMapper
     * handles LocalDateTime by default.
     */
    private String franchiseeName;

    /** 公司编码：storeType=0时必填 */
    @ApiModelProperty(value = "公司编码：storeType=0时必填")
    private String ouCode;

    /** 完整地址，包含省市区 */
    @ApiModelProperty(value = "完整地址，包含省市区")
    private String detailAddress;

    /** 营业开始日期 */
    @ApiModelProperty(value = "营业开始日期")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private LocalDateTime startBusinessDate;

    /** 门店经理 */
    @ApiModelProperty(value = "门店经理")
    private String storeRGMName;

    /** 门店电话 */
    @ApiModelProperty(value = "门店电话")
    private String storePhone;

    /** 门店传真 */
    @ApiModelProperty(value = "门店传真")
    private String storeFax;

    /** 门店邮箱 */
    @ApiModelProperty(value = "门店邮箱")
    private String storeMail;

    /** 省 */
    @ApiModelProperty(value = "省")
    private String province;

    /** 市 */
    @ApiModelProperty(value = "市")
    private String city;

    /** 区 */
    @ApiModelProperty(value = "区")
    private String district;

    /** 区域 */
    @ApiModelProperty(value = "区域")
    private String region;

    /** 经度 */
    @ApiModelProperty(value = "经度")
    private String longitude;

    /** 纬度 */
    @ApiModelProperty(value = "纬度")
    private String latitude;

    /** 门店模式 */
    @ApiModelProperty(value = "门店模式")
    private String strategyType;

    /** 门店code */
    @ApiModelProperty(value = "门店code")
    private String storeGlobalCode;

    /** 品牌code(tims/ppy) */
    @ApiModelProperty(value = "品牌code(tims/ppy)")
    private String brandCode;

    /** 经营方式(1-自营店、2-城市加盟、3-创新加盟、4-合资) */
    @ApiModelProperty(value = "经营方式(1-自营店、2-城市加盟、3-创新加盟、4-合资)")
    private Integer modeOfOperation;

    /** 经营方式(1-自营店、2-城市加盟、3-创新加盟、4-合资) */
    @ApiModelProperty(value = "经营方式(1-自营店、2-城市加盟、3-创新加盟、4-合资)")
    private String modeOfOperationName;

    /** 商圈类型({办公、商业、沿街类商铺、街铺、交通枢纽、其他}) */
    @ApiModelProperty(value = "商圈类型({办公、商业、沿街类商铺、街铺、交通枢纽、其他})")
    private String businessAreaType;

    /** 商圈细类({高速服务区、医院、小型商业体、混合街区、商业街、机场、会展、沿街商铺、总部店、麦德龙、学校、写字楼、地标型、高铁、写字楼+、旅游、配套型、区域型、社区型}) */
    @ApiModelProperty(value = "商圈细类({高速服务区、医院、小型商业体、混合街区、商业街、机场、会展、沿街商铺、总部店、麦德龙、学校、写字楼、地标型、高铁、写字楼+、旅游、配套型、区域型、社区型})")
    private String businessAreaSubType;

    /** 所属公司主体 */
    @ApiModelProperty(value = "所属公司主体")
    private String affiliatedCompany;

    /** 省编码 */
    @ApiModelProperty(value = "省编码")
    private String provinceCode;

    /** 城市编码 */
    @ApiModelProperty(value = "城市编码")
    private String cityCode;

    /** 城市英文缩写 */
    @ApiModelProperty(value = "城市英文缩写")
    private String cityEn;

    /** 区编码 */
    @ApiModelProperty(value = "区编码")
    private String districtCode;

    /** 地理区域({华东、华南、华北、华西}) */
    @ApiModelProperty(value = "地理区域({华东、华南、华北、华西})")
    private String area;

    /** 门店类型-中文({金枫、红枫、捷枫、灵枫}) */
    @ApiModelProperty(value = "门店类型-中文({金枫、红枫、捷枫、灵枫})")
    private String storeTypeCn;

    /** 门店类型-英文 */
    @ApiModelProperty(value = "门店类型-英文")
    private String storeTypeEn;

    /** 门店公司名（营业执照） */
    @ApiModelProperty(value = "门店公司名（营业执照）")
    private String storeCompany;

    /** 开发团队({华东、华南、华北、华西}) */
    @ApiModelProperty(value = "开发团队({华东、华南、华北、华西})")
    private String developmentTeam;

    /** 开发负责人ID */
    @ApiModelProperty(value = "开发负责人ID")
    private String developmentPrincipal;

    /** 开发负责人名称 */
    @ApiModelProperty(value = "开发负责人名称")
    private String developmentPrincipalName;

    /** 开发负责人邮箱 */
    @ApiModelProperty(value = "开发负责人邮箱")
    private String developmentPrincipalMail;

    /** 设计风格 */
    @ApiModelProperty(value = "设计风格")
    private String designType;

    /** 实际开业日期 */
    @ApiModelProperty(value = "实际开业日期")
    private String storeOpeningDate;

    /** 实际闭店日期 */
    @ApiModelProperty(value = "实际闭店日期")
    private String storeClosingDate;

    /** 子加盟商编码 */
    @ApiModelProperty(value = "子加盟商编码")
    private String subFranchiseeCode;

    /** 子加盟商名称 */
    @ApiModelProperty(value = "子加盟商名称")
    private String subFranchiseeName;

    /** 邮箱 */
    @ApiModelProperty(value = "邮箱")
    private String storeEmail;

    /** 门店状态(0-预备开店、1-已开店、2-永久闭店、3-暂停推进、4-终止推进、5-暂时休业) */
    @ApiModelProperty(value = "门店状态(0-预备开店、1-已开店、2-永久闭店、3-暂停推进、4-终止推进、5-暂时休业)")
    private String storeStatus;

    /** 门店状态 */
    @ApiModelProperty(value = "门店状态")
    private String storeStatusName;

    /** 设计负责人ID */
    @ApiModelProperty(value = "设计负责人ID")
    private String designHeadId;

    /** 设计负责人名称 */
    @ApiModelProperty(value = "设计负责人名称")
    private String designHeadName;

    /** 工程负责人ID */
    @ApiModelProperty(value = "工程负责人ID")
    private String engineeringManagerId;

    /** 工程负责人名称 */
    @ApiModelProperty(value = "工程负责人名称")
    private String engineeringManagerName;

    /** 室内使用面积 */
    @ApiModelProperty(value = "室内使用面积")
    private String indoorUseArea;

    /** 门店FOH面积 */
    @ApiModelProperty(value = "门店FOH面积")
    private String storeFohArea;

    /** 门店BOH面积 */
    @ApiModelProperty(value = "门店BOH面积")
    private String storeBohArea;

    /** 门店客座区面积 */
    @ApiModelProperty(value = "门店客座区面积")
    private String storeCustomerArea;

    /** 室外使用面积 */
    @ApiModelProperty(value = "室外使用面积")
    private String outerPendulumUseArea;

    /** 室内座位数 */
    @ApiModelProperty(value = "室内座位数")
    private Integer seatsNumberInside;

    /** 外摆座位数 */
    @ApiModelProperty(value = "外摆座位数")
    private Integer seatsNumberOutside;

    /** 附件 */
    @ApiModelProperty(value = "附件")
    private String attachments;

    /** 是否提供工程和设计服务 */
    @ApiModelProperty(value = "是否提供工程和设计服务")
    private Integer assist;

    /** 成本中心编码 */
    @ApiModelProperty(value = "成本中心编码")
    private String sapCostCenterCode;

    /** 所属SAP公司编码 */
    @ApiModelProperty(value = "所属SAP公司编码")
    private String affiliatedSapCompanyCode;

    /** 门店现金存款账号 */
    @ApiModelProperty(value = "门店现金存款账号")
    private String storeCashDepositAccount;

    /** 门店现金存行名称 */
    @ApiModelProperty(value = "门店现金存行名称")
    private String storeCashDepositBankName;

    /** 门店现金存行银行 */
    @ApiModelProperty(value = "门店现金存行银行")
    private String storeCashDepositBank;

    /** 开票主体 */
    @ApiModelProperty(value = "开票主体")
    private String companyHead;

    /** 纳税人识别号 */
    @ApiModelProperty(value = "纳税人识别号")
    private String registrationNumber;

    /** 开票地址、电话 */
    @ApiModelProperty(value = "开票地址、电话")
    private String addressPhone;

    /** 开户行及账号 */
    @ApiModelProperty(value = "开户行及账号")
    private String accountBankAccountNumber;

    /** 营运团队 */
    @ApiModelProperty(value = "营运团队")
    private String opTeam;

    /** 业务负责人 */
    @ApiModelProperty(value = "业务负责人")
    private String businessHead;

    /** 是否需要许可证入店 */
    @ApiModelProperty(value = "是否需要许可证入店")
    private String needLicense;

    /** 门店营业时间 */
    @ApiModelProperty(value = "门店营业时间")
    private String businessTime;

    /** 营业终止时间 */
    @ApiModelProperty(value = "营业终止时间")
    private String businessTerminationTime;

    /** 日咖夜酒 */
    @ApiModelProperty(value = "日咖夜酒")
    private String dayCoffeeNightAlcohol;

    /** GM员工姓名 */
    @ApiModelProperty(value = "GM员工姓名")
    private String gmStaff;

    /** OM员工姓名 */
    @ApiModelProperty(value = "OM员工姓名")
    private String omStaff;

    /** DM员工姓名 */
    @ApiModelProperty(value = "DM员工姓名")
    private String dmStaff;

    /** SIC员工姓名 */
    @ApiModelProperty(value = "SIC员工姓名")
    private String sicStaff;

    /** SIC员工手机号 */
    @ApiModelProperty(value = "SIC员工手机号")
    private String sicStaffPhone;

    /** 堂食价格T次 */
    @ApiModelProperty(value = "堂食价格T次")
    private String restPriceT;

    /** 小程序外送价格T次 */
    @ApiModelProperty(value = "小程序外送价格T次")
    private String mpPriceT;

    /** 平台外送价格T次 */
    @ApiModelProperty(value = "平台外送价格T次")
    private String platformPriceT;

    /** 对标门店Local ID */
    @ApiModelProperty(value = "对标门店Local ID")
    private String benchmarkingCode;

    /** 预计开店日期 */
    @ApiModelProperty(value = "预计开店日期")
    private String planStoreOpenDate;

    /** 支付宝账号 */
    @ApiModelProperty(value = "支付宝账号")
    private String alipayAccountEmail;

    /** 支付宝PID */
    @ApiModelProperty(value = "支付宝PID")
    private String alipayPid;

    /** 支付宝名称 */
    @ApiModelProperty(value = "支付宝名称")
    private String alipayName;

    /** 是否一般纳税人 */
    @ApiModelProperty(value = "是否一般纳税人")
    private String registrationType;

    /** 开票类型 */
    @ApiModelProperty(value = "开票类型")
    private String invType;

    /** 开户银行UDCcode */
    @ApiModelProperty(value = "开户银行UDCcode")
    private String invBank;

    /** 开户银行UDCcode */
    @ApiModelProperty(value = "开户银行UDCcode")
    private String storePaymentOpeningBankCode;

    /** 加盟门店付款信息 */
    @ApiModelProperty(value = "加盟门店付款信息")
    private String storePaymentOpeningBankBranch;

    /** 加盟门店付款信息 */
    @ApiModelProperty(value = "加盟门店付款信息")
    private String storePaymentBankAccountName;

    /** 加盟门店付款信息（需要处理空格） */
    @ApiModelProperty(value = "加盟门店付款信息（需要处理空格）")
    private String storePaymentBankAccount;

    /** 预留手机号 */
    @ApiModelProperty(value = "预留手机号")
    private String reservePhone;

    /** 实际营运点交日期 */
    @ApiModelProperty(value = "实际营运点交日期")
    private LocalDateTime actualPointDeliveryDate;
}
