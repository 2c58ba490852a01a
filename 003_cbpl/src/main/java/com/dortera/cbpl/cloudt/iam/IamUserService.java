/*
 * Gives the tool layer the login state and the current user id in numeric and string form, passing
 * each call straight to IamUserUtil and adding no logic of its own.
 */
package com.dortera.cbpl.cloudt.iam;

import com.dortera.cbpl.iam.IamUserUtil;
import com.dortera.cbpl.tool.iam.IamUserSpi;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;

/**
 * 用户服务
 *
 */
@Slf4j
@Service
public class IamUserService implements IamUserSpi {

    @Override
    public boolean isLogin() {
        return IamUserUtil.isLogin();
    }

    @Override
    public Long currentUserId() {
        return IamUserUtil.currentUserId();
    }

    @Override
    public String currentUserIdStr() {
        return IamUserUtil.currentUserIdStr();
    }
}
