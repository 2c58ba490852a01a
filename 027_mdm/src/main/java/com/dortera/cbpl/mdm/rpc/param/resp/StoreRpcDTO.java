/*
 * Store master-data record returned by the RPC layer: identity, status, location, franchisee,
 * logistics and fee-rate fields. It extends AbstractOrderQueryParam, so it also carries that base
 * class's inherited fields.
 */
package com.dortera.cbpl.mdm.rpc.param.resp;

import com.elitescloud.cloudt.common.annotation.SysCode;
import com.elitescloud.cloudt.common.base.param.AbstractOrderQueryParam;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;

/**
 * callSuper = true makes equals and hashCode also compare the inherited fields, so two stores
 * differing only in those fields are not equal.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel("门店主档数据")
public class StoreRpcDTO extends AbstractOrderQueryParam implements Serializable {

    @ApiModelProperty("门店id")
    private Long storeId;

    @ApiModelProperty("门店code")
    private String storeCode;

    @ApiModelProperty("门店名称")
    private String storeName;

    @ApiModelProperty("经营方式")
    private String storeType;

    @ApiModelProperty("门店状态")
    private String storeStatus;

    @ApiModelProperty("省编码")
    private String provinceCode;

    @ApiModelProperty("城市code")
    private String cityCode;

    @ApiModelProperty("建店日期")
    private LocalDate foundDate;

    @ApiModelProperty("加盟商名称")
    private String franchiseeName;

    @ApiModelProperty("加盟商编码")
    private String franchiseeCode;

    /**
     * Holds several franchisee codes next to the single franchiseeCode, and carries the same API
     * label.
     */
    @ApiModelProperty("加盟商编码")
    private List<String> franchiseeCodeList;

    @ApiModelProperty("子加盟商编码")
    private String subFranchiseeCode;

    @ApiModelProperty("子加盟商名称")
    private String subFranchiseeName;

    @ApiModelProperty("地址簿编码")
    private Long addrNo;

    /**
     * A String rather than a Boolean, so its values are whatever text the producer sets.
     */
    @ApiModelProperty("是否白名单")
    private String isWhite;

    /**
     * SysCode ties this value to the WMS_TYPE code set of the yst-inv system; wmsTypeName is a
     * separate field.
     */
    @ApiModelProperty("物流厂商")
    @SysCode(sys = "yst-inv", mod = "WMS_TYPE")
    private String wmsType;

    @ApiModelProperty("物流厂商中文")
    private String wmsTypeName;

    @ApiModelProperty("仓库编号")
    private String whCode;

    /**
     * Rates are kept as text, so any numeric use must parse them.
     */
    @ApiModelProperty("特许权收取比例")
    private String royaltyRate;

    @ApiModelProperty("推广费收取比例")
    private String promotionRate;

    @ApiModelProperty("城市")
    private String region;

    @ApiModelProperty("子加盟商")
    private String franchiseez;

    @ApiModelProperty("省")
    private String province;

    @ApiModelProperty("市")
    private String city;

    @ApiModelProperty("所属组织")
    private String affiliatedOrg;

    @ApiModelProperty("门店类型")
    private String strategyType;

    @ApiModelProperty("支付方式")
    private String paymentType;

    /**
     * Date plus time, unlike foundDate, which stores a date only.
     */
    @ApiModelProperty("实际营运点交日期")
    private LocalDateTime actualPointDeliveryDate;

}
