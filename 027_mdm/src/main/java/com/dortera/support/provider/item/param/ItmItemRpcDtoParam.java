/*
 * Parameter for querying items in one batch by code.
 */
package com.dortera.support.provider.item.param;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 商品批量查询参数
 */
@Data
public class ItmItemRpcDtoParam implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Item codes to look up; one request may carry several.
     */
    @ApiModelProperty(value = "商品编码")
    private List<String> itemCodes;
}
