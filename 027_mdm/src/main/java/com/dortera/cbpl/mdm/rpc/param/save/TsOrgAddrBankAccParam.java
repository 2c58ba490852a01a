/*
 * Serializable lookup parameter: an address number plus a list of data sources.
 */
package com.dortera.cbpl.mdm.rpc.param.save;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class TsOrgAddrBankAccParam implements Serializable {

    private Long addrNo;

    private List<String> dataSources;
}
