/*
 * Base shape for downstream replies, built from their JSON by result; unknown JSON fields are
 * ignored, so subclasses can add only the fields they need.
 */
package com.dortera.cbpl.infinity.web.common.vo;

import com.dortera.cbpl.tool.core.bean.BeanUtils;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * 下游系统返回实体：code（"S" 为成功）、msg、data；可按下游的格式继承
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class InfinityResponseVO {

    /** 失败时的返回编码 */
    public static final String ERROR_CODE = "E";

    private String code;

    private String msg;

    private List<Map<String, Object>> data;

    /** 业务主键 */
    private String bizKey;

    /**
     * 返回编码与 code 相同即成功
     */
    public static <K extends InfinityResponseVO> boolean success(K response, String code) {
        // The expected code is compared with the reply's, so a null reply or null code fails:
        // success(r, "S") holds only when r's code is S; the code argument itself must not be
        // null.
        return response != null && code.equals(response.getCode());
    }

    public static InfinityResponseVO error(String msg) {
        InfinityResponseVO response = new InfinityResponseVO();
        response.setCode(ERROR_CODE);
        response.setMsg(msg);
        return response;
    }

    /**
     * 下游返回的 JSON 转为返回实体
     */
    public static <K extends InfinityResponseVO> K result(String json, Class<K> responseType) {
        return BeanUtils.toBean(json, responseType);
    }
}
