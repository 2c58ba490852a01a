/*
 * Shared lowercase domain names, to be listed under invoke-mode and passed as the @Unicom domain.
 */
package com.dortera.cbpl.unicom.domain;

import lombok.Data;

/**
 * 常用的域（系统），注意域小写
 */
@Data
public class InvokeDomain {

    public static final String SYSTEM = "system";

    public static final String AUTH = "auth";

    public static final String SUPPORT = "support";
}
