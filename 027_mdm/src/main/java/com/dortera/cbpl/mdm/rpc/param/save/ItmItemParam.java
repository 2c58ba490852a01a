/*
 * Serializable item query parameter whose accessors, equals, hashCode and toString Lombok @Data
 * generates over all three fields.
 */
package com.dortera.cbpl.mdm.rpc.param.save;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class ItmItemParam implements Serializable {

    @ApiModelProperty(value = "商品名称/编码 模糊查询")
    private String itemNameCode;

    /**
     * Holds a list of exact codes, separate from the single itemCode below.
     */
    @ApiModelProperty(value = "商品编码")
    private List<String> itemCodes;

    @ApiModelProperty(value = "商品编码(缓存专用)")
    private String itemCode;

}
