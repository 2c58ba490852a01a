/*
 * Declares POST calls under /rpc/message in the fos domain for sending notifications; the two void
 * calls take a MessageRpcDTO, and the four others return ApiResult so callers can inspect the
 * outcome.
 */
package com.dortera.cbpl.franchisee.service;

import com.elitescloud.cloudt.common.base.ApiResult;
import com.dortera.cbpl.franchisee.domain.MessageRpcDTO;
import com.dortera.cbpl.franchisee.domain.SendMessageRpcDTO;
import com.dortera.cbpl.unicom.annotation.Unicom;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@Unicom(domain = "fos", path = "/rpc/message")
public interface MessageRpcService {

    String PATH = "/rpc/message";

    // 信息通知：缴费
    @PostMapping("/payment")
    void orderPaymentMsg(@RequestBody MessageRpcDTO message);

    /**
     * Takes the same MessageRpcDTO as the payment call but posts to its own endpoint.
     */
    @PostMapping("/isAmt")
    void isAmtMsg(@RequestBody MessageRpcDTO message);

    @PostMapping("/send")
    ApiResult<Object> send(@RequestBody SendMessageRpcDTO sendMessage);

    /**
     * Shares SendMessageRpcDTO and return type with send; only the endpoint path differs here.
     */
    @PostMapping("/sendFin")
    ApiResult<Object> sendFin(@RequestBody SendMessageRpcDTO sendMessage);

    /**
     * The only ApiResult-returning call here that takes a MessageRpcDTO rather than a
     * SendMessageRpcDTO.
     */
    @PostMapping("/accountSend")
    ApiResult<Object> accountSend(@RequestBody MessageRpcDTO msgRpcDTO);

    @PostMapping("/accountCreateSuccessSend")
    ApiResult<Object> accountCreateSuccessSend(@RequestBody SendMessageRpcDTO sendMessage);
}
