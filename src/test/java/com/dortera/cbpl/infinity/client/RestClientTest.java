/*
 * Tests RestClient on a local downstream server: exchangeToBean turns the answer into the
 * HttpParam's response type, while exchange returns the body text. The param helper builds each
 * request with InfinityResponseVO as response type, and the tests vary method, headers and body. A
 * second test points the client at a socket that never answers to show the call ends at the 2 s
 * read timeout set for this context.
 */
package com.dortera.cbpl.infinity.client;

import com.dortera.cbpl.infinity.web.common.vo.InfinityResponseVO;
import com.dortera.cbpl.infinity.web.http.param.HttpParam;
import com.dortera.cbpl.infinity.web.http.service.RestClient;
import com.dortera.cbpl.tool.crypto.BasicAuthUtil;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.client.ResourceAccessException;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * RestClient (the HTTP client of the router client) on the program's RestTemplate, whose read
 * timeout is cbpl.infinity.web.read-timeout (2 s in these tests).
 */
class RestClientTest extends InfinityClientTestBase {

    @Autowired
    private RestClient restClient;

    private static HttpParam<Object, InfinityResponseVO> param(RequestMethod method, String url, Map<String, String> headers, Object body) {
        HttpParam<Object, InfinityResponseVO> param = new HttpParam<>();
        param.setRequestMethod(method);
        param.setUrl(url);
        param.setHeaders(headers);
        param.setBody(body);
        param.setResponseType(InfinityResponseVO.class);
        return param;
    }

    @Test
    void exchangesToBeanAndToString() {
        String user = "rest-" + UUID.randomUUID();
        // A random user per run; the Basic header is signed with the same user and password the
        // account was opened with.
        openDownstreamAccount(user, "pw");
        Map<String, String> basic = Map.of("Authorization", BasicAuthUtil.signature(user, "pw"));
        String url = DOWNSTREAM + "/records/items";

        // Two items are saved in one POST, and the answer is expected to carry code "S" and both
        // items.
        InfinityResponseVO saved = restClient.exchangeToBean(param(RequestMethod.POST, url, basic,
                List.of(Map.of("sku", "S1", "name", "杯子"), Map.of("sku", "S2", "name", "碗"))));
        assertThat(saved.getCode()).isEqualTo("S");
        assertThat(saved.getData()).hasSize(2);

        // For GET the map body acts as a filter, so only the S1 item comes back in the text.
        assertThat(restClient.exchange(param(RequestMethod.GET, url, basic, Map.of("sku", "S1"))))
                .contains("\"name\":\"杯子\"").doesNotContain("S2");

        HttpParam<Object, InfinityResponseVO> untyped = param(RequestMethod.POST, url, basic, Map.of("sku", "S3"));
        // Without a response type exchangeToBean has nothing to convert to and refuses the call.
        untyped.setResponseType(null);
        assertThatThrownBy(() -> restClient.exchangeToBean(untyped)).hasMessageContaining("NULL OF RESPONSE_TYPE");
        // PUT is refused with a message naming the methods the client supports.
        assertThatThrownBy(() -> restClient.exchange(param(RequestMethod.PUT, url, basic, Map.of())))
                .hasMessageContaining("only support");
    }

    @Test
    @Timeout(20)
    void aSilentServerEndsAtTheConfiguredReadTimeout() throws Exception {
        // the connection is accepted into the backlog, no answer ever comes
        try (ServerSocket silent = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            long start = System.nanoTime();
            assertThatThrownBy(() -> restClient.exchange(param(RequestMethod.GET, "http://127.0.0.1:" + silent.getLocalPort() + "/x", null, null)))
                    .isInstanceOf(ResourceAccessException.class).hasRootCauseInstanceOf(SocketTimeoutException.class);
            // Elapsed milliseconds: 1900 sits just under the 2000 ms read timeout, and 10000 stays
            // well under the 20 s test timeout.
            assertThat((System.nanoTime() - start) / 1_000_000).isBetween(1_900L, 10_000L);
        }
    }
}
