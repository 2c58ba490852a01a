/*
 * Serializable pair of store code and whitelist flag; the fields are public, so Lombok accessors
 * and direct field access both work.
 */
package com.dortera.cbpl.mdm.rpc.param.save;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
public class SynStoreIsWhiteParam implements Serializable {

    @ApiModelProperty(value = "是否白名单")
    public String  isWhite;

    @ApiModelProperty(value = "门店编码")
    public String storeCode;
}
