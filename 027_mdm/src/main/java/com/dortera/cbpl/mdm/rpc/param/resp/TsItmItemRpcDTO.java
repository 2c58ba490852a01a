/*
 * Serializable item payload for RPC responses; it declares no fields.
 */
package com.dortera.cbpl.mdm.rpc.param.resp;

import lombok.Data;

import java.io.Serializable;

/**
 * 商品
 */
@Data
public class TsItmItemRpcDTO implements Serializable {
    private static final long serialVersionUID = 1L;
}
