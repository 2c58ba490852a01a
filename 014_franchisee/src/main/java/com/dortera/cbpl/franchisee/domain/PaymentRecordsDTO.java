/*
 * Holds one payment record as a plain data holder: Lombok's @Data generates getters, setters,
 * equals, hashCode and toString for all the fields below, and Serializable lets instances be
 * serialized.
 */
package com.dortera.cbpl.franchisee.domain;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;

/**
 * <p>Title: PaymentRecordsDTO </p>
 *
 */
@Data
public class PaymentRecordsDTO implements Serializable {


    private String docNo;
    private Long noticeId;
    private Long franchiseeId;
    private String paymentStatus;
    private Long ouId;
    private String ouCode;
    private String ouName;
    private String invBankNo;
    private String bankAccount;
    /**
     * Tax rate and amount use BigDecimal, so the values keep exact decimal digits without
     * floating-point rounding.
     */
    private BigDecimal taxRate;
    private BigDecimal amt;
    /**
     * LocalDate keeps only the calendar day, with no time of day or time zone.
     */
    private LocalDate noticeDate;
    private LocalDate paymentDate;
    private String noticeContent;
    private String voucherFileCode;
    private String uniBankNo;
    private String storeCode;

    //关联单据
    private String sourceDocType;
    private Long sourceDocId;
    private String sourceDocNo;


    private Long receiptId;
    private BigDecimal realRecAmt;
    private String invoiceInfo;
    private String associateNumber;
    private String payBank;
    private String payAccount;
    private String payType;

}
