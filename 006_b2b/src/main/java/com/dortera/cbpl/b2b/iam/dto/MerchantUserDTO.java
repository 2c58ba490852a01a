/*
 * Serializable type with no fields, so Lombok's @Data only supplies equals, hashCode and toString.
 */
package com.dortera.cbpl.b2b.iam.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * @description: b2b 商户信息
 */
@Data
public class MerchantUserDTO implements Serializable {
    private static final long serialVersionUID = 1L;
}
