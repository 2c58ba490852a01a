package com.dortera.cbpl.tool;

import cn.hutool.extra.spring.SpringUtil;

import com.dortera.cbpl.kumiho.annotation.Kumiho;
import com.dortera.cbpl.kumiho.domain.KumihoDoc;
import com.dortera.cloudt.authorization.core.SecurityContextUtil;
import com.dortera.yst.security.entity.GeneralUserDetails;
import com.dortera.yst.system.vo.SysUserDTO;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.TestConfiguration;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Import;

/**
 * One program context for the tool tests, on a real port (the WebSocket notifier switched on),
 * with a service that carries @Kumiho the way a part would.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = "cbpl.tool.ws.enabled=true")
@Import(ToolTestBase.Beans.class)
public abstract class ToolTestBase {

    @Autowired
    private ConfigurableApplicationContext context;

    /**
     * The program's static bean lookups (SpringUtil) hold the context started last; with several
     * test contexts in one JVM, this one is made the current one.
     */
    @BeforeEach
    void makeThisContextCurrent() {
        SpringUtil springUtil = new SpringUtil();
        springUtil.postProcessBeanFactory(context.getBeanFactory());
        springUtil.setApplicationContext(context);
    }

    protected static void signIn(long tenantId) {
        SysUserDTO user = new SysUserDTO();
        user.setId(1L);
        user.setUsername("tool-test");
        user.setTenantId(tenantId);
        SecurityContextUtil.login(new GeneralUserDetails(user));
    }

    @AfterEach
    void signOut() {
        SecurityContextUtil.logout();
    }

    @TestConfiguration
    static class Beans {

        @Bean
        OrderDocService orderDocService() {
            return new OrderDocService();
        }
    }

    @Data
    @EqualsAndHashCode(callSuper = true)
    static class OrderDoc extends KumihoDoc {
        private String orderNo;
        private String status;

        @Override
        public String getRowKey() {
            return orderNo;
        }
    }

    static class OrderDocService {

        @Kumiho
        public List<OrderDoc> save(OrderDoc first, OrderDoc second) {
            return List.of(first, second);
        }

        @Kumiho
        public OrderDoc fail(OrderDoc doc) {
            throw new IllegalStateException("not saved " + doc.getOrderNo());
        }
    }
}
