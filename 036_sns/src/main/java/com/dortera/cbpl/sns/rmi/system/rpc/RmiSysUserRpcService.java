/*
 * Looks up a system user by id through the system domain's user RPC, logging each call. A missing
 * or unsuccessful result yields null, while any exception from the call is logged and rethrown as
 * a BusinessException.
 */
package com.dortera.cbpl.sns.rmi.system.rpc;

import com.elitescloud.boot.exception.BusinessException;
import com.elitescloud.cloudt.common.base.ApiResult;
import com.elitescloud.cloudt.system.provider.SysUserRpcService;
import com.elitescloud.cloudt.system.vo.SysUserDTO;

import java.time.LocalDateTime;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Component;

@Component
public class RmiSysUserRpcService {

    private static final Logger logger = LogManager.getLogger(RmiSysUserRpcService.class);

    private final SysUserRpcService sysUserRpcService;

    public SysUserDTO getUserByUserId(String userId){
        logger.info("调用系统域-通过用户Id查询账号方法,时间：{}，入参：{}", LocalDateTime.now(), userId);
        try {
            ApiResult<SysUserDTO> sysUser = sysUserRpcService.getUserById(userId);
            // A null response and a false success flag both map to null, so callers must
            // null-check rather than expect an exception.
            if(sysUser == null || ! sysUser.isSuccess()){
                return null;
            } else {
                return sysUser.getData();
            }

        } catch (Exception e){
            logger.error("查询用户错误:", e);
            throw new BusinessException("系统域服务异常", e);
        }
    }

    public RmiSysUserRpcService(SysUserRpcService sysUserRpcService) {
        this.sysUserRpcService = sysUserRpcService;
    }
}
