/*
 * Declares three POST calls under /rpc/fos in the fos domain asking the server to send
 * payment-success, payment-notice and invoice-redraft messages, each taking its DTO as the JSON
 * body and returning nothing.
 */
package com.dortera.cbpl.franchisee.service;

import com.dortera.cbpl.franchisee.domain.InvRedraftNoticeDTO;
import com.dortera.cbpl.franchisee.domain.PaymentNoticeSaveRpcDTO;
import com.dortera.cbpl.franchisee.domain.PaymentRecordsDTO;
import com.dortera.cbpl.unicom.annotation.Unicom;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@Unicom(domain = "fos", path = "/rpc/fos")
public interface MessageHandleRpcService {

    /**
     * The same /rpc/fos base path is used by FranchiseeFeeRuleRpcService, so endpoint paths in the
     * two interfaces must not collide.
     */
    String PATH = "/rpc/fos";

    @PostMapping("/sendPayMsg")
    void sendPaymentSuccessMsg(@RequestBody PaymentRecordsDTO paymentRecords);

    @PostMapping("/sendPayNotice")
    void sendPaymentNoticeMsg(@RequestBody PaymentNoticeSaveRpcDTO paymentNoticeSave);

    @PostMapping("/sendInvRedraftMsg")
    void sendInvRedraftNoticeMsg(@RequestBody InvRedraftNoticeDTO invRedraftNotice);

}
