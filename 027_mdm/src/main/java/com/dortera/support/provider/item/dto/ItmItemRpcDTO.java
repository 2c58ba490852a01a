/*
 * Serializable cached item payload for RPC; it declares no fields.
 */
package com.dortera.support.provider.item.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 商品（缓存）
 */
@Data
public class ItmItemRpcDTO implements Serializable {
    private static final long serialVersionUID = 1L;
}
