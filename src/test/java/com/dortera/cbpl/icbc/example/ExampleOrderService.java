package com.dortera.cbpl.icbc.example;

import com.dortera.cbpl.icbc.notify.vo.resp.IcbcNotifyRespVO;
import com.dortera.cbpl.icbc.pay.vo.param.IcbcPayParamVO;
import com.dortera.cbpl.icbc.pay.vo.resp.IcbcPayRespVO;
import com.dortera.cbpl.icbc.spi.OrderService;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The README's example of a host business behind the ICBC pay flow (and the one the ICBC tests
 * use): its orders live in memory, one is made unpaid (15.00 yuan) the first time a trade number
 * is asked for, and the gateway's payment notice for it marks it paid. Not part of the program:
 * the README's example puts it into a started program with spring.main.sources.
 */
public class ExampleOrderService implements OrderService {

    private static final Logger logger = LoggerFactory.getLogger(ExampleOrderService.class);

    private final Map<String, ExampleOrder> orders = new ConcurrentHashMap<>();

    private final List<IcbcNotifyRespVO> notices = new CopyOnWriteArrayList<>();

    @Override
    @SuppressWarnings("unchecked")
    public <T extends IcbcPayRespVO> T queryOrder(IcbcPayParamVO orderQueryParam) {
        return (T) orders.computeIfAbsent(orderQueryParam.getTradeNo(), ExampleOrder::new);
    }

    @Override
    public void notifyOrder(IcbcNotifyRespVO notifyVO) {
        logger.info("[ICBC-EXAMPLE] payment notice {} for order {}, paid {}", notifyVO.getMessgeId(),
                notifyVO.getOriginOrder(), notifyVO.getPaymentAmount());
        notices.add(notifyVO);
        ExampleOrder order = orders.get(notifyVO.getOriginOrder());
        if (order != null) {
            order.setUnpaid(false);
        }
    }

    /** The notices received so far. */
    public List<IcbcNotifyRespVO> getNotices() {
        return notices;
    }

    public static class ExampleOrder extends IcbcPayRespVO {

        private final String tradeNo;
        private final String tradeDate;
        private final String tradeTime;
        private volatile boolean unpaid = true;

        ExampleOrder(String tradeNo) {
            LocalDateTime now = LocalDateTime.now();
            this.tradeNo = tradeNo;
            this.tradeDate = now.format(DateTimeFormatter.BASIC_ISO_DATE);
            this.tradeTime = now.format(DateTimeFormatter.ofPattern("HHmmss"));
        }

        @Override
        public String getUserId() {
            return "demo-user";
        }

        @Override
        public String getTradeNo() {
            return tradeNo;
        }

        @Override
        public String getCompanyCode() {
            return "示例公司";
        }

        @Override
        public int getTotalFee() {
            return 1500;
        }

        @Override
        public String getTradeDate() {
            return tradeDate;
        }

        @Override
        public String getTradeTime() {
            return tradeTime;
        }

        @Override
        public boolean isUnpaid() {
            return unpaid;
        }

        void setUnpaid(boolean unpaid) {
            this.unpaid = unpaid;
        }
    }
}
