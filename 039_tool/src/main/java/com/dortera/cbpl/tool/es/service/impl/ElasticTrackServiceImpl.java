/*
 * Writes tracking events to Elasticsearch. Each document starts from newDoc with the event kind,
 * its description, the event name and the creation time, in insertion order. info and error then
 * add message fields, and trackLog adds request details when a request is given. The Exception
 * overload of error formats the exception as text and delegates to the String overload, so both
 * error forms produce the same fields.
 */
package com.dortera.cbpl.tool.es.service.impl;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.extra.servlet.ServletUtil;

import com.dortera.cbpl.tool.core.bean.BeanUtils;
import com.dortera.cbpl.tool.core.date.DateUtils;
import com.dortera.cbpl.tool.core.exceptions.ExceptionUtils;
import com.dortera.cbpl.tool.core.http.HttpServletUtil;
import com.dortera.cbpl.tool.core.http.RequestWrapper;
import com.dortera.cbpl.tool.es.domain.TrackEvent;
import com.dortera.cbpl.tool.es.repository.ElasticsearchRepository;
import com.dortera.cbpl.tool.es.service.ElasticTrackService;
import com.dortera.cbpl.tool.es.util.ElasticsearchUtil;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Service;

/**
 * 埋点服务：每次调用写入一条事件文档。info/error 的第一个参数是目标索引名称（调用方按天生成），
 * trackLog 写入按天的接口同步日志索引 track_infinity_yyyy.MM.dd；索引不存在时按默认设置创建。
 */
@Service
@RequiredArgsConstructor
public class ElasticTrackServiceImpl implements ElasticTrackService {

    private final ElasticsearchRepository elasticsearchRepository;

    @Override
    public void info(String userId, String event, Object message) {
        // The message is stored as text whatever its type, via toText.
        Map<String, Object> doc = newDoc(TrackEvent.TRACK_SYSTEM_LOGS, event);
        doc.put("message", toText(message));
        elasticsearchRepository.insert(doc, userId);
    }

    @Override
    public void error(String userId, String event, Object desc, Exception exception) {
        // A null exception gives a null errorMessage instead of failing in formatting.
        error(userId, event, desc, ObjectUtil.isNull(exception) ? null : ExceptionUtils.formatException(exception));
    }

    @Override
    public void error(String userId, String event, Object desc, String message) {
        Map<String, Object> doc = newDoc(TrackEvent.TRACK_SYS_ERROR, event);
        doc.put("message", toText(desc));
        doc.put("errorMessage", message);
        elasticsearchRepository.insert(doc, userId);
    }

    @Override
    public void trackLog(RequestWrapper requestWrapper, String success, String apiResp, Object apiReq) {
        // event starts null and becomes the request URI only when a request wrapper is present.
        Map<String, Object> doc = newDoc(TrackEvent.TRACK_INFINITY, null);
        if (ObjectUtil.isNotNull(requestWrapper)) {
            doc.put("event", requestWrapper.getRequestURI());
            doc.put("requestUrl", requestWrapper.getRequestURL().toString());
            doc.put("requestMethod", requestWrapper.getMethod());
            // Headers and parameters are stored as JSON text, not as nested objects.
            doc.put("requestHeader", BeanUtils.toJsonOrEmpty(HttpServletUtil.getHeaders(requestWrapper)));
            doc.put("requestParams", BeanUtils.toJsonOrEmpty(HttpServletUtil.getParameters(requestWrapper)));
            doc.put("requestBody", requestWrapper.getBodyString());
            doc.put("addressIp", ServletUtil.getClientIP(requestWrapper));
        }
        doc.put("success", success);
        doc.put("requestData", toText(apiReq));
        doc.put("responseData", apiResp);
        String indexName = ElasticsearchUtil.indexNameByDay(TrackEvent.TRACK_INFINITY.name().toLowerCase(Locale.ROOT));
        elasticsearchRepository.insert(doc, indexName);
    }

    private static Map<String, Object> newDoc(TrackEvent trackEvent, String event) {
        Map<String, Object> doc = new LinkedHashMap<>();
        // The kind is stored by enum name, for example TRACK_SYS_ERROR.
        doc.put("trackEvent", trackEvent.name());
        doc.put("trackEventDesc", trackEvent.getDesc());
        doc.put("event", event);
        doc.put("createTime", DateUtils.nowStr());
        return doc;
    }

    /**
     * 文本原样保存，其他对象存为 JSON 文本（同一索引中字段类型保持一致）
     */
    private static String toText(Object value) {
        // null stays null and a String is kept unchanged. Any other value, such as a map {a=1},
        // becomes its JSON text.
        if (value == null || value instanceof String) {
            return (String) value;
        }
        return BeanUtils.toJsonOrEmpty(value);
    }
}
