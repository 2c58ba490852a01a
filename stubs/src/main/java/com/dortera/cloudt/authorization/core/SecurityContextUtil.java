// Stand-in for the sign-in framework's security context (the maker's sign-in service is not
// rebuilt): the signed-in user of the current thread. Whoever signs a user in (a request filter of
// the host, a test) sets it with login and drops it with logout; every getter answers null when
// nobody is signed in.
package com.dortera.cloudt.authorization.core;

import com.dortera.yst.security.entity.GeneralUserDetails;
import com.dortera.yst.system.vo.SysUserDTO;

public final class SecurityContextUtil {

    private static final ThreadLocal<GeneralUserDetails> CURRENT = new ThreadLocal<>();

    private SecurityContextUtil() {
    }

    public static void login(GeneralUserDetails user) {
        CURRENT.set(user);
    }

    public static void logout() {
        CURRENT.remove();
    }

    public static GeneralUserDetails currentUser() {
        return CURRENT.get();
    }

    public static Long currentUserId() {
        SysUserDTO user = user();
        return user == null ? null : user.getId();
    }

    public static String currentUserName() {
        SysUserDTO user = user();
        return user == null ? null : user.getUsername();
    }

    public static Long currentTenantId() {
        SysUserDTO user = user();
        return user == null ? null : user.getTenantId();
    }

    private static SysUserDTO user() {
        GeneralUserDetails details = CURRENT.get();
        return details == null ? null : details.getUser();
    }
}
