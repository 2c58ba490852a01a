/*
 * Checks the inbound HTTP Basic interceptor on the paths an account lists, using the security-key
 * detail and query endpoints as guarded targets. Before each test a fresh key is created so its
 * detail path is unique to that test. A RecordingListener is registered as a singleton bean, and
 * the SpringUtil context is pointed at this test's context so the listener proxy finds that bean.
 * Tests check the HTTP status, the body's "code" field and the order of listener callbacks.
 * Afterwards the previous SpringUtil context is restored, the bean is destroyed and every created
 * account is deleted.
 */
package com.dortera.cbpl.infinity;

import cn.hutool.extra.spring.SpringUtil;

import com.dortera.cbpl.infinity.client.account.spi.InfinityAuthListener;
import com.dortera.cbpl.infinity.client.util.InfinitySession;
import com.dortera.cbpl.infinity.server.account.service.InfinityAccountService;
import com.dortera.cbpl.infinity.server.account.vo.param.InfinityAccountSaveParamVO;
import com.dortera.cbpl.infinity.server.account.vo.resp.InfinityAccountRespVO;
import com.dortera.cbpl.infinity.server.security.service.InfinitySecurityService;
import com.dortera.cbpl.infinity.server.security.vo.param.InfinitySecuritySaveParamVO;
import com.dortera.cbpl.tool.crypto.BasicAuthUtil;
import com.dortera.cbpl.unicom.annotation.UnicomTag;
import com.dortera.cbpl.unicom.domain.InvokeTag;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.support.DefaultListableBeanFactory;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * The inbound HTTP Basic check on the paths the accounts list (cbpl.infinity.client.enabled=true).
 * Each test lists only the detail path of a key of its own, so no other request is intercepted.
 */
@SpringBootTest
@AutoConfigureMockMvc
class InfinityAuthInterceptorTest {

    /**
     * The listener is registered and destroyed under this one name, so each test's listener takes
     * the place of the last.
     */
    private static final String LISTENER = "infinityAuthInterceptorTestListener";

    @Autowired
    private MockMvc mvc;
    @Autowired
    private ObjectMapper objectMapper;
    @Autowired
    private InfinityAccountService accountService;
    @Autowired
    private InfinitySecurityService securityService;
    /**
     * Injected as the concrete factory so a ready-made object can be registered, and later
     * destroyed, as a singleton at runtime.
     */
    @Autowired
    private DefaultListableBeanFactory beanFactory;
    @Autowired
    private ApplicationContext context;

    /**
     * JUnit makes a new test instance per method, so every test starts with an empty event list
     * and failOnPre off.
     */
    private final RecordingListener listener = new RecordingListener();
    /**
     * Ids of every account made through account(), all deleted after the test.
     */
    private final List<Long> accounts = new ArrayList<>();
    /**
     * Detail path of this test's own key; it is the only path the accounts list unless a test adds
     * more.
     */
    private String path;
    private ApplicationContext previousContext;

    @BeforeEach
    void listAKeyDetailPath() {
        InfinitySecuritySaveParamVO key = new InfinitySecuritySaveParamVO();
        key.setPlatformCode("AUTH-" + UUID.randomUUID());
        // create returns the new key's id, so the path names an existing row and an authorised
        // detail call can answer 200.
        path = "/infinity/server/security/detail/" + securityService.create(key);
        // Registering a singleton under a name already taken fails, which is why the after-each
        // step destroys it.
        beanFactory.registerSingleton(LISTENER, listener);
        // The @Unicom proxy looks its implementations up in hutool's SpringUtil context, the last
        // one started in this JVM; it is pointed at this test's context while the test runs.
        previousContext = SpringUtil.getApplicationContext();
        // The context in use before is saved first so it can be put back after the test.
        new SpringUtil().setApplicationContext(context);
    }

    @AfterEach
    void dropAccountsAndListener() {
        // Puts back the SpringUtil context that was current before the test.
        new SpringUtil().setApplicationContext(previousContext);
        beanFactory.destroySingleton(LISTENER);
        // Deletes all collected ids, including the account that was only flagged as deleted.
        accountService.delete(accounts);
    }

    /**
     * Creates a "WMS" account whose interceptUri may list several paths separated by commas, as
     * the second test shows, and records its id for cleanup.
     */
    private long account(String username, String password, String interceptUri) {
        InfinityAccountSaveParamVO account = new InfinityAccountSaveParamVO();
        account.setUsername(username);
        account.setPassword(password);
        account.setInterceptUri(interceptUri);
        account.setPlatformCode("WMS");
        long id = accountService.create(account);
        accounts.add(id);
        return id;
    }

    private MvcResult perform(MockHttpServletRequestBuilder request) throws Exception {
        // No status expectation here: refused requests still return a response, and each test
        // checks the status and body itself.
        return mvc.perform(request).andReturn();
    }

    private JsonNode body(MvcResult result) throws Exception {
        return objectMapper.readTree(result.getResponse().getContentAsString(StandardCharsets.UTF_8));
    }

    @Test
    void listedPathAnswersOnlyWithTheBasicCredentialsOfAnUndeletedAccount() throws Exception {
        String user = "u-" + UUID.randomUUID();
        account(user, "secret", path);
        String deleted = "d-" + UUID.randomUUID();
        // The second account is created and then flagged deleted, so its matching credentials must
        // be refused.
        accountService.updateDeleteFlag(List.of(account(deleted, "secret", path)));

        MvcResult ok = perform(get(path).header("Authorization", BasicAuthUtil.signature(user, "secret")));
        assertThat(ok.getResponse().getStatus()).isEqualTo(200);
        assertThat(body(ok).get("code").asInt()).isEqualTo(200);
        // A passing check calls preHandle, then preCompleteHandle with the matched account, then
        // postHandle while that account is still in the session.
        assertThat(listener.events).containsExactly("pre", "complete:" + user, "post:" + user);
        // Once the request ends, the session on this thread no longer holds the account.
        assertThat(InfinitySession.getCurrentAccount()).isNull();

        // A wrong password and a deleted account both get body code 203, while a request with no
        // header gets 401.
        assertThat(body(perform(get(path).header("Authorization", BasicAuthUtil.signature(user, "wrong")))).get("code").asInt())
                .isEqualTo(203);
        assertThat(body(perform(get(path).header("Authorization", BasicAuthUtil.signature(deleted, "secret")))).get("code").asInt())
                .isEqualTo(203);
        JsonNode blank = body(perform(get(path)));
        assertThat(blank.get("code").asInt()).isEqualTo(401);
        // With no Authorization header the body also carries a null data field.
        assertThat(blank.get("data").isNull()).isTrue();

        // a password in Chinese, sent as clients encode it (UTF-8)
        String chinese = "c-" + UUID.randomUUID();
        account(chinese, "密码", path);
        // Built by hand so the password bytes are sent as UTF-8 instead of going through
        // BasicAuthUtil.
        String utf8 = "Basic " + Base64.getEncoder().encodeToString((chinese + ":密码").getBytes(StandardCharsets.UTF_8));
        assertThat(body(perform(get(path).header("Authorization", utf8))).get("code").asInt()).isEqualTo(200);

        InfinitySecuritySaveParamVO other = new InfinitySecuritySaveParamVO();
        other.setPlatformCode("AUTH-" + UUID.randomUUID());
        String unlisted = "/infinity/server/security/detail/" + securityService.create(other);
        // A key whose path no account lists answers 200 without any header, so only listed paths
        // are checked.
        assertThat(body(perform(get(unlisted))).get("code").asInt()).isEqualTo(200);
    }

    @Test
    void listenerFailureAnswers500AndAHandlerFailureStillReleasesTheAccount() throws Exception {
        String user = "u-" + UUID.randomUUID();
        // One account lists two paths: the real detail path and a detail path whose id is not
        // numeric.
        account(user, "secret", path + ",/infinity/server/security/detail/x-" + user);

        // A throwing preHandle turns the body code into 500; the flag is reset before the next
        // request.
        listener.failOnPre = true;
        JsonNode failed = body(perform(get(path).header("Authorization", BasicAuthUtil.signature(user, "secret"))));
        assertThat(failed.get("code").asInt()).isEqualTo(500);
        listener.failOnPre = false;

        // The id "x-..." is not numeric, so the handler fails with 400 after the check has passed.
        MvcResult badId = perform(get("/infinity/server/security/detail/x-" + user)
                .header("Authorization", BasicAuthUtil.signature(user, "secret")));
        assertThat(badId.getResponse().getStatus()).isEqualTo(400);
        // preCompleteHandle and postHandle still ran, and the session is cleared, so the account
        // is released even when the handler fails.
        assertThat(listener.events).contains("complete:" + user, "post:" + user);
        assertThat(InfinitySession.getCurrentAccount()).isNull();
    }

    @Test
    void aPostBehindAPassingCheckKeepsItsBody() throws Exception {
        String user = "u-" + UUID.randomUUID();
        // Guards the query endpoint, a POST that reads a JSON body.
        account(user, "secret", "/infinity/server/security/query");
        String platform = "AUTH-" + UUID.randomUUID();
        InfinitySecuritySaveParamVO key = new InfinitySecuritySaveParamVO();
        key.setPlatformCode(platform);
        long id = securityService.create(key);

        // The controller must still read the body after the interceptor ran; the platformCode
        // filter finding the key proves it did.
        MvcResult result = perform(post("/infinity/server/security/query")
                .header("Authorization", BasicAuthUtil.signature(user, "secret"))
                .contentType(MediaType.APPLICATION_JSON)
                .content(objectMapper.createObjectNode().put("platformCode", platform).toString()));
        assertThat(result.getResponse().getStatus()).isEqualTo(200);
        JsonNode rows = body(result).get("data");
        // Exactly one row, because the platform code belongs to this test alone.
        assertThat(rows).hasSize(1);
        assertThat(rows.get(0).get("id").asLong()).isEqualTo(id);
        assertThat(listener.events).contains("complete:" + user);
    }

    /**
     * A listener implementation, registered as a bean for each test; the @Unicom proxy of
     * InfinityAuthListener hands the calls to it.
     */
    @UnicomTag(InvokeTag.TAG_GENERAL)
    static class RecordingListener implements InfinityAuthListener {

        /**
         * Callbacks are recorded in call order; MockMvc runs the request on the test thread.
         */
        final List<String> events = new ArrayList<>();
        /**
         * When set, preHandle throws before recording anything.
         */
        boolean failOnPre;

        @Override
        public void preHandle(HttpServletRequest request) {
            if (failOnPre) {
                throw new IllegalStateException("listener down");
            }
            events.add("pre");
        }

        @Override
        public void preCompleteHandle(InfinityAccountRespVO account) {
            events.add("complete:" + account.getUsername());
        }

        @Override
        public void postHandle() {
            // Reads the account from the session, so it records which account is current when
            // postHandle runs.
            events.add("post:" + InfinitySession.getCurrentAccount().getUsername());
        }
    }
}
