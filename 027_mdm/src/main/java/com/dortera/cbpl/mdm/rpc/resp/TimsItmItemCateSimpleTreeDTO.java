/*
 * Serializable item category path node for RPC responses; it declares no fields.
 */
package com.dortera.cbpl.mdm.rpc.resp;

import lombok.Data;

import java.io.Serializable;

/**
 * 商品分类路径节点
 */
@Data
public class TimsItmItemCateSimpleTreeDTO implements Serializable {
    private static final long serialVersionUID = 1L;
}
