/*
 * Response value object with event type, two link URLs, message type name and document number and
 * id; Lombok @Data generates its accessors.
 */
package com.dortera.cbpl.sns.template.vo.resp;

import lombok.Data;

@Data
public class MsgExtRespVO {
    private String eventType;
    private String linkUrl;
    private String linkUrl2;

    private String msgTypeName;
    private String docNo;
    private String docId;
}
