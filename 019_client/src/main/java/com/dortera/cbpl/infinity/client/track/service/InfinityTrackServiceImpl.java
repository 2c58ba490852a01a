/*
 * Writes one tracking record per handled HTTP call to the infinity_track Elasticsearch index. Both
 * public methods go through addLog, which copies the request fields, response body and tenant into
 * an ordered map. It then hands the write to a task executor. On that thread, checkIndex first
 * creates the index if it is missing, and the record is then sent as an info or error event.
 */
package com.dortera.cbpl.infinity.client.track.service;

import cn.hutool.core.util.StrUtil;

import com.elitescloud.cloudt.system.dto.SysTenantDTO;
import com.dortera.cbpl.infinity.client.config.InfinityClientConfig;
import com.dortera.cbpl.tool.es.repository.ElasticsearchRepository;
import com.dortera.cbpl.tool.es.service.ElasticTrackService;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springframework.core.task.TaskExecutor;
import org.springframework.stereotype.Service;

@Slf4j
@Service
@RequiredArgsConstructor
public class InfinityTrackServiceImpl implements InfinityTrackService {

    private final static String IDX_INFINITY = "infinity_track";

    /**
     * Field-injected, whereas elasticTrackService comes through the Lombok constructor, because
     * only final fields become constructor parameters.
     */
    @Resource
    private TaskExecutor taskExecutor;

    @Resource
    private ElasticsearchRepository elasticsearchRepository;

    private final ElasticTrackService elasticTrackService;

    @Override
    public void log(HttpServletRequest request, String responseStr, SysTenantDTO tenant) {
        // The literal "OK" doubles as the success marker that addLog tests for.
        addLog(request, responseStr, tenant, "OK");
    }

    @Override
    public void error(HttpServletRequest request, String responseStr, String errorMessage) {
        // No tenant is passed here, so tenantId and tenantCode are stored as null.
        addLog(request, responseStr, null, errorMessage);
    }

    /**
     * The request is read on the calling thread; the record is written to the index on the task
     * executor (errors as error events).
     */
    private void addLog(HttpServletRequest request, String responseStr, SysTenantDTO tenant, String errorMessage) {
        final String event = request.getRequestURI();
        // LinkedHashMap keeps the fields in insertion order.
        final Map<String, Object> record = new LinkedHashMap<>();
        record.put("requestUrl", request.getRequestURL().toString());
        record.put("requestMethod", request.getMethod());
        record.put("requestParams", request.getQueryString());
        record.put("responseData", responseStr);
        record.put("tenantId", tenant == null ? null : tenant.getId());
        record.put("tenantCode", tenant == null ? null : tenant.getTenantCode());
        taskExecutor.execute(() -> {
            checkIndex(IDX_INFINITY);
            // An error call whose message is exactly "OK" is therefore stored as an info event.
            if ("OK".equals(errorMessage)) {
                elasticTrackService.info(IDX_INFINITY, event, record);
            } else {
                elasticTrackService.error(IDX_INFINITY, event, record, errorMessage);
            }
        });
    }

    private void checkIndex(final String indexName) {
        // This runs before every write, so each record costs one existence lookup.
        final boolean exists = elasticsearchRepository.existsIndex(indexName);

        if (!exists) {
            // Null or blank config values are passed on as empty strings.
            final String policy = StrUtil.blankToDefault(InfinityClientConfig.INFINITY_POLICY_NAME, "");
            final String alias = StrUtil.blankToDefault(InfinityClientConfig.INFINITY_ROLLOVER_ALIAS, "");

            elasticsearchRepository.createIndex(indexName, policy, alias);
        }
    }
}
