/*
 * Writes tracked log documents to Elasticsearch as the backend tagged ES. consume derives an index
 * name by day, and by tenant when one is set, from the configured base name, asks the repository
 * to create that index with an optional policy name, then inserts the document. Any error is
 * logged and reported as false rather than thrown.
 */
package com.dortera.cbpl.logging.common.pipeline.es.service;

import cn.hutool.core.lang.Assert;
import cn.hutool.core.util.StrUtil;

import com.dortera.cbpl.logging.audit.data.vo.param.AuditQueryParamVO;
import com.dortera.cbpl.logging.audit.domain.AuditLogVO;
import com.dortera.cbpl.logging.common.config.LoggingProperty;
import com.dortera.cbpl.logging.common.data.vo.param.TrackDocDeleteParamVO;
import com.dortera.cbpl.logging.common.data.vo.param.TrackDocQueryParamVO;
import com.dortera.cbpl.logging.common.data.vo.resp.TrackDocRespVO;
import com.dortera.cbpl.logging.common.domain.TrackDoc;
import com.dortera.cbpl.logging.common.pipeline.PipelineService;
import com.dortera.cbpl.tool.core.exceptions.PhoenixException;
import com.dortera.cbpl.tool.db.PagingVO;
import com.dortera.cbpl.tool.es.repository.ElasticsearchRepository;
import com.dortera.cbpl.tool.es.util.ElasticsearchUtil;
import com.dortera.cbpl.tool.tenant.TenantSpiUtil;
import com.dortera.cbpl.unicom.annotation.UnicomTag;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
@UnicomTag("ES")
public class ElasticsearchPipelineService implements PipelineService {
    private static final Logger logger = LoggerFactory.getLogger(ElasticsearchPipelineService.class);

    @Resource(name = "elasticsearchRepository")
    private ElasticsearchRepository elasticRepository;

    @Override
    public boolean consume(LoggingProperty property, TrackDoc trackDoc) {
        try {
            // Fails fast into the catch below when no base index name is configured, so nothing is
            // written.
            Assert.notBlank(property.getEsIndexName(), "【ES】日志索引(es-index-name)未配置");
            String indexName = getIndexName(property.getEsIndexName());
            // A blank policy name becomes the empty string rather than null before reaching the
            // repository.
            String policy = StrUtil.blankToDefault(property.getEsPolicyName(), "");
            // The insert runs only when createIndex reports true; the third argument passes the
            // undated base name alongside the dated one.
            if (elasticRepository.createIndex(indexName, policy, property.getEsIndexName())) {
                elasticRepository.insert(trackDoc, indexName);
            }
            // True means no exception was thrown, whether or not the insert ran.
            return true;
        } catch (Throwable throwable) {
            logger.error("[LOGGING] persistence es error", throwable);
            return false;
        }
    }

    @Override
    public PagingVO<TrackDocRespVO> trackDocPageBy(TrackDocQueryParamVO query) {
        throw PhoenixException.unexpected("暂未实现，敬请期待");
    }

    @Override
    public List<TrackDocRespVO> trackDocByParam(TrackDocQueryParamVO query) {
        throw PhoenixException.unexpected("暂未实现，敬请期待");
    }

    @Override
    public long trackDocDelete(TrackDocDeleteParamVO paramVO) {
        throw PhoenixException.unexpected("暂未实现，敬请期待");
    }

    @Override
    public List<AuditLogVO> auditTrackByParam(AuditQueryParamVO query) {
        throw PhoenixException.unexpected("暂未实现，敬请期待");
    }

    /**
     * A blank tenant code yields the plain daily name from the base; otherwise the tenant code is
     * passed to the two-argument variant as well.
     */
    private String getIndexName(String indexName) {
        String tenantCode = TenantSpiUtil.currentTenantCode();
        return StrUtil.isBlank(tenantCode)
                ? ElasticsearchUtil.indexNameByDay(indexName)
                : ElasticsearchUtil.indexNameByDay(indexName, tenantCode);
    }
}
