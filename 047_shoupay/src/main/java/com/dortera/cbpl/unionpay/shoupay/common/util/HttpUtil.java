package com.dortera.cbpl.unionpay.shoupay.common.util;

import cn.hutool.crypto.SecureUtil;
import cn.hutool.http.Header;
import cn.hutool.http.HttpRequest;

import com.dortera.cbpl.unionpay.shoupay.domain.base.ShouPayRespVO;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.PropertyNamingStrategies;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 收钱吧 HTTP 工具: requests go out as JSON with snake_case keys, signed in the Authorization
 * header as "sn md5(body + key)"; the reply {result_code, error_code, error_message,
 * biz_response} comes back as a {@link ShouPayRespVO} whose data is biz_response.
 */
public abstract class HttpUtil {

    private static final Logger logger = LoggerFactory.getLogger(HttpUtil.class);

    /**
     * camelCase properties to snake_case keys and back; absent values are not sent, keys a
     * response class does not know are skipped.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .setPropertyNamingStrategy(PropertyNamingStrategies.SNAKE_CASE)
            .setSerializationInclusion(JsonInclude.Include.NON_NULL)
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    /**
     * The request parameters of a param VO, under their snake_case keys (clientSn to client_sn).
     */
    public static Map<String, Object> paramToMap(Object param) {
        return MAPPER.convertValue(param, new TypeReference<Map<String, Object>>() {
        });
    }

    /**
     * Posts the parameters signed with key for the serial sn. A request that cannot be sent or
     * answered gives a failed result (no result code) with the error as its message.
     */
    public static <T> ShouPayRespVO<T> httpPost(String url, Map<String, Object> params, String key, String sn, Class<T> clazz) {
        ShouPayRespVO<T> resp = new ShouPayRespVO<>();
        try {
            String body = MAPPER.writeValueAsString(params);
            String result = HttpRequest.post(url)
                    .header(Header.AUTHORIZATION, sn + " " + sign(body, key))
                    .contentType("application/json")
                    .body(body)
                    .execute()
                    .body();
            logger.debug("[PHOENIX-UNIONPAY][SHOUPAY-DEBUG] post {} {} -> {}", url, body, result);
            JsonNode reply = MAPPER.readTree(result);
            resp.setResultCode(text(reply, "result_code"));
            resp.setErrorCode(text(reply, "error_code"));
            resp.setErrorMessage(text(reply, "error_message"));
            JsonNode bizResponse = reply.get("biz_response");
            if (bizResponse != null && !bizResponse.isNull()) {
                resp.setData(MAPPER.treeToValue(bizResponse, clazz));
            }
        } catch (Exception e) {
            logger.error("[PHOENIX-UNIONPAY][SHOUPAY-ERROR] post {} failed", url, e);
            resp.setErrorMessage(e.getMessage());
        }
        return resp;
    }

    /**
     * md5 (hex) of the request body followed by the key.
     */
    private static String sign(String body, String key) {
        return SecureUtil.md5(body + key);
    }

    private static String text(JsonNode node, String field) {
        JsonNode value = node.get(field);
        return value == null || value.isNull() ? null : value.asText();
    }
}
