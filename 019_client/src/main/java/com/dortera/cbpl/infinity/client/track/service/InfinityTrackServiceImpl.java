package com.dortera.cbpl.infinity.client.track.service;

import cn.hutool.core.util.StrUtil;

import com.elitescloud.cloudt.system.dto.SysTenantDTO;
import com.dortera.cbpl.infinity.client.config.InfinityClientConfig;
import com.dortera.cbpl.tool.es.repository.ElasticsearchRepository;
import com.dortera.cbpl.tool.es.service.ElasticTrackService;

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
     * Field-injected after construction, unlike elasticTrackService, so not usable inside the
     * constructor.
     */
    @Resource
    private TaskExecutor taskExecutor;

    @Resource
    private ElasticsearchRepository elasticRepository;

    /**
     * Final, so Lombok makes it a constructor parameter.
     */
    private final ElasticTrackService elasticTrackService;

    @Override
    public void log(HttpServletRequest request, String responseStr, SysTenantDTO tenant) {
        // The literal "OK" fills the message slot on success, so both paths share one addLog
        // signature.
        addLog(request, responseStr, tenant, "OK");
    }

    @Override
    public void error(HttpServletRequest request, String responseStr, String errorMessage) {
        // No tenant is known on the error path; null is passed instead.
        addLog(request, responseStr, null, errorMessage);
    }

    private void addLog(HttpServletRequest request, String responseStr, SysTenantDTO tenant, String errorMessage) {
    }

    private void checkIndex(final String indexName) {
        final boolean exists = elasticRepository.existsIndex(indexName);

        if (!exists) {
            final String policy = StrUtil.blankToDefault(InfinityClientConfig.INFINITY_POLICY_NAME, "");
            final String alias = StrUtil.blankToDefault(InfinityClientConfig.INFINITY_ROLLOVER_ALIAS, "");

            elasticRepository.createIndex(indexName, policy, alias);
        }
    }
}
