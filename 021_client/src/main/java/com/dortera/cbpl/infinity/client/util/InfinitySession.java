/*
 * Keeps the logged-in user per thread: setCurrentAccount converts an account response into an
 * InfinityUser and stores it in a ThreadLocal, getCurrentAccount reads it, and clearCurrentAccount
 * drops it so a reused thread does not keep a previous user.
 */
package com.dortera.cbpl.infinity.client.util;

import com.dortera.cbpl.infinity.client.convert.SessionConvert;
import com.dortera.cbpl.infinity.client.domain.InfinityUser;
import com.dortera.cbpl.infinity.server.account.vo.resp.InfinityAccountRespVO;

import org.springframework.util.Assert;

/**
 * 会话信息
 *
 */
public class InfinitySession {

    /**
     * 当前登录用户信息
     */
    private static final ThreadLocal<InfinityUser> CURRENT_ACCOUNT = new ThreadLocal<>();

    private InfinitySession() {
        // nothing to do
    }

    /**
     * 获取当前登录用户信息
     * @return currAccount
     */
    public static InfinityUser getCurrentAccount() {
        // Returns null if nothing was set on this thread or after clearCurrentAccount.
        return CURRENT_ACCOUNT.get();
    }

    /**
     * 设置当前登录用户
     * @param account 账户
     */
    public static void setCurrentAccount(InfinityAccountRespVO account) {
        // A null account throws IllegalArgumentException before conversion, leaving any stored
        // user unchanged.
        Assert.notNull(account, "当前账户信息为空");
        InfinityUser user = SessionConvert.INSTANCE.toUserVO(account);
        CURRENT_ACCOUNT.set(user);
    }

    /**
     * 清除 当前登录用户
     */
    public static void clearCurrentAccount() {
        // remove() drops the thread's entry rather than storing null.
        CURRENT_ACCOUNT.remove();
    }

}
