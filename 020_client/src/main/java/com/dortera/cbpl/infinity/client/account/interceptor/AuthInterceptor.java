/*
 * Authenticates each Spring MVC request against a fixed list of accounts and binds the matched
 * account to InfinitySession for the rest of the request. preHandle reads the Authorization header
 * and checks it against each account's username and password with InfinityUtil.checkSignature. On
 * failure it writes an InfinityResult JSON body and returns false, so the handler never runs. An
 * optional InfinityAuthListener is called before the check, after a match, and in postHandle
 * before the bound account is cleared.
 */
package com.dortera.cbpl.infinity.client.account.interceptor;

import com.dortera.cbpl.infinity.client.account.spi.InfinityAuthListener;
import com.dortera.cbpl.infinity.client.router.util.InfinityUtil;
import com.dortera.cbpl.infinity.client.util.InfinitySession;
import com.dortera.cbpl.infinity.server.account.vo.resp.InfinityAccountRespVO;
import com.dortera.cbpl.infinity.web.common.vo.InfinityResult;
import com.dortera.cbpl.tool.core.bean.BeanUtils;

import java.io.IOException;
import java.util.List;

import javax.annotation.Nonnull;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lombok.Data;
import lombok.NoArgsConstructor;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.servlet.HandlerInterceptor;
import org.springframework.web.servlet.ModelAndView;

/**
 * 认证拦截器
 *
 */
@Data
@NoArgsConstructor
public class AuthInterceptor implements HandlerInterceptor {
    private static final Logger logger = LoggerFactory.getLogger(AuthInterceptor.class);

    //所有账号
    private List<InfinityAccountRespVO> accounts;

    //请求拦截监听器
    private InfinityAuthListener infinityAuthListener;

    /**
     * accounts must be non-null by the first request; a null list makes the stream call in
     * preHandle throw, which becomes the 500 result.
     */
    public AuthInterceptor(List<InfinityAccountRespVO> accounts) {
        this.accounts = accounts;
    }

    public AuthInterceptor(List<InfinityAccountRespVO> accounts, InfinityAuthListener infinityAuthListener) {
        this.accounts = accounts;
        this.infinityAuthListener = infinityAuthListener;
    }

    @Override
    public boolean preHandle(@Nonnull HttpServletRequest request, @Nonnull HttpServletResponse response,
                             @Nonnull Object handler) throws IOException {
        // Set before any branch so the 401, 203 and 500 bodies written below all go out as UTF-8
        // JSON.
        response.addHeader("Content-Type", "application/json");
        response.setCharacterEncoding("UTF-8");

        try {
            //指定自定义拦截
            if (infinityAuthListener != null) {
                // Runs for every request, even ones that then fail the token check; an exception
                // here skips the check and yields the 500 result.
                infinityAuthListener.preHandle(request);
            }
            final String requestMethod = request.getMethod();
            String token = request.getHeader("Authorization");
            logger.info("[PHOENIX-INFINITY] checkApiToken: check token,request method={}", requestMethod);

            // Null, empty and whitespace-only headers all land here; 401 is the code inside the
            // JSON body, and the HTTP status itself is not set.
            if (StringUtils.isBlank(token)) {
                InfinityResult<Object> result = InfinityResult.fail(401, "非法请求参数，认证失败");
                response.getWriter().write(BeanUtils.toJsonStr(result));
                logger.error("[PHOENIX-INFINITY] 请求参数非法，请核实!");
                return false;
            }

            // The first account in list order whose credentials verify the token wins, so with
            // duplicates the earlier entry is bound; an empty list always ends in the 203 branch.
            var matchAccount = this.accounts.stream()
                    .filter(account ->
                            InfinityUtil.checkSignature(token, account.getUsername(), account.getPassword()))
                    .findFirst();

            if (matchAccount.isEmpty()) {
                InfinityResult<Object> result = InfinityResult.fail(203, "用户名密码，认证失败");
                response.getWriter().write(BeanUtils.toJsonStr(result));
                logger.error("[PHOENIX-INFINITY] checkApiToken: authorization invalid");
                return false;
            }

            InfinitySession.setCurrentAccount(matchAccount.get());

            //指定自定义拦截
            if (infinityAuthListener != null) {
                infinityAuthListener.preCompleteHandle(matchAccount.get());
            }

            return true;
        } catch (Exception e) {
            // Catches failures from the listener, the signature check or the session call; if
            // getWriter itself throws here, the IOException leaves the method.
            InfinityResult<Object> result = InfinityResult.fail(500, "认证异常，请联系管理员");
            response.getWriter().write(BeanUtils.toJsonStr(result));
            logger.error("[PHOENIX-INFINITY] checkApiToken: catch e.", e);
            return false;
        }
    }

    /**
     * The listener's postHandle runs while the account is still bound, and only then is it
     * cleared.
     */
    @Override
    public void postHandle(@Nonnull HttpServletRequest request, @Nonnull HttpServletResponse response,
                           @Nonnull Object handler, ModelAndView modelAndView) {
        //指定自定义拦截
        if (infinityAuthListener != null) {
            infinityAuthListener.postHandle();
        }
        InfinitySession.clearCurrentAccount();
    }

    @Override
    public void afterCompletion(@Nonnull HttpServletRequest request, @Nonnull HttpServletResponse response,
                                @Nonnull Object handler, Exception e) {
        // Also runs when the handler throws, so the account never stays on the pooled thread.
        InfinitySession.clearCurrentAccount();
    }

}
