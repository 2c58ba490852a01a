/*
 * Declares a remote client for the fos domain's message endpoints. Each method posts a JSON body
 * to PATH plus its own mapping. Methods that return ApiResult give the caller a response to check.
 * The void ones return nothing, so a caller cannot see the outcome. Most calls take either a
 * MessageRpcDTO or a SendMessageRpcDTO.
 */
package com.dortera.cbpl.franchisee.service;

import com.elitescloud.cloudt.common.base.ApiResult;
import com.dortera.cbpl.franchisee.domain.EmailRpcDTO;
import com.dortera.cbpl.franchisee.domain.MessageRpcDTO;
import com.dortera.cbpl.franchisee.domain.SendMessageRpcDTO;
import com.dortera.cbpl.unicom.annotation.Unicom;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 消息相关内部rpc服务
 */
@Unicom(
        domain = "fos",
        path = MessageRpcService.PATH
)
public interface MessageRpcService {

    /**
     * This prefix is joined to every mapping below. For example, send posts to /rpc/message/send
     * and sendEmail posts to /rpc/message/send/email.
     */
    String PATH = "/rpc/message";

    /**
     * Posts a MessageRpcDTO to /rpc/message/payment. Because the method is void, no ApiResult
     * comes back to inspect.
     */
    @PostMapping("/payment")
    void orderPaymentMsg(@RequestBody MessageRpcDTO dto);

    /**
     * Like the payment call, this posts a MessageRpcDTO body, to /rpc/message/isAmt, and returns
     * nothing to the caller.
     */
    @PostMapping("/isAmt")
    void isAmtMsg(@RequestBody MessageRpcDTO dto);

    /**
     * 发送消息
     */
    @PostMapping("/send")
    ApiResult<Object> send(@RequestBody SendMessageRpcDTO dto);


    /**
     * 发送邮件
     */
    @PostMapping("/send/email")
    ApiResult<Object> sendEmail(@RequestBody EmailRpcDTO dto);

    /**
     * 发送销售异常消息
     */
    @PostMapping("/sendSaleError")
    ApiResult<Object> sendSaleError(@RequestBody SendMessageRpcDTO dto);

    /**
     * 发送财务消息
     */
    @PostMapping("/sendFin")
    ApiResult<Object> sendFin(@RequestBody SendMessageRpcDTO dto);

    /**
     * 客户开通账号，发送消息
     */
    @PostMapping("/accountSend")
    ApiResult<Object> accountSend(@RequestBody MessageRpcDTO dto);

    /**
     * 客户账号预警消息
     */
    @PostMapping("/accountNotWarinng")
    void accountNotWarinng(@RequestBody MessageRpcDTO dto);


    /**
     * 客户开通账号成功后，发送消息
     */
    @PostMapping("/accountCreateSuccessSend")
    ApiResult<Object> accountCreateSuccessSend(@RequestBody SendMessageRpcDTO dto);

    /**
     * 客户开通账号 DM 消息
     */
    @PostMapping("/accountDmSend")
    ApiResult<Object> accountDmSend(@RequestBody MessageRpcDTO dto);
}
