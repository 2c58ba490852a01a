package com.dortera.cbpl.infinity.client.account.spi;

import com.dortera.cbpl.infinity.server.account.vo.resp.InfinityAccountRespVO;
import com.dortera.cbpl.unicom.annotation.Unicom;

import javax.servlet.http.HttpServletRequest;

/**
 * 认证监听器
 *
 */
@Unicom(throwException = false)
public interface InfinityAuthListener {

    /**
     * 预处理
     * @param request
     */
    void preHandle(HttpServletRequest request);

    /**
     * 在当前账号认证完成后的预处理
     * @param account
     */
    void preCompleteHandle(InfinityAccountRespVO account);

    /**
     * 在当前账号被释放之前的后处理
     *
     */
    void postHandle();
}
