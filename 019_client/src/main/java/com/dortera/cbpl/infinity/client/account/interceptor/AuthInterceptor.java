/*
 * Authenticates each request against a list of configured accounts using HTTP Basic credentials,
 * then binds the matching account and its tenant for the rest of the request. preHandle compares
 * the Authorization header with a header rebuilt from each account and records rejections and
 * errors through the tracking service. On success it stores the account in InfinitySession and
 * switches TenantSession to the account's tenant, keeping the earlier tenant state in a per-thread
 * snapshot that resetCurrentTenant later restores and removes.
 */
package com.dortera.cbpl.infinity.client.account.interceptor;

import cn.hutool.extra.spring.SpringUtil;

import com.elitescloud.cloudt.common.common.CloudtOptional;
import com.elitescloud.cloudt.system.dto.SysTenantDTO;
import com.elitescloud.cloudt.tenant.config.support.DefaultTenantProvider;
import com.elitescloud.cloudt.tenant.config.support.TenantSession;
import com.dortera.cbpl.infinity.client.track.service.InfinityTrackService;
import com.dortera.cbpl.infinity.client.track.service.InfinityTrackServiceImpl;
import com.dortera.cbpl.infinity.client.util.InfinitySession;
import com.dortera.cbpl.infinity.server.account.vo.resp.InfinityAccountRespVO;
import com.dortera.cbpl.util.ExceptionUtil;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Optional;

import javax.annotation.Nonnull;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lombok.Data;
import lombok.NoArgsConstructor;
import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpStatus;
import org.springframework.web.servlet.HandlerInterceptor;
import org.springframework.web.servlet.ModelAndView;

/**
 * Accepts a request only when its Authorization header equals the Basic credentials of a
 * configured account. The account and its tenant stay bound for the handler, and the earlier
 * tenant state is restored in postHandle, or in afterCompletion when the handler fails.
 */
@Data
@NoArgsConstructor
public class AuthInterceptor implements HandlerInterceptor {

    private static final Logger log = LoggerFactory.getLogger(AuthInterceptor.class);

    /**
     * Static, so every instance shares one slot per thread; it holds {previous tenant, use-default
     * flag, no-tenant flag} in that order, and resetCurrentTenant reads the indices in the same
     * order.
     */
    private static final ThreadLocal<Object[]> TENANT_SNAPSHOT = new ThreadLocal<>();

    /**
     * Checked in list order and the first match wins, so with duplicate credentials the earlier
     * account is bound; an empty list makes every request that has a header fail with 203.
     */
    private List<InfinityAccountRespVO> accounts;

    public AuthInterceptor(List<InfinityAccountRespVO> accounts) {
        this.accounts = accounts;
    }

    @Override
    public boolean preHandle(@Nonnull HttpServletRequest request
            , @Nonnull HttpServletResponse response
            , @Nonnull Object handler) {

        response.addHeader("Content-Type", "application/json");
        InfinityTrackService trackService = SpringUtil.getBean(InfinityTrackServiceImpl.class);

        try {
            String requestMethod = request.getMethod();
            String token = request.getHeader("Authorization");
            log.info("checkApiToken: check token,request method={}", requestMethod);
            // isBlank treats a missing (null), empty or whitespace-only header alike, and each is
            // answered with 401.
            if (StringUtils.isBlank(token)) {
                response.setStatus(HttpStatus.UNAUTHORIZED.value());
                log.error("请求参数非法，请核实!");
                trackService.error(request, "", "【401：请求参数非法】");
                return false;
            }

            Optional<InfinityAccountRespVO> matchAccount = accounts.stream()
                    .filter(account -> checkSignature(token, account.getUsername(), account.getPassword()))
                    .findFirst();
            if (matchAccount.isEmpty()) {
                response.setStatus(HttpStatus.NON_AUTHORITATIVE_INFORMATION.value());
                log.error("checkApiToken: authorization invalid");
                trackService.error(request, "", "【203：认证失败】");
                return false;
            }

            // Any exception from here on, including from the tenant lookup or switch, falls to the
            // catch block below and yields 500.
            InfinitySession.setCurrentAccount(matchAccount.get());
            // 设置租户相关信息
            this.setCurrentTenant(matchAccount.get());

            return true;
        } catch (Exception e) {
            log.error("checkApiToken: catch e.", e);
            response.setStatus(HttpStatus.INTERNAL_SERVER_ERROR.value());
            trackService.error(request, "", ExceptionUtil.formatException(e));
            return false;
        } finally {

        }
    }

    /**
     * 校验Basic authentication签名
     */
    private boolean checkSignature(String authorization, String username, String password) {
        // The expected header is rebuilt and compared exactly: username u and password p give
        // "u:p", encoded as "dTpw", so only "Basic dTpw" matches, and a different scheme case or
        // extra spaces do not.
        String auth = username + ":" + password;
        byte[] encodedAuth = Base64.encodeBase64(auth.getBytes(StandardCharsets.US_ASCII));
        String authHeader = "Basic " + new String(encodedAuth);
        return authHeader.equals(authorization);
    }

    /**
     * Runs only when the handler completes without an exception; afterCompletion still runs
     * afterwards, but the first reset has already removed the snapshot, so the second returns
     * without touching the tenant.
     */
    @Override
    public void postHandle(@Nonnull HttpServletRequest request
            , @Nonnull HttpServletResponse response
            , @Nonnull Object handler
            , ModelAndView modelAndView) {
        // 重置租户信息
        this.resetCurrentTenant();
        // 清除账户信息
        InfinitySession.clearCurrentAccount();
    }

    /**
     * Runs after every request whose preHandle returned true, including when the handler threw, so
     * cleanup also happens on the failure path.
     */
    @Override
    public void afterCompletion(@Nonnull HttpServletRequest request
            , @Nonnull HttpServletResponse response
            , @Nonnull Object handler
            , Exception e) {
        // 重置租户信息
        this.resetCurrentTenant();
        // 清除账户信息
        InfinitySession.clearCurrentAccount();
    }

    /**
     * Snapshot the no-tenant and use-default flags and clear them so the account's tenant takes
     * effect. resetCurrentTenant restores from the per-thread snapshot.
     */
    private SysTenantDTO setCurrentTenant(InfinityAccountRespVO account) {
        // 保存当前租户之前状态
        boolean hasNot = TenantSession.getNoTenant();
        if (hasNot) {
            TenantSession.clearNoTenant();
        }
        boolean hasUsedDefault = TenantSession.getUseDefault();
        if (hasUsedDefault) {
            TenantSession.clearUseDefault();
        }
        // The current tenant is read after the flags are cleared and is saved with the original
        // flag values, so all three can be put back.
        SysTenantDTO hasUsedTenant = TenantSession.getCurrentTenant();
        TENANT_SNAPSHOT.set(new Object[]{hasUsedTenant, hasUsedDefault, hasNot});
        // 获取该账户所属租户
        DefaultTenantProvider tenantProvider = SpringUtil.getBean(DefaultTenantProvider.class);
        CloudtOptional<SysTenantDTO> tenantDTO = tenantProvider.getById(account.getBelongTenant());
        // 绑定Session
        TenantSession.setCurrentTenant(tenantDTO.get());

        return tenantDTO.get();
    }

    private void resetCurrentTenant() {
        // Null when no tenant was switched on this thread, or when an earlier call already
        // restored it.
        Object[] snapshot = TENANT_SNAPSHOT.get();
        if (snapshot == null) {
            return;
        }
        // Removed before restoring so that a reused thread does not carry this snapshot into a
        // later request.
        TENANT_SNAPSHOT.remove();
        SysTenantDTO hasUsedTenant = (SysTenantDTO) snapshot[0];
        boolean hasUsedDefault = (Boolean) snapshot[1];
        boolean hasNot = (Boolean) snapshot[2];
        // A null saved tenant means none was bound before, so the account's tenant is cleared
        // rather than left in place.
        if (hasUsedTenant == null) {
            TenantSession.clearCurrentTenant();
        } else {
            TenantSession.setCurrentTenant(hasUsedTenant);
        }
        // Flags are set again only if they were set before; setCurrentTenant cleared them, so a
        // false value needs no action.
        if (hasUsedDefault) {
            TenantSession.setUseDefault();
        }
        if (hasNot) {
            TenantSession.setNoTenant();
        }
    }

}
