/*
 * Serializable item response type for RPC; it declares no fields.
 */
package com.dortera.cbpl.mdm.rpc.resp;

import lombok.Data;

import java.io.Serializable;

/**
 * 商品
 */
@Data
public class ItmItemResp implements Serializable {
    private static final long serialVersionUID = 1L;
}
