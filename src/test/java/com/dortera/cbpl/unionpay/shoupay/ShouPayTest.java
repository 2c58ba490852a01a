/*
 * Runs the Shouqianba device service and ShouPayProxy against a local HTTP server at API. Before
 * each test, a vendor that server recognises is made the single default vendor row, issuing a new
 * one if needed, and a fresh device is saved under a random id. The tests then cover device saving
 * and lookup, activation, pay, query, refund, cancel and revoke, key renewal by check-in, an
 * automatic check-in when the key dates from an earlier day, and refusal of a bad signature.
 */
package com.dortera.cbpl.unionpay.shoupay;

import com.dortera.cbpl.unionpay.shoupay.data.entity.ShouPayDeviceDO;
import com.dortera.cbpl.unionpay.shoupay.data.entity.ShouPayVendorDO;
import com.dortera.cbpl.unionpay.shoupay.data.repo.ShouPayDeviceRepo;
import com.dortera.cbpl.unionpay.shoupay.data.repo.ShouPayVendorRepo;
import com.dortera.cbpl.unionpay.shoupay.data.service.ShouPayDeviceService;
import com.dortera.cbpl.unionpay.shoupay.data.vo.param.ShouPayDeviceQueryParamVO;
import com.dortera.cbpl.unionpay.shoupay.data.vo.param.ShouPayDeviceSaveParamVO;
import com.dortera.cbpl.unionpay.shoupay.data.vo.resp.ShouPayDeviceDetailVO;
import com.dortera.cbpl.unionpay.shoupay.data.vo.resp.ShouPayDeviceRespVO;
import com.dortera.cbpl.unionpay.shoupay.domain.base.ShouPayRespVO;
import com.dortera.cbpl.unionpay.shoupay.domain.param.ShouPayCancelParamVO;
import com.dortera.cbpl.unionpay.shoupay.domain.param.ShouPayQueryParamVO;
import com.dortera.cbpl.unionpay.shoupay.domain.param.ShouPayRefundParamVO;
import com.dortera.cbpl.unionpay.shoupay.domain.param.ShouPayTradeParamVO;
import com.dortera.cbpl.unionpay.shoupay.domain.resp.ShouPayCancelRespVO;
import com.dortera.cbpl.unionpay.shoupay.domain.resp.ShouPayQueryRespVO;
import com.dortera.cbpl.unionpay.shoupay.domain.resp.ShouPayRefundRespVO;
import com.dortera.cbpl.unionpay.shoupay.domain.resp.ShouPayTerminalRespVO;
import com.dortera.cbpl.unionpay.shoupay.domain.resp.ShouPayTradeRespVO;
import com.dortera.cbpl.unionpay.shoupay.proxy.ShouPayProxy;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;
import java.util.UUID;

import javax.validation.ConstraintViolationException;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * The Shouqianba client against the API stand-in (127.0.0.1:19107): a vendor issued there is made
 * the default vendor row, each test saves its own device.
 */
@SpringBootTest
@AutoConfigureMockMvc
class ShouPayTest {

    /**
     * A vendor row counts only when its apiDomain equals this string exactly.
     */
    private static final String API = "http://127.0.0.1:19107";

    @Autowired
    private ShouPayDeviceService deviceService;
    @Autowired
    private ShouPayProxy shouPayProxy;
    @Autowired
    private ShouPayDeviceRepo deviceRepo;
    @Autowired
    private ShouPayVendorRepo vendorRepo;
    @Autowired
    private ObjectMapper objectMapper;

    /**
     * A new random id per test keeps the uniqueness check in save from hitting rows left by
     * earlier tests or runs.
     */
    private String deviceId;

    @BeforeEach
    void vendorAndDevice() throws Exception {
        defaultVendorOfTheStandIn();
        deviceId = "D-" + UUID.randomUUID();
        ShouPayDeviceSaveParamVO device = new ShouPayDeviceSaveParamVO();
        device.setDeviceId(deviceId);
        device.setDeviceName("收银台1");
        device.setClientSn("POS-01");
        device.setActivateCode("A-" + UUID.randomUUID());
        deviceService.save(device);
    }

    /** The stand-in's vendors live as long as its process: one issued there is the default row. */
    private void defaultVendorOfTheStandIn() throws Exception {
        // Comparing through Integer.valueOf(1).equals keeps rows with a null flag from throwing;
        // those rows are simply not defaults.
        List<ShouPayVendorDO> defaults = vendorRepo.findAll().stream()
                .filter(v -> Integer.valueOf(1).equals(v.getDefaultFlag())).toList();
        // The row is reused only when there is exactly one default and the server recognises it.
        // No default, several defaults, or an unknown vendor all lead to issuing a new vendor.
        if (defaults.size() == 1 && vendorKnownToTheStandIn(defaults.get(0))) {
            return;
        }
        // Every old default is cleared before the new row is saved, so afterwards only the new row
        // has flag 1.
        defaults.forEach(v -> v.setDefaultFlag(0));
        vendorRepo.saveAll(defaults);
        // The vendor_sn, vendor_key and app_id fields are read from biz_response. If biz_response
        // is missing, get returns null and the next get throws NullPointerException.
        JsonNode issued = post("/portal/vendor").get("biz_response");
        ShouPayVendorDO vendor = new ShouPayVendorDO();
        vendor.setVendorSn(issued.get("vendor_sn").asText());
        vendor.setVendorKey(issued.get("vendor_key").asText());
        vendor.setAppId(issued.get("app_id").asText());
        vendor.setEnvironment("stand-in");
        vendor.setApiDomain(API);
        vendor.setSdkVersion("java-1.0");
        vendor.setDefaultFlag(1);
        vendorRepo.save(vendor);
    }

    /** The stand-in answers a wrong signature of a vendor it knows with 签名错误, of others otherwise. */
    private boolean vendorKnownToTheStandIn(ShouPayVendorDO vendor) throws Exception {
        if (!API.equals(vendor.getApiDomain())) {
            return false;
        }
        // The header is the vendor sn followed by the signature 0. The check therefore depends
        // only on which error text comes back, as the comment above describes.
        JsonNode answer = post("/terminal/activate", vendor.getVendorSn() + " 0");
        return "签名错误".equals(answer.get("error_message").asText());
    }

    /**
     * The body is always the JSON text {}, and the Authorization header is sent only when one is
     * passed. The response is parsed whatever its HTTP status, so a body that is not JSON makes
     * readTree throw.
     */
    private JsonNode post(String path, String... authorization) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(API + path)).POST(HttpRequest.BodyPublishers.ofString("{}"));
        if (authorization.length > 0) {
            request.header("Authorization", authorization[0]);
        }
        String body = HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString()).body();
        return objectMapper.readTree(body);
    }

    private ShouPayTradeParamVO trade(String clientSn) {
        ShouPayTradeParamVO trade = new ShouPayTradeParamVO();
        // The proxy is expected to replace this placeholder. The activation test checks this: the
        // pay answer's terminalSn equals the activated terminal's sn.
        trade.setTerminalSn("set-by-the-proxy");
        trade.setClientSn(clientSn);
        trade.setTotalAmount("1500");
        trade.setPayway("3");
        trade.setDynamicId("130818341921441147");
        trade.setSubject("咖啡");
        trade.setOperator("op-1");
        return trade;
    }

    private ShouPayDeviceDO row() {
        // orElseThrow raises NoSuchElementException when no row has this deviceId.
        return deviceRepo.findByDeviceId(deviceId).orElseThrow();
    }

    @Test
    void devicesAreSavedUniqueByDeviceIdListedAndShownByDeviceId() {
        Long id = row().getId();
        ShouPayDeviceSaveParamVO again = new ShouPayDeviceSaveParamVO();
        again.setDeviceId(deviceId);
        // A save with no id and an existing deviceId is refused, and the message embeds the id.
        assertThatThrownBy(() -> deviceService.save(again)).hasMessage("收银终端序列号" + deviceId + "已存在");

        ShouPayDeviceSaveParamVO update = new ShouPayDeviceSaveParamVO();
        update.setId(id);
        update.setDeviceId(deviceId);
        update.setDeviceName("收银台2");
        // A save that carries the row id updates that row and returns the same id.
        assertThat(deviceService.save(update)).isEqualTo(id);

        ShouPayDeviceDetailVO detail = deviceService.shouPayDeviceById(deviceId);
        assertThat(detail.getId()).isEqualTo(id);
        assertThat(detail.getDeviceName()).isEqualTo("收银台2");
        // The update left clientSn unset, and detail shows it as null. This means save overwrote
        // that field rather than keeping the old POS-01.
        assertThat(detail.getClientSn()).isNull();

        ShouPayDeviceQueryParamVO query = new ShouPayDeviceQueryParamVO();
        query.setDeviceId(deviceId);
        List<ShouPayDeviceRespVO> page = deviceService.shouPayDeviceByParam(query);
        assertThat(page).extracting(ShouPayDeviceRespVO::getId).containsExactly(id);
        // Filters combine: the deviceId still matches, but the old name 收银台1 no longer does, so
        // the list is empty.
        query.setDeviceName("收银台1");
        assertThat(deviceService.shouPayDeviceByParam(query)).isEmpty();

        assertThatThrownBy(() -> deviceService.shouPayDeviceById("D-none-" + UUID.randomUUID())).hasMessage("Not Found Data");
    }

    @Test
    void activatedTerminalPaysQueriesRefundsCancelsAndRevokes() {
        ShouPayTerminalRespVO terminal = deviceService.activate(deviceId);
        assertThat(terminal.valid()).isTrue();
        ShouPayDeviceDO stored = row();
        assertThat(stored.getTerminalSn()).isEqualTo(terminal.getTerminalSn());
        assertThat(stored.getTerminalKey()).isEqualTo(terminal.getTerminalKey());
        // Activation stores the terminal sn and key and stamps lastUpdateTime. The day test below
        // relies on that timestamp.
        assertThat(stored.getLastUpdateTime().toLocalDate()).isEqualTo(LocalDate.now());
        // A second activation of the same device is refused.
        assertThatThrownBy(() -> deviceService.activate(deviceId)).hasMessage("该设备已经激活，不用重复操作");

        ShouPayRespVO<ShouPayTradeRespVO> pay = shouPayProxy.pay(deviceId, trade("C-1"));
        assertThat(pay.fail()).isFalse();
        assertThat(pay.getData().getResultCode()).isEqualTo("PAY_IN_PROGRESS");
        assertThat(pay.getData().getData().getTerminalSn()).isEqualTo(terminal.getTerminalSn());
        assertThat(pay.getData().getData().getTotalAmount()).isEqualTo("1500");
        String sn = pay.getData().getData().getSn();

        ShouPayQueryParamVO query = new ShouPayQueryParamVO();
        query.setClientSn("C-1");
        ShouPayRespVO<ShouPayQueryRespVO> found = shouPayProxy.query(deviceId, query);
        assertThat(found.getData().getResultCode()).isEqualTo("SUCCESS");
        assertThat(found.getData().getData().getSn()).isEqualTo(sn);
        assertThat(found.getData().getData().getOrderStatus()).isEqualTo("CREATED");

        ShouPayRefundParamVO refund = new ShouPayRefundParamVO();
        refund.setTerminalSn("set-by-the-proxy");
        refund.setSn(sn);
        refund.setRefundRequestNo("R-1");
        refund.setOperator("op-1");
        refund.setRefundAmount("1500");
        ShouPayRespVO<ShouPayRefundRespVO> refunded = shouPayProxy.refund(deviceId, refund);
        // pay.fail() reports the call itself. A business refusal such as refunding an unpaid order
        // arrives inside data as REFUND_FAIL with its error code.
        assertThat(refunded.getData().getResultCode()).isEqualTo("REFUND_FAIL");
        assertThat(refunded.getData().getErrorCode()).isEqualTo("UPAY_REFUND_ORDER_NOT_PAID");

        ShouPayCancelParamVO cancel = new ShouPayCancelParamVO();
        cancel.setTerminalSn("set-by-the-proxy");
        cancel.setSn(sn);
        ShouPayRespVO<ShouPayCancelRespVO> canceled = shouPayProxy.cancel(deviceId, cancel);
        assertThat(canceled.getData().getResultCode()).isEqualTo("CANCEL_SUCCESS");
        assertThat(canceled.getData().getData().getOrderStatus()).isEqualTo("CANCELED");

        shouPayProxy.pay(deviceId, trade("C-2"));
        // Clearing sn and setting clientSn makes revoke find the C-2 order by the client's own
        // number.
        cancel.setSn(null);
        cancel.setClientSn("C-2");
        assertThat(shouPayProxy.revoke(deviceId, cancel).getData().getData().getClientSn()).isEqualTo("C-2");

        ShouPayTradeParamVO noSubject = trade("C-3");
        // A subject of only a space is rejected with ConstraintViolationException, so the blank
        // check trims whitespace.
        noSubject.setSubject(" ");
        assertThatThrownBy(() -> shouPayProxy.pay(deviceId, noSubject)).isInstanceOf(ConstraintViolationException.class);
    }

    @Test
    void checkinRenewsTheKeyAndTheNextRequestIsSignedWithIt() {
        String firstKey = deviceService.activate(deviceId).getTerminalKey();
        String renewed = deviceService.checkin(deviceId).getTerminalKey();
        assertThat(renewed).isNotEqualTo(firstKey);
        assertThat(row().getTerminalKey()).isEqualTo(renewed);

        ShouPayQueryParamVO query = new ShouPayQueryParamVO();
        query.setClientSn("none");
        // An unknown client_sn gives UPAY_ORDER_NOT_EXISTS with fail() false. That shows the
        // request signed with the renewed key was accepted, unlike the bad-signature test below
        // where fail() is true.
        ShouPayRespVO<ShouPayQueryRespVO> answer = shouPayProxy.query(deviceId, query);
        assertThat(answer.fail()).isFalse();
        assertThat(answer.getData().getErrorCode()).isEqualTo("UPAY_ORDER_NOT_EXISTS");
    }

    @Test
    void aTradeChecksInFirstWhenTheKeyIsFromAnEarlierDay() {
        String oldKey = deviceService.activate(deviceId).getTerminalKey();
        ShouPayDeviceDO device = row();
        // Moving lastUpdateTime back one day makes the next pay check in first. The key changes
        // and the timestamp returns to today.
        device.setLastUpdateTime(LocalDateTime.now().minusDays(1));
        deviceRepo.save(device);

        ShouPayRespVO<ShouPayTradeRespVO> pay = shouPayProxy.pay(deviceId, trade("C-1"));
        assertThat(pay.fail()).isFalse();
        ShouPayDeviceDO after = row();
        assertThat(after.getTerminalKey()).isNotEqualTo(oldKey);
        assertThat(after.getLastUpdateTime().toLocalDate()).isEqualTo(LocalDate.now());
    }

    @Test
    void aRequestWithABadSignatureIsRefused() {
        deviceService.activate(deviceId);
        ShouPayDeviceDO device = row();
        // The stored key is replaced with one the server never issued, so the pay request's
        // signature does not match.
        device.setTerminalKey("0".repeat(32));
        deviceRepo.save(device);

        ShouPayRespVO<ShouPayTradeRespVO> pay = shouPayProxy.pay(deviceId, trade("C-1"));
        assertThat(pay.fail()).isTrue();
        assertThat(pay.getErrorMessage()).isEqualTo("签名错误");
        // On a signature error the message is in errorMessage and data stays null.
        assertThat(pay.getData()).isNull();
    }
}
