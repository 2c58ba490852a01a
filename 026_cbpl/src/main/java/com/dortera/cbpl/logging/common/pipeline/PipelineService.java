/*
 * Sets the contract each log store backend meets: consuming one tracked document under the logging
 * settings, then paging, listing, deleting and audit lookup over stored documents.
 */
package com.dortera.cbpl.logging.common.pipeline;

import com.dortera.cbpl.logging.audit.data.vo.param.AuditQueryParamVO;
import com.dortera.cbpl.logging.audit.domain.AuditLogVO;
import com.dortera.cbpl.logging.common.config.LoggingProperty;
import com.dortera.cbpl.logging.common.data.vo.param.TrackDocDeleteParamVO;
import com.dortera.cbpl.logging.common.data.vo.param.TrackDocQueryParamVO;
import com.dortera.cbpl.logging.common.data.vo.resp.TrackDocRespVO;
import com.dortera.cbpl.logging.common.domain.TrackDoc;
import com.dortera.cbpl.tool.db.PagingVO;
import com.dortera.cbpl.unicom.adapter.SpecifyAdapter;
import com.dortera.cbpl.unicom.annotation.Unicom;

import java.util.List;

/**
 * The Elasticsearch implementation is tagged ES, matching ConsumerPipeline.ES.getCode().
 */
@Unicom(adapter = SpecifyAdapter.class)
public interface PipelineService {

    /**
     * 消费埋点日志
     *
     * @param property 日志配置
     * @param trackDoc 埋点日志
     * @return boolean
     */
    boolean consume(LoggingProperty property, TrackDoc trackDoc);

    /**
     * 查询日志
     *
     * @param params 查询参数
     * @return PagingVO<TrackDocRespVO>
     */
    PagingVO<TrackDocRespVO> trackDocPageBy(TrackDocQueryParamVO params);

    /**
     * Takes the same query type as trackDocPageBy but returns a plain list instead of a page.
     */
    List<TrackDocRespVO> trackDocByParam(TrackDocQueryParamVO params);

    long trackDocDelete(TrackDocDeleteParamVO params);

    /**
     * Mirrors TrackDocService.auditTrackByParam so a backend can answer audit queries.
     */
    List<AuditLogVO> auditTrackByParam(AuditQueryParamVO query);

}
