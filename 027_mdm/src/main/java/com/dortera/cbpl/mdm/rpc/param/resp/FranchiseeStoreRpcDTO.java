/*
 * Serializable data carrier, with accessors, equals and hashCode generated by Lombok @Data, that
 * links a franchisee code to a store, a warehouse, a city and a wmsType value.
 */
package com.dortera.cbpl.mdm.rpc.param.resp;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 加盟商与门店信息DTO
 */
@ApiModel(value = "开票主体")
@Data
public class FranchiseeStoreRpcDTO implements Serializable {
    @ApiModelProperty(value = "加盟商编码")
    private String franchiseeCode;
    @ApiModelProperty(value = "仓库编码")
    private String whCode;

    @ApiModelProperty(value = "门店code")
    private String storeCode;

    @ApiModelProperty(value = "城市code")
    private String cityCode;
    @ApiModelProperty(value = "wmsType")
    private String wmsType;


}
