/*
 * Serializable type with no fields, so Lombok's @Data only supplies equals, hashCode and toString.
 */
package com.dortera.cbpl.b2b.iam.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * @description: b2b 管理员信息
 */
@Data
public class AdminUserDTO implements Serializable {
    private static final long serialVersionUID = 1L;
}
