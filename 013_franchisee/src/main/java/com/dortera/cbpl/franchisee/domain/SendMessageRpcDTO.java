/*
 * Carries a message-send request body over RPC; Lombok @Data generates accessors, equals, hashCode
 * and toString for every field.
 */
package com.dortera.cbpl.franchisee.domain;

import lombok.Data;

import java.util.List;
import java.util.Set;

@Data
public class SendMessageRpcDTO {

    private String docNo;
    private Long franchiseeId;
    private String franchiseeCode;
    private String storeName;
    private String contentHeader;
    private String contentTaxNo;
    private String sendMessage;
    private String remark;
    private String paymentRecord;
    private List<String> fileCodes;
    /**
     * Recipients are held in a Set, so duplicate addresses collapse.
     */
    private Set<String> tos;

}
