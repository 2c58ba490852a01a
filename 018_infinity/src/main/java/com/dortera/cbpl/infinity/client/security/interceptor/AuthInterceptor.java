/*
 * Spring MVC interceptor that checks each request's Authorization header against a list of
 * accounts. On failure it writes a JSON error body and stops the request. On success the matching
 * account is stored in InfinitySession and cleared again in afterCompletion. An optional
 * InfinityAuthListener is called before the check, after a successful match and at completion.
 * Lombok adds setters, so after the no-arg constructor both fields can be set later, but accounts
 * must be set before preHandle runs.
 */
package com.dortera.cbpl.infinity.client.security.interceptor;

import com.dortera.cbpl.infinity.client.account.spi.InfinityAuthListener;
import com.dortera.cbpl.infinity.client.util.InfinitySession;
import com.dortera.cbpl.infinity.server.account.vo.resp.InfinityAccountRespVO;
import com.dortera.cbpl.logging.syslog.util.LogUtil;
import com.dortera.cbpl.tool.api.domain.HttpResult;
import com.dortera.cbpl.tool.core.bean.BeanUtils;
import com.dortera.cbpl.tool.crypto.BasicAuthUtil;

import java.io.IOException;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.Nonnull;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.apache.commons.lang3.StringUtils;
import org.springframework.web.servlet.HandlerInterceptor;
import org.springframework.web.servlet.ModelAndView;

/**
 * token认证拦截器
 *
 */
@Slf4j
@Data
@NoArgsConstructor
public class AuthInterceptor implements HandlerInterceptor {


    /**
     * Accounts are tried in list order, and the first one whose username and password match the
     * token wins.
     */
    private List<InfinityAccountRespVO> accounts;

    /**
     * Optional hook; every call to it is guarded by a null check.
     */
    private InfinityAuthListener infinityAuthListener;

    /**
     * 构造器
     */
    public AuthInterceptor(final List<InfinityAccountRespVO> accounts) {
        this.accounts = accounts;
    }

    /**
     * 构造器
     */
    public AuthInterceptor(final List<InfinityAccountRespVO> accounts, final InfinityAuthListener infinityAuthListener) {
        this.accounts = accounts;
        this.infinityAuthListener = infinityAuthListener;
    }


    /**
     * 在请求处理之前进行调用（Controller方法调用之前）
     *
     * @return 返回true，才会继续执行后续的Interceptor和controller（业务逻辑和跳转页面）
     * @throws IOException
     */
    @Override
    public boolean preHandle(@Nonnull final HttpServletRequest request, @Nonnull final HttpServletResponse response, @Nonnull final Object handler) throws IOException {
        // The headers are set first because every rejection path writes a JSON body straight to
        // the response writer.
        response.addHeader("Content-Type", "application/json");
        response.setCharacterEncoding("UTF-8");
        try {
            // An exception from the listener is caught below and turned into the internal-error
            // response, so a failing hook blocks the request.
            if (Objects.nonNull(infinityAuthListener)) {
                infinityAuthListener.preHandle(request);
            }

            final String token = request.getHeader("Authorization");
            // 凭据不写入日志，只记录是否存在
            LogUtil.info("", "[INFINITY] 读取请求token：", StringUtils.isBlank(token) ? "<empty>" : "******");
            if (StringUtils.isBlank(token)) {
                final HttpResult<Object> result = HttpResult.unauthorized("非法请求参数，认证失败");
                response.getWriter().write(BeanUtils.toJsonStr(result));
                LogUtil.info("[INFINITY] 非法请求参数，认证失败");
                return false;
            }

            // BasicAuthUtil.checkSignature decides, account by account, whether the token matches
            // that username and password.
            final Optional<InfinityAccountRespVO> matchAccount = accounts.stream()
                    .filter(account -> BasicAuthUtil.checkSignature(token, account.getUsername(), account.getPassword()))
                    .findFirst();

            // Code 203 marks a wrong credential, which keeps it apart from the missing-token case
            // above that uses HttpResult.unauthorized.
            if (matchAccount.isEmpty()) {
                final HttpResult<Object> result = HttpResult.result(203, "用户名密码，认证失败");
                response.getWriter().write(BeanUtils.toJsonStr(result));
                LogUtil.info("[INFINITY] 用户名密码，认证失败");
                return false;
            } else {
                LogUtil.info("[INFINITY] 认证成功！");
                // The account is stored before the listener and the controller run, so code later
                // in the request can read it from InfinitySession.
                InfinitySession.setCurrentAccount(matchAccount.get());

                if (Objects.nonNull(infinityAuthListener)) {
                    infinityAuthListener.preCompleteHandle(matchAccount.get());
                }

                return true;
            }
        } catch (Exception e) {
            // Any exception, including one caused by a null accounts list, ends in this rejection
            // instead of propagating to the dispatcher.
            final HttpResult<Object> result = HttpResult.internalServerError("认证异常，请联系管理员");
            response.getWriter().write(BeanUtils.toJsonStr(result));
            LogUtil.error("[INFINITY] 认证异常：", e);
            return false;
        }
    }

    /**
     * 在请求处理之后进行调用（Controller方法调用之后，视图渲染之前）
     */
    @Override
    public void postHandle(@Nonnull final HttpServletRequest request, @Nonnull final HttpServletResponse response,
                           @Nonnull final Object handler, final ModelAndView modelAndView) {
    }

    /**
     * 在渲染视图之后进行调用（最后执行）；处理器抛出异常时也会调用
     */
    @Override
    public void afterCompletion(@Nonnull final HttpServletRequest request, @Nonnull final HttpServletResponse response,
                                @Nonnull final Object handler, final Exception e) {

        if (Objects.nonNull(infinityAuthListener)) {
            infinityAuthListener.postHandle();
        }

        // The session account is cleared after the listener's postHandle, so that hook can still
        // read it. Because this method also runs when the handler throws, the account is cleared
        // on error paths too.
        InfinitySession.clearCurrentAccount();
    }

}
