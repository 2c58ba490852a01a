package com.dortera.cbpl.icbc;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;

import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * The program as it starts without a host business: no OrderService bean. (Only the notice is
 * checked here: the pay call goes through the unicom proxy, which takes its provider from the
 * JVM's latest Spring context, that of another test class when this one runs later.)
 */
@SpringBootTest
@AutoConfigureMockMvc
class IcbcWithoutOrderServiceTest {

    @Autowired
    private MockMvc mvc;

    @Test
    void notifyAnswersThatNoOrderServiceIsThere() {
        assertThatThrownBy(() -> mvc.perform(post("/icbc/notify").contentType(MediaType.APPLICATION_JSON).content("{}")))
                .hasRootCauseMessage("[CBPL-ICBC] 未找到业务订单实现类");
    }
}
