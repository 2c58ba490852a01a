/*
 * Serializable address bank account payload for RPC responses; it declares no fields.
 */
package com.dortera.cbpl.mdm.rpc.param.resp;

import lombok.Data;

import java.io.Serializable;

/**
 * 地址银行账户
 */
@Data
public class TsOrgAddrBankAccRpcDTO implements Serializable {
    private static final long serialVersionUID = 1L;
}
