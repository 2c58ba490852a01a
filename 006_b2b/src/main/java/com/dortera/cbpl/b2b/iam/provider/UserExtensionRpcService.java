/*
 * Feign client that asks the cbpl-b2b service for a signed-in system user's mall extension data.
 * It sends that user as the JSON POST body and decodes the reply into MallUserDTO.
 */
package com.dortera.cbpl.b2b.iam.provider;

import com.elitescloud.boot.swagger.feignapi.DocumentedFeignApi;
import com.elitescloud.cloudt.system.vo.SysUserDTO;
import com.dortera.cbpl.b2b.Application;
import com.dortera.cbpl.b2b.iam.dto.MallUserDTO;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * b2b 当前登录用户对应的 扩展信息 查询
 */
@FeignClient(name = Application.NAME, path = UserExtensionRpcService.URI)
@DocumentedFeignApi(description = "用户的登录信息扩展")
public interface UserExtensionRpcService {

    /**
     * With the /user mapping appended, calls go to /rpc/b2b-svr/extend/current/user.
     */
    String URI = Application.URI_PREFIX + "/extend/current";

    /**
     * b2b客户信息
     */
    @PostMapping("/user")
    @DocumentedFeignApi(description = "用户登录，读取电商端的扩展信息")
    MallUserDTO extension(@RequestBody SysUserDTO sysUserDTO);

}
