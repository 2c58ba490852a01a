package com.dortera.cbpl.icbc.qrcode.vo.resp;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/**
 * Reply of the ICBC QR gateway to the QR code and the pay status requests: success, and for a
 * QR code request the code's address in data.qrcode. Other keys of the reply are not read.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class IcbcQrcode {

    private Boolean success;

    private QrcodeData data;

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class QrcodeData {

        private String qrcode;
    }
}
