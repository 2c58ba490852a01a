/*
 * Holds the data for one message-sending request; Lombok's @Data generates its accessors, equals,
 * hashCode and toString.
 */
package com.dortera.cbpl.franchisee.domain;

import lombok.Data;

/**
 * <p>Title: SendMessageRpcDTO </p>
 *
 */
@Data
public class SendMessageRpcDTO {

    private String docNo;
    private Long franchiseeId;
    private String franchiseeCode;
    private String storeName;
    private String contentHeader;

    //税号
    private String contentTaxNo;

    private String sendMessage;

    private String remark;

    /**
     * Typed as a String, not as a PaymentRecordsDTO.
     */
    private String paymentRecord;
}
