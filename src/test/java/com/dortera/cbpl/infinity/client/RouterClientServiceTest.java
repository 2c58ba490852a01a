/*
 * Tests RouterClientService against the downstream server with routers saved through JPA. Each
 * test opens a new downstream account, saves a platform holding its credentials and four routers
 * linked to the platform id, each pointing at a collection path on the server. A call names the
 * platform code and router code; the tests expect the service to find the router, send Basic
 * credentials from the platform when isAuth is "1", and turn the answer into a response bean, a
 * list of beans, a string or a stream. Cases cover success, empty conditions, a code other than
 * "S" and a 401 from the router without authentication.
 */
package com.dortera.cbpl.infinity.client;

import com.dortera.cbpl.infinity.client.router.service.RouterClientService;
import com.dortera.cbpl.infinity.server.platform.entity.InfinityPlatformDO;
import com.dortera.cbpl.infinity.server.router.entity.InfinityRouterDO;
import com.dortera.cbpl.infinity.server.router.enums.AuthMethod;
import com.dortera.cbpl.infinity.server.router.enums.ParseMethod;
import com.dortera.cbpl.infinity.server.router.vo.param.InfinityRouterParamVO;
import com.dortera.cbpl.infinity.web.common.vo.InfinityResponseVO;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.persistence.EntityManager;

import lombok.Data;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.Resource;
import org.springframework.transaction.support.TransactionTemplate;
import org.springframework.web.bind.annotation.RequestMethod;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * RouterClientService: calls by router code reach the downstream platform stand-in with the
 * platform's Basic credentials when the router requires authentication.
 */
class RouterClientServiceTest extends InfinityClientTestBase {

    @Autowired
    private RouterClientService routerClient;
    @Autowired
    private EntityManager entityManager;
    @Autowired
    private TransactionTemplate transactionTemplate;

    private String platformCode;

    @Data
    static class Order {
        private Long id;
        private String no;
        private Integer qty;
    }

    /**
     * Each entity is saved in its own committed transaction, so the rows are visible when the
     * service reads them later.
     */
    private void persist(Object entity) {
        transactionTemplate.executeWithoutResult(status -> entityManager.persist(entity));
    }

    /**
     * authId links the router to the platform; all routers use BASIC, and isAuth decides whether
     * the credentials are sent.
     */
    private void router(Long authId, String code, RequestMethod method, String collection, String isAuth) {
        persist(new InfinityRouterDO().setAuthId(authId).setRouterCode(code).setRequestMethod(method)
                .setUrl(DOWNSTREAM + "/records/" + collection).setParseMethod(ParseMethod.GENERAL)
                .setAuthMethod(AuthMethod.BASIC).setIsAuth(isAuth));
    }

    private InfinityRouterParamVO call(String routerCode) {
        // Router codes repeat across tests; only the platform code differs, so a call must pass
        // both.
        return InfinityRouterParamVO.of(platformCode, routerCode, null);
    }

    /** A platform whose account the stand-in holds, routers to save and list its orders, one without authentication. */
    @BeforeEach
    void platformAndRouters() {
        // A fresh account per test keeps each test's stored orders apart, so list results hold
        // only that test's rows.
        String user = "rc-" + UUID.randomUUID();
        openDownstreamAccount(user, "pw-" + user);
        platformCode = "RC-" + UUID.randomUUID();
        InfinityPlatformDO platform = new InfinityPlatformDO().setPlatformCode(platformCode).setUsername(user).setPassword("pw-" + user);
        // Persisted before the routers, since their authId is the id the platform has after
        // persist.
        persist(platform);
        router(platform.getId(), "saveOrders", RequestMethod.POST, "orders", "1");
        router(platform.getId(), "listOrders", RequestMethod.GET, "orders", "1");
        router(platform.getId(), "listOrdersUnsigned", RequestMethod.GET, "orders", "0");
        // Same credentials but the "refunds" collection, which the tests expect to answer with a
        // code other than "S".
        router(platform.getId(), "listRefunds", RequestMethod.GET, "refunds", "1");
    }

    @Test
    void sendQueryExchangeAndStreamReachTheDownstreamPlatform() throws Exception {
        // The list of maps is sent as the request body, and the answer echoes both saved orders.
        InfinityResponseVO saved = routerClient.send(call("saveOrders"),
                List.of(Map.of("no", "A1", "qty", 2), Map.of("no", "A2", "qty", 5)), InfinityResponseVO.class);
        assertThat(saved.getCode()).isEqualTo("S");
        assertThat(saved.getData()).extracting(row -> row.get("no")).containsExactly("A1", "A2");

        // Each row of the response data becomes an Order; the id comes from the server, as the
        // order was sent without one.
        List<Order> a1 = routerClient.query(call("listOrders"), Map.of("no", "A1"), Order.class, InfinityResponseVO.class);
        assertThat(a1).singleElement().satisfies(order -> {
            assertThat(order.getQty()).isEqualTo(2);
            assertThat(order.getId()).isNotNull();
        });

        assertThat(routerClient.exchange(call("listOrders"), Map.of("no", "A2"))).contains("\"code\":\"S\"", "\"no\":\"A2\"");
        // The condition value is the string "5", and the streamed answer holds only A2, whose qty
        // is 5.
        Resource stream = routerClient.exchangeStream(call("listOrders"), Map.of("qty", "5"));
        assertThat(new String(stream.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).contains("\"no\":\"A2\"").doesNotContain("A1");

        List<String> keys = new ArrayList<>();
        // The overload with a business key hands the response to the callback with that key set,
        // so the list collects exactly "BIZ-A3".
        routerClient.send(call("saveOrders"), Map.of("no", "A3"), InfinityResponseVO.class, "BIZ-A3", response -> keys.add(response.getBizKey()));
        assertThat(keys).containsExactly("BIZ-A3");
    }

    @Test
    void aQueryWithNoConditionsAnswersEveryRow() {
        routerClient.send(call("saveOrders"), List.of(Map.of("no", "C1"), Map.of("no", "C2")), InfinityResponseVO.class);
        // Empty conditions return every row of this test's account, in the order they were saved.
        assertThat(routerClient.query(call("listOrders"), Map.of(), Order.class, InfinityResponseVO.class))
                .extracting(Order::getNo).containsExactly("C1", "C2");
    }

    @Test
    void aResponseCodeOtherThanSIsNoResult() {
        // A non-"S" code yields an empty list, not an exception.
        assertThat(routerClient.query(call("listRefunds"), Map.of(), Order.class, InfinityResponseVO.class)).isEmpty();
        // An empty array is refused with code "E" and a message asking for an array of objects.
        InfinityResponseVO refused = routerClient.send(call("saveOrders"), List.of(), InfinityResponseVO.class);
        assertThat(refused.getCode()).isEqualTo("E");
        assertThat(refused.getMsg()).contains("array of objects");
    }

    @Test
    void aDownstreamErrorComesBackAsTheCodeReturnsIt() {
        // B1 is saved first so a listing that passed authentication would have a row to return.
        routerClient.send(call("saveOrders"), Map.of("no", "B1"), InfinityResponseVO.class);
        // the router without authentication sends no Basic header: the platform answers 401
        assertThatThrownBy(() -> routerClient.query(call("listOrdersUnsigned"), Map.of(), Order.class, InfinityResponseVO.class))
                .hasMessageContaining("QUERY FAIL");
        // On the same 401, exchange gives an empty string and exchangeStream gives null, while
        // query throws and send returns code "E" with the status in msg.
        assertThat(routerClient.exchange(call("listOrdersUnsigned"), Map.of())).isEmpty();
        assertThat(routerClient.exchangeStream(call("listOrdersUnsigned"), Map.of())).isNull();

        InfinityResponseVO unsigned = routerClient.send(call("listOrdersUnsigned"), Map.of("no", "B1"), InfinityResponseVO.class);
        assertThat(unsigned.getCode()).isEqualTo("E");
        assertThat(unsigned.getMsg()).contains("401");
    }
}
