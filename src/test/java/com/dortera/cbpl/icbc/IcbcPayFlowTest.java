/*
 * Drives the pay, status and notify endpoints through MockMvc against the example OrderService
 * imported into the Spring context. An unpaid order's pay call returns a QR-code URL, and the test
 * fetches that URL directly to read what the gateway recorded. Status queries go either to the
 * configured result URL or, through withResultGateway, to an in-process HttpServer whose answers
 * the test chooses. Notices are built by notice and checked through the example service's notice
 * list. That list is never cleared within the cached context, so each test uses its own UUID-based
 * trade number.
 */
package com.dortera.cbpl.icbc;

import com.dortera.cbpl.icbc.config.IcbcConfig;
import com.dortera.cbpl.icbc.example.ExampleOrderService;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.exc.UnrecognizedPropertyException;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.annotation.Import;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * The ICBC pay flow with the README example's OrderService, against the gateway stand-in (whose
 * orders stay unpaid); the paid side comes from the notices and the gateway double posted here.
 */
@SpringBootTest
@AutoConfigureMockMvc
@Import(ExampleOrderService.class)
class IcbcPayFlowTest {

    /**
     * MockMvc calls the controllers in-process on the test thread, so the application itself opens
     * no port.
     */
    @Autowired
    private MockMvc mvc;
    @Autowired
    private ObjectMapper objectMapper;
    @Autowired
    private ExampleOrderService orderService;
    @Autowired
    private IcbcConfig icbcConfig;

    /**
     * Sends a GET with tradeNo as a query parameter, fails the test on any status other than 200,
     * and parses the UTF-8 body into a tree; callers read the success and data fields from it.
     */
    private JsonNode getJson(String path, String tradeNo) throws Exception {
        String text = mvc.perform(get(path).param("tradeNo", tradeNo)).andExpect(status().isOk())
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        return objectMapper.readTree(text);
    }

    /**
     * originOrder is the trade number, the message id is "M-" plus it, and paymentAmount is 1500,
     * the example order's total fee. idKey names the message-id property, so a test can send a key
     * the notice type does not declare.
     */
    private String notice(String tradeNo, String idKey) {
        return "{\"" + idKey + "\":\"M-" + tradeNo + "\",\"notifyTimeStamp\":\"20240101120000\",\"returnCode\":\"0\","
                + "\"returnMessage\":\"success\",\"customerId\":\"c1\",\"cardNo\":\"6222****0001\",\"totalAmount\":1500,"
                + "\"pointAmount\":0,\"ecouponAmount\":0,\"discountAmount\":0,\"couponAmount\":0,\"bankDiscountAmount\":0,"
                + "\"paymentAmount\":1500,\"jdeOrderId\":\"J1\",\"jdeOrderType\":\"SO\",\"originOrder\":\"" + tradeNo + "\","
                + "\"icbcOrderId\":\"I-" + tradeNo + "\",\"payTime\":\"20240101120000\",\"totalDiscountAmount\":0,"
                + "\"merId\":\"020000000001\",\"attach\":\"\",\"createTime\":\"20240101120001\",\"notifyFlag\":\"1\"}";
    }

    @Test
    void unpaidOrderGetsAQrCodeFromTheGatewayAndAnUnpaidStatus() throws Exception {
        // a space and '&' in the trade number reach the gateway whole, in both calls
        String tradeNo = "T " + UUID.randomUUID().toString().substring(0, 8) + "&1";
        // The first pay call for a new trade number makes the example service create the order, so
        // it is unpaid and data carries a QR-code URL.
        JsonNode pay = getJson("/icbc/pay", tradeNo);
        assertThat(pay.get("success").asBoolean()).isTrue();
        JsonNode order = pay.get("data");
        assertThat(order.get("unpaid").asBoolean()).isTrue();
        String qrcode = order.get("icbcPayUrl").asText();
        assertThat(qrcode).startsWith("http://127.0.0.1:19106/pay/qr/");

        // what the gateway recorded for the QR code: the order as the OrderService gave it
        JsonNode atGateway = objectMapper.readTree(new URL(qrcode));
        // The gateway echoes the order fields it received: 1500 is the example order's getTotalFee
        // sent as text, and the company and user come from the example's fixed getters.
        assertThat(atGateway.get("order_id").asText()).isEqualTo(tradeNo);
        assertThat(atGateway.get("order_amount").asText()).isEqualTo("1500");
        assertThat(atGateway.get("company_des").asText()).isEqualTo("示例公司");
        assertThat(atGateway.get("user_id").asText()).isEqualTo("demo-user");

        JsonNode status = getJson("/icbc/status", tradeNo);
        // "1" is the status for an order the gateway still reports unpaid; compare "2" for a paid
        // order in the next test.
        assertThat(status.get("data").get("status").asText()).isEqualTo("1");
    }

    /** Runs the check with the status query pointed at a gateway double answering by the handler. */
    private void withResultGateway(HttpHandler handler, Executable check) throws Throwable {
        // Port 0 lets the OS choose a free port, which is read back through getAddress after
        // start.
        HttpServer gateway = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        gateway.createContext("/pay/qrcode/result", handler);
        gateway.start();
        // IcbcConfig is a shared singleton bean, so the configured URL is kept and restored in
        // finally; otherwise later tests would query a stopped server.
        String configured = icbcConfig.getIcbcQrcodeResultUrl();
        try {
            // The status call fills %s with the trade number, as the recorded query "order_id=P-1"
            // in the next test shows.
            icbcConfig.setIcbcQrcodeResultUrl("http://127.0.0.1:" + gateway.getAddress().getPort() + "/pay/qrcode/result?order_id=%s");
            check.execute();
        } finally {
            icbcConfig.setIcbcQrcodeResultUrl(configured);
            // stop(0) shuts the double down without waiting for open exchanges.
            gateway.stop(0);
        }
    }

    @Test
    void statusIsPaidWhenTheGatewaySaysSuccess() throws Throwable {
        // Collects each raw query the double receives, so the test can check that exactly one
        // request was sent and that it carried the trade number.
        List<String> asked = new ArrayList<>();
        withResultGateway(exchange -> {
            asked.add(exchange.getRequestURI().getRawQuery());
            // A success answer whose pay_status is PAID is what maps to status "2".
            byte[] body = "{\"success\":true,\"message\":\"paid\",\"data\":{\"pay_status\":\"PAID\"}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }, () -> {
            JsonNode status = getJson("/icbc/status", "P-1");
            assertThat(status.get("data").get("status").asText()).isEqualTo("2");
            assertThat(asked).containsExactly("order_id=P-1");
        });
    }

    @Test
    void aGatewayErrorFailsTheStatusQueryWithThatError() throws Throwable {
        withResultGateway(exchange -> {
            // A length of -1 sends no body. The status endpoint lets the resulting IOException
            // propagate, so MockMvc throws instead of returning a response, and the root cause's
            // message names the code.
            exchange.sendResponseHeaders(502, -1);
            exchange.close();
        }, () -> assertThatThrownBy(() -> mvc.perform(get("/icbc/status").param("tradeNo", "E-1")))
                .hasRootCauseExactlyInstanceOf(IOException.class).getRootCause().hasMessageContaining("502"));
    }

    @Test
    void postedNoticeReachesTheOrderServiceAndThePaidOrderGetsNoNewQrCode() throws Exception {
        String tradeNo = "N-" + UUID.randomUUID();
        // The first pay call creates the unpaid order; its URL is kept to compare after payment.
        String firstUrl = getJson("/icbc/pay", tradeNo).get("data").get("icbcPayUrl").asText();

        // "messgeId" is the key the notice type accepts, matching its getter getMessgeId.
        mvc.perform(post("/icbc/notify").contentType(MediaType.APPLICATION_JSON).content(notice(tradeNo, "messgeId")))
                .andExpect(status().isOk());
        // anySatisfy rather than an exact match, because the notice list also holds other tests'
        // notices.
        assertThat(orderService.getNotices()).anySatisfy(n -> {
            assertThat(n.getOriginOrder()).isEqualTo(tradeNo);
            assertThat(n.getMessgeId()).isEqualTo("M-" + tradeNo);
            assertThat(n.getPaymentAmount()).isEqualTo(1500);
        });

        // After the notice marks the order paid, the pay call reports unpaid=false and returns the
        // first URL instead of asking the gateway for a new one.
        JsonNode paid = getJson("/icbc/pay", tradeNo).get("data");
        assertThat(paid.get("unpaid").asBoolean()).isFalse();
        assertThat(paid.get("icbcPayUrl").asText()).isEqualTo(firstUrl);
    }

    @Test
    void noticeWithAnUnknownKeyIsRejectedBeforeTheOrderService() {
        String tradeNo = "U-" + UUID.randomUUID();
        // The size is taken first because the list is shared; an unchanged count shows the notice
        // never reached notifyOrder.
        int before = orderService.getNotices().size();
        // "messageId" is not a declared property and the JSON mapping rejects unknown keys, so the
        // failure surfaces as an exception out of MockMvc.
        assertThatThrownBy(() -> mvc.perform(post("/icbc/notify").contentType(MediaType.APPLICATION_JSON)
                .content(notice(tradeNo, "messageId"))))
                .hasRootCauseInstanceOf(UnrecognizedPropertyException.class);
        assertThat(orderService.getNotices()).hasSize(before);
    }
}
