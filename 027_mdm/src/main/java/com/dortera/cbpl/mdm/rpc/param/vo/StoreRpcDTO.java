/*
 * Store master-data record passed over RPC; Lombok @Data generates its accessors, equals, hashCode
 * and toString, and Swagger annotations label each field in API docs.
 */
package com.dortera.cbpl.mdm.rpc.param.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.time.LocalDate;

@ApiModel("门店主档数据")
@Data
public class StoreRpcDTO implements Serializable {

    @ApiModelProperty("门店id")
    private Long storeId;

    @ApiModelProperty("门店code")
    private String storeCode;

    @ApiModelProperty("门店名称")
    private String storeName;

    /**
     * Holds a calendar date only, with no time of day or zone.
     */
    @ApiModelProperty("建店日期")
    private LocalDate foundDate;

    @ApiModelProperty(value = "加盟商编码")
    private String franchiseeCode;

    @ApiModelProperty(value = "加盟商名称")
    private String franchiseeName;

}
