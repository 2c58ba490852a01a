/*
 * Serializable holder that bundles a user's customer, merchant and admin extension records. Each
 * field stays null until it is set.
 */
package com.dortera.cbpl.b2b.iam.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class MallUserDTO implements Serializable {


    private static final long serialVersionUID = 5884669337454956669L;
    /**
     * 客户信息
     */
    private CustUserDTO     custContent;
    private MerchantUserDTO merchantContent;
    private AdminUserDTO    adminContent;


}
