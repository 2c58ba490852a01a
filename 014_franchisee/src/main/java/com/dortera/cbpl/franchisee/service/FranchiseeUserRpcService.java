/*
 * Declares one remote POST call in the fos domain that saves a franchisee user sent as the JSON
 * body and returns the result in ApiResult.
 */
package com.dortera.cbpl.franchisee.service;

import com.elitescloud.cloudt.common.base.ApiResult;
import com.dortera.cbpl.franchisee.domain.FranchiseeUserRpcDTO;
import com.dortera.cbpl.unicom.annotation.Unicom;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@Unicom(domain = "fos", path = "/rpc/franchisee/user")
public interface FranchiseeUserRpcService {

    String PATH = "/rpc/franchisee/user";

    // 保存用户
    @PostMapping("/save")
    ApiResult<Object> save(@RequestBody FranchiseeUserRpcDTO userDto);

}
