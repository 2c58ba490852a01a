/*
 * Authenticates each request against a fixed list of accounts and binds the matching account and
 * its tenant to per-thread session holders for the duration of the request. preHandle reads the
 * Authorization header, takes the first account that InfinityUtil.checkSignature accepts, stores
 * it in InfinitySession and switches TenantSession to that account's belonging tenant, saving the
 * previous tenant state in a ThreadLocal. postHandle and afterCompletion both restore that saved
 * state and clear the account. The ThreadLocal is removed on the first restore, so the second call
 * changes no tenant state.
 */
package com.dortera.cbpl.infinity.client.account.interceptor;

import cn.hutool.extra.spring.SpringUtil;

import com.elitescloud.cloudt.common.common.CloudtOptional;
import com.elitescloud.cloudt.system.dto.SysTenantDTO;
import com.elitescloud.cloudt.tenant.config.support.DefaultTenantProvider;
import com.elitescloud.cloudt.tenant.config.support.TenantSession;
import com.dortera.cbpl.infinity.client.router.util.InfinityUtil;
import com.dortera.cbpl.infinity.client.util.InfinitySession;
import com.dortera.cbpl.infinity.server.account.vo.resp.InfinityAccountRespVO;

import java.util.List;
import java.util.Optional;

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
 * 校验请求签名，设置当前账号及其所属租户，请求处理后还原租户会话
 */
@Data
@NoArgsConstructor
public class AuthInterceptor implements HandlerInterceptor {
    private static final Logger log = LoggerFactory.getLogger(AuthInterceptor.class);
    /**
     * Checked in list order, and the first match wins, so earlier entries take priority when
     * credentials overlap; a null list throws inside preHandle's try and ends in a 500 response.
     */
    private List<InfinityAccountRespVO> accounts;
    /**
     * savedTenantState records, for the current thread, the tenant session state found before
     * preHandle switched it (previous tenant, use-default flag, no-tenant flag), so
     * resetCurrentTenant can put it back after the request completes.
     */
    private final ThreadLocal<Object[]> savedTenantState = new ThreadLocal<>();

    public AuthInterceptor(List<InfinityAccountRespVO> accounts) {
        this.accounts = accounts;
    }

    @Override
    public boolean preHandle(@Nonnull HttpServletRequest request, @Nonnull HttpServletResponse response, @Nonnull Object handler) {
        // Set before any check, so rejected responses carry the JSON content type too.
        response.addHeader("Content-Type", "application/json");
        try {
            String requestMethod = request.getMethod();
            final String token = request.getHeader("Authorization");
            log.info("[INFINITY] checkApiToken: check token,request method={}",
                    requestMethod);
            // A missing or blank header is rejected with 401 before any account is tried.
            if (StringUtils.isBlank(token)) {
                response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
                log.error("[INFINITY] 请求参数非法，请核实!");
                return false;
            }

            // Each account's username and password are tested against the token; findFirst stops
            // at the first account that passes.
            final Optional<InfinityAccountRespVO> matchAccount = accounts.stream()
                    .filter(account -> InfinityUtil.checkSignature(token, account.getUsername(), account.getPassword()))
                    .findFirst();
            // No account matched: respond 203 and return false, so the handler does not run.
            if (matchAccount.isEmpty()) {
                response.setStatus(HttpServletResponse.SC_NON_AUTHORITATIVE_INFORMATION);
                log.error("[INFINITY] checkApiToken: authorization invalid");
                return false;
            }

            //设置当前用户
            InfinitySession.setCurrentAccount(matchAccount.get());
            //切换当前Session租户
            setCurrentTenant(matchAccount.get());
            return true;
        } catch (Exception e) {
            log.error("[INFINITY] checkApiToken: catch e.", e);
            // When preHandle returns false, Spring does not call afterCompletion for this
            // interceptor, so cleanup happens here; reset returns early if the failure came before
            // the tenant state was saved.
            resetCurrentTenant();
            InfinitySession.clearCurrentAccount();
            response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            return false;
        }
    }

    @Override
    public void postHandle(@Nonnull HttpServletRequest request, @Nonnull HttpServletResponse response, @Nonnull Object handler, ModelAndView modelAndView) {
        // Runs only when the handler finishes without throwing; afterCompletion covers the
        // throwing case.
        resetCurrentTenant();

        InfinitySession.clearCurrentAccount();
    }

    @Override
    public void afterCompletion(
            @Nonnull HttpServletRequest request,
            @Nonnull HttpServletResponse response,
            @Nonnull Object handler,
            Exception ex) {
        // After postHandle has run, savedTenantState is already empty, so this reset returns at
        // once and only the account clear repeats.
        resetCurrentTenant();

        InfinitySession.clearCurrentAccount();
    }

    private SysTenantDTO setCurrentTenant(InfinityAccountRespVO account) {
        // Both flags are cleared before the current tenant is read and replaced, and their
        // original values are kept so resetCurrentTenant can set them again.
        boolean noTenant = TenantSession.getNoTenant();
        if (noTenant) {
            TenantSession.clearNoTenant();
        }

        boolean useDefault = TenantSession.getUseDefault();
        if (useDefault) {
            TenantSession.clearUseDefault();
        }

        // Array layout is [previous tenant, useDefault, noTenant]; resetCurrentTenant reads it
        // back by these indexes.
        savedTenantState.set(new Object[]{TenantSession.getCurrentTenant(), useDefault, noTenant});
        DefaultTenantProvider tenantProvider = SpringUtil.getBean(DefaultTenantProvider.class);

        // The state is saved before this lookup, so if the lookup or get() throws, preHandle's
        // catch can still roll it back.
        CloudtOptional<SysTenantDTO> tenantDTO = tenantProvider.getById(account.getBelongTenant());
        TenantSession.setCurrentTenant(tenantDTO.get());
        return tenantDTO.get();
    }

    private void resetCurrentTenant() {
        Object[] saved = savedTenantState.get();
        if (saved == null) {
            return;
        }
        savedTenantState.remove();
        SysTenantDTO usedTenant = (SysTenantDTO) saved[0];
        // A null previous tenant means none was set, so the tenant is cleared rather than set to
        // null.
        if (usedTenant == null) {
            TenantSession.clearCurrentTenant();
        } else {
            TenantSession.setCurrentTenant(usedTenant);
        }
        // Only flags that were true are re-applied; setCurrentTenant left false flags untouched.
        if ((Boolean) saved[1]) {
            TenantSession.setUseDefault();
        }
        if ((Boolean) saved[2]) {
            TenantSession.setNoTenant();
        }
    }
}
