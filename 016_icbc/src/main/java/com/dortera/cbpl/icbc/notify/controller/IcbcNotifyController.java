/*
 * Receives the bank's asynchronous payment notification as a raw JSON body on POST /icbc/notify,
 * logs it, converts it to IcbcNotifyRespVO and passes it to the application's OrderService bean.
 * It returns no body, and fails with a RuntimeException when no such bean exists.
 */
package com.dortera.cbpl.icbc.notify.controller;

import com.dortera.cbpl.icbc.notify.vo.resp.IcbcNotifyRespVO;
import com.dortera.cbpl.icbc.spi.OrderService;
import com.dortera.cbpl.icbc.util.JsonUtil;
import com.github.xiaoymin.knife4j.annotations.ApiSupport;

import io.swagger.annotations.Api;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = {"工银聚通知"})
@ApiSupport(author = "dev.author", order = 2)
@RestController
@RequestMapping(value = "/icbc", produces = "application/json")
public class IcbcNotifyController {

    private static final Logger logger = LoggerFactory.getLogger(IcbcNotifyController.class);

    // Optional, so startup succeeds without an implementation and the missing bean surfaces per
    // request instead.
    @Autowired(required = false)
    private OrderService orderService;

    @PostMapping("/notify")
    public void icbcNotify(@RequestBody String notifyResult) {
        // Logged before the check and parsing, so every received body is recorded even if those
        // steps fail.
        logger.info("[CBPL-ICBC] notify result: {}", notifyResult);
        if (orderService == null) {
            throw new RuntimeException("[CBPL-ICBC] 未找到业务订单实现类");
        }
        IcbcNotifyRespVO resp = JsonUtil.strToBean(notifyResult, IcbcNotifyRespVO.class);
        orderService.notifyOrder(resp);
    }
}
