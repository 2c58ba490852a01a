/*
 * Lists the request-body media types an interface may declare, each with the exact string saved in
 * mediaType. The JSON code includes the charset parameter, so it is stored and matched as the full
 * string.
 */
package com.dortera.cbpl.common.constant;

/**
 * 接口请求体的媒体类型：接口定义的 mediaType 保存的编码
 */
public enum MediaType {

    MIME_NONE("none"),
    MIME_MULTIPART_FORM_DATA("multipart/form-data"),
    MIME_FORM_URLENCODED("application/x-www-form-urlencoded"),
    MIME_JSON_UTF8("application/json;charset=UTF-8");

    private final String code;

    MediaType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
