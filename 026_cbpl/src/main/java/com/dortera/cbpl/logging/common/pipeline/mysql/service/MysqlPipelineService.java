/*
 * Stores track documents in MySQL and reads and deletes them again, as the pipeline tagged
 * "MYSQL". consume turns a TrackDoc into a TrackDocDO through saveParamToDO and saves it with
 * MysqlTrackDocRepo. Paged queries, parameter queries and deletes go through
 * MysqlTrackDocRepoProc. auditTrackByParam reuses trackDocByParam to load every audit-type
 * document and then filters the results in memory.
 */
package com.dortera.cbpl.logging.common.pipeline.mysql.service;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.date.LocalDateTimeUtil;

import com.dortera.cbpl.logging.audit.data.vo.param.AuditQueryParamVO;
import com.dortera.cbpl.logging.audit.domain.AuditLogVO;
import com.dortera.cbpl.logging.common.config.LoggingProperty;
import com.dortera.cbpl.logging.common.constant.TrackType;
import com.dortera.cbpl.logging.common.data.vo.param.TrackDocDeleteParamVO;
import com.dortera.cbpl.logging.common.data.vo.param.TrackDocQueryParamVO;
import com.dortera.cbpl.logging.common.data.vo.resp.TrackDocRespVO;
import com.dortera.cbpl.logging.common.domain.TrackDoc;
import com.dortera.cbpl.logging.common.pipeline.PipelineService;
import com.dortera.cbpl.logging.common.pipeline.mysql.entity.TrackDocDO;
import com.dortera.cbpl.logging.common.pipeline.mysql.repo.MysqlTrackDocRepo;
import com.dortera.cbpl.logging.common.pipeline.mysql.repo.MysqlTrackDocRepoProc;
import com.dortera.cbpl.tool.core.bean.BeanUtils;
import com.dortera.cbpl.tool.core.util.StringUtils;
import com.dortera.cbpl.tool.db.PagingVO;
import com.dortera.cbpl.unicom.annotation.UnicomTag;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service
@UnicomTag("MYSQL")
public class MysqlPipelineService implements PipelineService {
    private static final Logger logger = LoggerFactory.getLogger(MysqlPipelineService.class);

    private final MysqlTrackDocRepo mysqlTrackDocRepo;

    private final MysqlTrackDocRepoProc mysqlTrackDocRepoProc;

    /**
     * Runs in a new transaction (REQUIRES_NEW), so each save stands apart from any transaction the
     * caller has open. Every Throwable, including a bad createTime string, is logged and turned
     * into false instead of being thrown, so the caller sees only a success flag.
     */
    @Override
    @Transactional(rollbackFor = Exception.class, propagation = Propagation.REQUIRES_NEW)
    public boolean consume(LoggingProperty property, TrackDoc trackDoc) {
        try {
            TrackDocDO trackDocDO = saveParamToDO(trackDoc);
            mysqlTrackDocRepo.save(trackDocDO);
        } catch (Throwable throwable) {
            logger.error("[LOGGING] persistence mysql error", throwable);
            return false;
        }
        return true;
    }

    @Override
    public PagingVO<TrackDocRespVO> trackDocPageBy(TrackDocQueryParamVO query) {
        // Counts first; when nothing matches, the page query is skipped and an empty PagingVO is
        // returned.
        long count = mysqlTrackDocRepoProc.trackDocCountBy(query);
        if (count > 0) {
            List<TrackDocRespVO> list = mysqlTrackDocRepoProc.trackDocPageBy(query);
            return new PagingVO<>(count, list);
        }
        return new PagingVO<>();
    }

    @Override
    public List<TrackDocRespVO> trackDocByParam(TrackDocQueryParamVO query) {
        return mysqlTrackDocRepoProc.trackDocByParam(query);
    }

    /**
     * 按 999 条一组分批删除.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public long trackDocDelete(TrackDocDeleteParamVO paramVO) {
        // Splits the IDs into sublists of at most 999 and deletes each one in turn, adding up the
        // affected counts; 2000 IDs give batches of 999, 999 and 2. Each batch is written back
        // into paramVO, so on return paramVO holds only the last batch. All batches share one
        // transaction, so an exception in a later batch also rolls back earlier ones.
        List<List<String>> group = CollUtil.split(paramVO.getTraceIds(), 999);
        long count = 0;
        for (List<String> traceIds : group) {
            paramVO.setTraceIds(traceIds);
            count += mysqlTrackDocRepoProc.trackDocDelete(paramVO);
        }
        return count;
    }

    @Override
    public List<AuditLogVO> auditTrackByParam(AuditQueryParamVO query) {
        // The query sets only the LOG_AUDIT track type, so every audit document is loaded before
        // bizTypes and bizId are applied.
        TrackDocQueryParamVO queryParam = new TrackDocQueryParamVO();
        queryParam.setTrackType(TrackType.LOG_AUDIT.getCode());
        List<TrackDocRespVO> docs = this.trackDocByParam(queryParam);
        // Each eventParam is converted to an AuditLogVO, and a row is kept only if its bizType is
        // in query.getBizTypes() and its bizId equals query.getBizId(); Objects.equals lets a null
        // bizId match a null query bizId.
        return docs.stream().map(doc -> (AuditLogVO) BeanUtils.toBean(doc.getEventParam(), AuditLogVO.class)).filter(row -> query.getBizTypes().contains(row.getBizType())).filter(row -> Objects.equals(row.getBizId(), query.getBizId())).collect(Collectors.toList());
    }

    /**
     * Maps the domain document onto the table entity field by field and returns null for null
     * input.
     */
    private TrackDocDO saveParamToDO(TrackDoc saveParam) {
        if (saveParam == null) {
            return null;
        }

        TrackDocDO trackDocDO = new TrackDocDO();
        if (saveParam.getCreateTime() != null) {
            // createTime must match "yyyy-MM-dd HH:mm:ss", or parse throws and consume reports
            // false; a null createTime leaves the column unset.
            LocalDateTime createTime = LocalDateTimeUtil.parse(saveParam.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
            trackDocDO.setCreateTime(createTime);
        }
        trackDocDO.setTraceId(saveParam.getTraceId());

        trackDocDO.setRequestUrl(saveParam.getRequestUrl());
        trackDocDO.setRequestMethod(saveParam.getRequestMethod());
        // Header, params, body and eventParam are stored as JSON through toJsonOrEmpty, while
        // responseData and errorMessage are copied unchanged.
        trackDocDO.setRequestHeader(BeanUtils.toJsonOrEmpty(saveParam.getRequestHeader()));
        trackDocDO.setRequestParams(BeanUtils.toJsonOrEmpty(saveParam.getRequestParams()));
        trackDocDO.setRequestBody(BeanUtils.toJsonOrEmpty(saveParam.getRequestBody()));
        trackDocDO.setResponseData(saveParam.getResponseData());
        trackDocDO.setTrackType(saveParam.getTrackType());
        trackDocDO.setBizKey(saveParam.getBizKey());
        trackDocDO.setAddressIp(saveParam.getAddressIp());

        trackDocDO.setEventMessage(StringUtils.exceed(saveParam.getEventMessage()));
        trackDocDO.setEventParam(BeanUtils.toJsonOrEmpty(saveParam.getEventParam()));
        trackDocDO.setErrorMessage(saveParam.getErrorMessage());
        return trackDocDO;
    }

    public MysqlPipelineService(final MysqlTrackDocRepo mysqlTrackDocRepo, final MysqlTrackDocRepoProc mysqlTrackDocRepoProc) {
        this.mysqlTrackDocRepo = mysqlTrackDocRepo;
        this.mysqlTrackDocRepoProc = mysqlTrackDocRepoProc;
    }

}
