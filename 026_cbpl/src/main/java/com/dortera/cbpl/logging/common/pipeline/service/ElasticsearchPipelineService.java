/*
 * Writes a TrackDoc into a daily Elasticsearch index. consume requires a configured index name,
 * derives a per-day name (tenant-scoped when a tenant is active), asks the repository to create
 * that index with an optional policy, and inserts only when creation reports true. Any failure,
 * including missing configuration, is logged and reported as false instead of being thrown.
 */
package com.dortera.cbpl.logging.common.pipeline.service;

import cn.hutool.core.lang.Assert;
import cn.hutool.core.util.StrUtil;

import com.dortera.cbpl.logging.common.config.LoggingProperty;
import com.dortera.cbpl.logging.common.domain.TrackDoc;
import com.dortera.cbpl.logging.common.pipeline.PipelineService;
import com.dortera.cbpl.tool.es.repository.ElasticsearchRepository;
import com.dortera.cbpl.tool.es.util.ElasticsearchUtil;
import com.dortera.cbpl.tool.tenant.TenantSpiUtil;
import com.dortera.cbpl.unicom.annotation.UnicomTag;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
@UnicomTag("Elasticsearch")
public class ElasticsearchPipelineService implements PipelineService {

    private static final Logger logger = LoggerFactory.getLogger(ElasticsearchPipelineService.class);

    @Resource
    private ElasticsearchRepository elasticRepository;

    @Override
    public boolean consume(LoggingProperty property, TrackDoc trackDoc) {
        try {
            // A blank index name makes Assert throw, and the catch below turns that into a false
            // result.
            Assert.notBlank(property.getEsIndexName(), "【ES】日志索引(es-index-name)未配置");
            String indexName = this.getIndexName(property.getEsIndexName());
            // A missing policy name is passed as an empty string rather than null.
            String policy = StrUtil.blankToDefault(property.getEsPolicyName(), "");
            // The derived daily name and the configured base name are both passed. When
            // createIndex returns false, the insert is skipped but consume still returns true.
            if (elasticRepository.createIndex(indexName, policy, property.getEsIndexName())) {
                elasticRepository.insert(trackDoc, indexName);
            }
            return true;
        } catch (Throwable throwable) {
            logger.error("[PHOENIX-LOG] persistence es error", throwable);
            return false;
        }
    }

    // Daily index name, scoped to the current tenant when one is set
    private String getIndexName(String indexName) {
        String tenantCode = TenantSpiUtil.currentTenantCode();
        return StrUtil.isBlank(tenantCode)
                ? ElasticsearchUtil.indexNameByDay(indexName)
                : ElasticsearchUtil.indexNameByDay(indexName, tenantCode);
    }
}
