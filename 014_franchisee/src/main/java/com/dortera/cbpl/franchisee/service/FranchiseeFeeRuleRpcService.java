/*
 * Declares one remote GET call in the fos domain that returns a JSON list of franchisee fee-rule
 * DTOs and takes no arguments.
 */
package com.dortera.cbpl.franchisee.service;

import com.dortera.cbpl.franchisee.domain.FranchiseeFeeRuleSelectRpcDTO;
import com.dortera.cbpl.unicom.annotation.Unicom;

import java.util.List;

import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.GetMapping;

@Unicom(domain = "fos", path = "/rpc/fos")
public interface FranchiseeFeeRuleRpcService {

    String PATH = "/rpc/fos";

    // 用户加盟商费用规则查询
    @GetMapping(value = "/franchiseeRuleByUserId", produces = MediaType.APPLICATION_JSON_VALUE)
    List<FranchiseeFeeRuleSelectRpcDTO> select();

}
