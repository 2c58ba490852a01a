/*
 * Tests the platform, router and API services directly. Platforms are saved through the platform
 * service, while BU-specific platforms, routers and folders are written as entities through the
 * EntityManager inside a transaction. routerAuthService picks a router by platform code, router
 * code and BU code. apiService fills in an API's server URL and auth account from its folder or
 * its platform. Each test uses a random platform code so other tests' rows never match.
 */
package com.dortera.cbpl.infinity;

import com.dortera.cbpl.common.constant.AuthMethod;
import com.dortera.cbpl.common.constant.MediaType;
import com.dortera.cbpl.infinity.client.router.service.RouterAuthService;
import com.dortera.cbpl.infinity.client.router.vo.RouterAuthVO;
import com.dortera.cbpl.infinity.server.api.service.InfinityApiService;
import com.dortera.cbpl.infinity.server.api.vo.param.ApiSaveParamVO;
import com.dortera.cbpl.infinity.server.api.vo.resp.InfinityApiDetailVO;
import com.dortera.cbpl.infinity.server.folder.entity.InfinityFolderDO;
import com.dortera.cbpl.infinity.server.platform.entity.InfinityPlatformDO;
import com.dortera.cbpl.infinity.server.platform.service.InfinityPlatformService;
import com.dortera.cbpl.infinity.server.platform.vo.param.PlatformSaveParamVO;
import com.dortera.cbpl.infinity.server.router.entity.InfinityRouterDO;
import com.dortera.cbpl.infinity.server.router.enums.ParseMethod;
import com.dortera.cbpl.infinity.server.router.vo.param.InfinityRouterParamVO;
import com.dortera.cbpl.infinity.web.security.domain.BasicAuthAccountVO;
import com.dortera.cbpl.tool.core.bean.BeanUtils;

import java.util.Map;
import java.util.UUID;

import javax.persistence.EntityManager;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.transaction.support.TransactionTemplate;
import org.springframework.web.bind.annotation.RequestMethod;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * The platform, router and API services the router client and the API lookup go through.
 */
@SpringBootTest
@AutoConfigureMockMvc
class InfinityServerServiceTest {

    @Autowired
    private InfinityPlatformService platformService;
    @Autowired
    private InfinityApiService apiService;
    @Autowired
    private RouterAuthService routerAuthService;
    @Autowired
    private EntityManager entityManager;
    @Autowired
    private TransactionTemplate transactionTemplate;

    /**
     * The write commits inside the TransactionTemplate before any service reads it, and persist
     * sets the generated id on the entity, which callers read afterwards.
     */
    private <T> T persist(T entity) {
        return transactionTemplate.execute(status -> {
            entityManager.persist(entity);
            return entity;
        });
    }

    /**
     * The password is the username plus "-pw", so the tests tell accounts apart by username alone.
     */
    private static BasicAuthAccountVO basic(String username) {
        BasicAuthAccountVO account = new BasicAuthAccountVO();
        account.setUsername(username);
        account.setPassword(username + "-pw");
        return account;
    }

    /**
     * Saves a Basic-auth platform with account "platform"; save returns the new id, which routers
     * then use as their auth id.
     */
    private Long platform(String code, String serverUrl) {
        PlatformSaveParamVO platform = new PlatformSaveParamVO();
        platform.setPlatformName("平台" + code);
        platform.setPlatformCode(code);
        platform.setServerUrl(serverUrl);
        platform.setAuthMethod(AuthMethod.AUTH_METHOD_BASIC_AUTH.getCode());
        platform.setBasicAuthAccount(basic("platform"));
        return platformService.save(platform);
    }

    @Test
    void routerAuthResolvesThePlatformOfTheBuAndItsRouter() {
        String code = "P-" + UUID.randomUUID();
        // The URL is only stored and compared.
        Long general = platform(code, "http://127.0.0.1:1");
        assertThat(platformService.platformById(general).getBasicAuthAccount().getUsername()).isEqualTo("platform");
        // A second platform row with the same code but BU code BU2 and its own username.
        InfinityPlatformDO ofBu = new InfinityPlatformDO().setPlatformCode(code).setBuCode("BU2").setUsername("bu2-user");
        persist(ofBu);
        // Both routers share the code "orders", and authId ties each one to its platform row.
        persist(new InfinityRouterDO().setAuthId(ofBu.getId()).setRouterCode("orders").setUrl("http://127.0.0.1:1/bu2/orders")
                .setRequestMethod(RequestMethod.POST).setParseMethod(ParseMethod.PATH).setIsAuth("1"));
        persist(new InfinityRouterDO().setAuthId(general).setRouterCode("orders").setUrl("http://127.0.0.1:1/orders")
                .setRequestMethod(RequestMethod.GET).setParseMethod(ParseMethod.NONE).setIsAuth("0"));

        // With BU2 the BU's platform and its router are chosen; isAuth "1" makes requiredAuth
        // true.
        RouterAuthVO ofBuAuth = routerAuthService.queryRouterAuth(InfinityRouterParamVO.of(code, "orders", "BU2"));
        assertThat(ofBuAuth.getId()).isEqualTo(ofBu.getId());
        assertThat(ofBuAuth.getUsername()).isEqualTo("bu2-user");
        assertThat(ofBuAuth.getUrl()).isEqualTo("http://127.0.0.1:1/bu2/orders");
        assertThat(ofBuAuth.getParseMethod()).isEqualTo(ParseMethod.PATH);
        assertThat(ofBuAuth.requiredAuth()).isTrue();

        // A null BU picks the platform saved through the service, whose router is GET with isAuth
        // "0".
        RouterAuthVO generalAuth = routerAuthService.queryRouterAuth(InfinityRouterParamVO.of(code, "orders", null));
        assertThat(generalAuth.getId()).isEqualTo(general);
        assertThat(generalAuth.getRequestMethod()).isEqualTo(RequestMethod.GET);
        assertThat(generalAuth.requiredAuth()).isFalse();
    }

    @Test
    void apiTakesServerUrlAndAccountFromFolderOrPlatformWhenInheriting() {
        String code = "P-" + UUID.randomUUID();
        platform(code, "http://platform.test");
        // This folder has its own Basic account but no server URL.
        InfinityFolderDO basicFolder = new InfinityFolderDO().setPlatformCode(code).setFolderName("basic")
                .setAuthMethod(AuthMethod.AUTH_METHOD_BASIC_AUTH.getCode()).setAuthAccount(BeanUtils.toJsonStr(basic("folder")));
        // This folder has its own server URL but inherits its auth.
        InfinityFolderDO inheritFolder = new InfinityFolderDO().setPlatformCode(code).setFolderName("inherit")
                .setServerUrl("http://folder.test").setAuthMethod(AuthMethod.AUTH_METHOD_INHERIT.getCode());
        persist(basicFolder);
        persist(inheritFolder);

        String apiCode = "A-" + UUID.randomUUID();
        apiService.save(api(code, basicFolder.getId(), apiCode));
        apiService.save(api(code, inheritFolder.getId(), apiCode + "-2"));

        InfinityApiDetailVO underBasic = apiService.infinityApiByApiCode(apiCode);
        // Under the basic folder the server URL comes from the platform and the account from the
        // folder.
        assertThat(underBasic.getServerUrl()).isEqualTo("http://platform.test");
        assertThat(underBasic.getAuthMethod()).isEqualTo(AuthMethod.AUTH_METHOD_BASIC_AUTH.getCode());
        assertThat(BeanUtils.toBean(underBasic.getAuthAccount(), BasicAuthAccountVO.class).getUsername()).isEqualTo("folder");
        // The body parameter map comes back as saved; the header parameters, never set, come back
        // empty.
        assertThat(underBasic.getBodyParam()).isEqualTo(Map.of("orderNo", "string"));
        assertThat(underBasic.getHeaderParam()).isEmpty();

        // Under the inheriting folder the server URL comes from the folder and the account from
        // the platform.
        InfinityApiDetailVO underInherit = apiService.infinityApiByApiCode(apiCode + "-2");
        assertThat(underInherit.getServerUrl()).isEqualTo("http://folder.test");
        assertThat(BeanUtils.toBean(underInherit.getAuthAccount(), BasicAuthAccountVO.class).getUsername()).isEqualTo("platform");

        // Saving another API under an existing code fails with a message naming the code, even in
        // a different folder.
        assertThatThrownBy(() -> apiService.save(api(code, inheritFolder.getId(), apiCode))).hasMessageContaining(apiCode);
    }

    /**
     * Every API is saved with the inherit auth method, so its server URL and account are filled in
     * from the folder or the platform.
     */
    private static ApiSaveParamVO api(String platformCode, Long folderId, String apiCode) {
        ApiSaveParamVO api = new ApiSaveParamVO();
        api.setPlatformCode(platformCode);
        api.setFolderId(folderId);
        api.setApiCode(apiCode);
        api.setApiName("订单");
        api.setApiUrl("/orders");
        api.setRequestMethod("POST");
        api.setAuthMethod(AuthMethod.AUTH_METHOD_INHERIT.getCode());
        api.setMediaType(MediaType.MIME_JSON_UTF8.getCode());
        api.setBodyParam(Map.of("orderNo", "string"));
        return api;
    }
}
