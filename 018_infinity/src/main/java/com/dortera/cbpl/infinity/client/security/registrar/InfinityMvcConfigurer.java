/*
 * Wires Basic authentication for external accounts into Spring MVC. One interceptor runs for every
 * request: it loads the live accounts and tests the request path against each account's patterns.
 * Only on a match does it build an AuthInterceptor for that request. That instance is kept in a
 * request attribute so postHandle and afterCompletion of the same request reach it, and unmatched
 * requests pass with no attribute set.
 */
package com.dortera.cbpl.infinity.client.security.registrar;

import cn.hutool.core.util.StrUtil;

import com.dortera.cbpl.infinity.client.account.spi.InfinityAuthListener;
import com.dortera.cbpl.infinity.client.security.interceptor.AuthInterceptor;
import com.dortera.cbpl.infinity.server.account.service.InfinityAccountService;
import com.dortera.cbpl.infinity.server.account.vo.param.InfinityAccountQueryParamVO;
import com.dortera.cbpl.infinity.server.account.vo.resp.InfinityAccountRespVO;

import java.util.List;

import javax.annotation.Nonnull;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.AntPathMatcher;
import org.springframework.util.PathMatcher;
import org.springframework.web.servlet.HandlerInterceptor;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;
import org.springframework.web.util.UrlPathHelper;

/**
 * 无限平台-客户端：对账号的拦截地址（interceptUri，逗号分隔，Ant 风格）注册 Basic 认证拦截器
 * {@link AuthInterceptor}。账号在每次请求时读取，运行中新增、修改、删除的账号立即生效。
 */
public class InfinityMvcConfigurer implements WebMvcConfigurer {

    /**
     * Prefixed with the class name to keep it apart from other request attributes.
     */
    private static final String AUTH_INTERCEPTOR = InfinityMvcConfigurer.class.getName() + ".AUTH_INTERCEPTOR";

    private final InfinityAccountService accountService;

    /**
     * 认证监听器（@Unicom 代理，没有实现时不做任何事）
     */
    @Autowired(required = false)
    private InfinityAuthListener infinityAuthListener;

    private final PathMatcher pathMatcher = new AntPathMatcher();

    /**
     * Gives the path within the application without the context path, so patterns are written
     * without it.
     */
    private final UrlPathHelper urlPathHelper = new UrlPathHelper();

    public InfinityMvcConfigurer(final InfinityAccountService accountService) {
        this.accountService = accountService;
    }

    @Override
    public void addInterceptors(@Nonnull final InterceptorRegistry registry) {
        // No path patterns are given, so it runs on every request and does its own path check.
        registry.addInterceptor(new AccountPathInterceptor());
    }

    /**
     * 请求路径在某个未删除账号的拦截地址中时，交给 {@link AuthInterceptor} 用全部未删除账号认证
     */
    private class AccountPathInterceptor implements HandlerInterceptor {

        @Override
        public boolean preHandle(@Nonnull final HttpServletRequest request, @Nonnull final HttpServletResponse response,
                                 @Nonnull final Object handler) throws Exception {
            // An empty query parameter asks for all live accounts, so each request makes one
            // lookup.
            final List<InfinityAccountRespVO> accounts = accountService.infinityAccountByParam(new InfinityAccountQueryParamVO());
            final String path = urlPathHelper.getLookupPathForRequest(request);
            final boolean intercepted = accounts.stream()
                    .map(InfinityAccountRespVO::getInterceptUri)
                    .filter(StrUtil::isNotBlank)
                    .flatMap(uris -> StrUtil.split(uris, ',', true, true).stream())
                    .anyMatch(pattern -> pathMatcher.match(pattern, path));
            if (!intercepted) {
                return true;
            }

            // Built from all loaded accounts, not only those whose pattern matched; the listener
            // is null when no bean exists.
            final AuthInterceptor authInterceptor = new AuthInterceptor(accounts, infinityAuthListener);
            // Stored before delegating, so the later callbacks of this request find the same
            // instance.
            request.setAttribute(AUTH_INTERCEPTOR, authInterceptor);
            return authInterceptor.preHandle(request, response, handler);
        }

        @Override
        public void postHandle(@Nonnull final HttpServletRequest request, @Nonnull final HttpServletResponse response,
                               @Nonnull final Object handler, final ModelAndView modelAndView) throws Exception {
            // No attribute means the path was not intercepted.
            final Object authInterceptor = request.getAttribute(AUTH_INTERCEPTOR);
            if (authInterceptor != null) {
                ((AuthInterceptor) authInterceptor).postHandle(request, response, handler, modelAndView);
            }
        }

        @Override
        public void afterCompletion(@Nonnull final HttpServletRequest request, @Nonnull final HttpServletResponse response,
                                    @Nonnull final Object handler, final Exception ex) throws Exception {
            final Object authInterceptor = request.getAttribute(AUTH_INTERCEPTOR);
            if (authInterceptor != null) {
                // Removed first, so a later dispatch of the same request does not pick this
                // instance up again.
                request.removeAttribute(AUTH_INTERCEPTOR);
                ((AuthInterceptor) authInterceptor).afterCompletion(request, response, handler, ex);
            }
        }
    }
}
