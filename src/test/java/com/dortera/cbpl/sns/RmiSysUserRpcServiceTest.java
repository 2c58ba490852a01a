/*
 * Checks that RmiSysUserRpcService.getUserByUserId, given an id as text, returns the user saved
 * into the injected SysUserRpcServiceStub, and null for an id with no saved user.
 */
package com.dortera.cbpl.sns;

import com.dortera.cbpl.sns.rmi.system.rpc.RmiSysUserRpcService;
import com.elitescloud.cloudt.system.provider.SysUserRpcServiceStub;
import com.elitescloud.cloudt.system.vo.SysUserDTO;

import java.util.concurrent.ThreadLocalRandom;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * The user lookup over the framework's user service (its stand-in keeps the users).
 */
@SpringBootTest
@AutoConfigureMockMvc
class RmiSysUserRpcServiceTest {

    @Autowired
    private RmiSysUserRpcService rmiSysUserRpcService;
    @Autowired
    private SysUserRpcServiceStub sysUserRpcService;

    @Test
    void answersTheUserOfAnIdAndNullForAnUnknownOne() {
        // Drawn from 1 to Long.MAX_VALUE - 1, so id - 1 is at least 0 and cannot overflow; an
        // earlier user with id - 1 is highly unlikely.
        long id = ThreadLocalRandom.current().nextLong(1, Long.MAX_VALUE);
        SysUserDTO user = new SysUserDTO();
        user.setId(id);
        user.setUsername("sns-" + id);
        sysUserRpcService.saveUser(user);

        // Relies on SysUserDTO equality to compare the looked-up user with the saved one.
        assertThat(rmiSysUserRpcService.getUserByUserId(String.valueOf(id))).isEqualTo(user);
        assertThat(rmiSysUserRpcService.getUserByUserId(String.valueOf(id - 1))).isNull();
    }
}
