/*
 * Writes tracking events to Elasticsearch. Each method derives an index name from the configured
 * rollover alias and asks the repository to create that index with the configured policy and
 * alias. It hands the event to ElasticTrackService only when createIndex returns true, and
 * otherwise drops it without error. The static fields in TimsTrackConfig must already be set when
 * these methods run.
 */
package com.dortera.cbpl.sns.tims.service;

import com.dortera.cbpl.sns.tims.config.TimsTrackConfig;
import com.dortera.cbpl.tool.core.exceptions.ExceptionUtils;
import com.dortera.cbpl.tool.es.repository.ElasticsearchRepository;
import com.dortera.cbpl.tool.es.service.ElasticTrackService;
import com.dortera.cbpl.tool.es.util.ElasticsearchUtil;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Service;

@Service
@Slf4j
public class TrackService {
    @Resource
    private ElasticTrackService elasticTrackService;
    @Resource(name = "elasticsearchRepository")
    private ElasticsearchRepository elasticRepository;

    public void info(String trackEvent, Object param) {
        String indexName = ElasticsearchUtil.indexNameByDay(TimsTrackConfig.TIMS_TRACK_ROLLOVER_ALIAS);
        // A false result skips the write, so the caller gets no sign that the event was lost.
        if (elasticRepository.createIndex(indexName, TimsTrackConfig.TIMS_TRACK_POLICY_NAME, TimsTrackConfig.TIMS_TRACK_ROLLOVER_ALIAS)) {
            elasticTrackService.info(indexName, trackEvent, param);
        }
    }

    public void error(String trackEvent, Object param, Exception ex) {
        String indexName = ElasticsearchUtil.indexNameByDay(TimsTrackConfig.TIMS_TRACK_ROLLOVER_ALIAS);
        if (elasticRepository.createIndex(indexName, TimsTrackConfig.TIMS_TRACK_POLICY_NAME, TimsTrackConfig.TIMS_TRACK_ROLLOVER_ALIAS)) {
            // ExceptionUtils turns the exception into text before it is stored, giving the same
            // shape of call as the String overload below.
            elasticTrackService.error(indexName, trackEvent, param, ExceptionUtils.formatException(ex));
        }
    }

    public void error(String trackEvent, Object param, String eventError) {
        String indexName = ElasticsearchUtil.indexNameByDay(TimsTrackConfig.TIMS_TRACK_ROLLOVER_ALIAS);
        if (elasticRepository.createIndex(indexName, TimsTrackConfig.TIMS_TRACK_POLICY_NAME, TimsTrackConfig.TIMS_TRACK_ROLLOVER_ALIAS)) {
            elasticTrackService.error(indexName, trackEvent, param, eventError);
        }
    }
}
