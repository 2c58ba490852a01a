/*
 * Remote contract in the support domain that fetches bank account records for organisation
 * addresses, taking the lookup criteria as a JSON body and returning a list of matches.
 */
package com.dortera.cbpl.mdm.rpc;

import com.dortera.cbpl.mdm.rpc.param.resp.TsOrgAddrBankAccRpcDTO;
import com.dortera.cbpl.mdm.rpc.param.save.TsOrgAddrBankAccParam;
import com.dortera.cbpl.unicom.annotation.Unicom;

import java.util.List;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

import static com.dortera.cbpl.mdm.Application.URI_PREFIX;

/**
 * 为Support提供的RPC服务
 */
@Unicom(domain = "support", path = TsOrgAddrRpcService.URI)
public interface TsOrgAddrRpcService {

    /**
     * Resolves to /rpc/yst/support/tsAddrRpc, so findByAddrNo posts to
     * /rpc/yst/support/tsAddrRpc/findByAddrNo.
     */
    String URI = URI_PREFIX + "/tsAddrRpc";

    /**
     * 根据地址号查询银行账户信息
     */
    @PostMapping("/findByAddrNo")
    List<TsOrgAddrBankAccRpcDTO> findByAddrNo(@RequestBody TsOrgAddrBankAccParam bankAccParam);

}
