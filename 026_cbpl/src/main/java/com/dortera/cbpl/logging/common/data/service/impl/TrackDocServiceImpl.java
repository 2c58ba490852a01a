/*
 * Stores and queries tracked request records. create turns a TrackDoc into a TrackDocDO, writing
 * headers, params, body and event params as JSON strings, then saves it through TrackDocRepo.
 * Paging and parameter queries go to TrackDocRepoProc. auditTrackByParam reuses trackDocByParam to
 * load every audit-type record and then filters those records in memory.
 */
package com.dortera.cbpl.logging.common.data.service.impl;

import cn.hutool.core.date.LocalDateTimeUtil;

import com.dortera.cbpl.logging.audit.domain.AuditLogVO;
import com.dortera.cbpl.logging.common.data.entity.TrackDocDO;
import com.dortera.cbpl.logging.common.data.repo.TrackDocRepo;
import com.dortera.cbpl.logging.common.data.repo.TrackDocRepoProc;
import com.dortera.cbpl.logging.common.data.service.TrackDocService;
import com.dortera.cbpl.logging.common.data.vo.param.AuditQueryParamVO;
import com.dortera.cbpl.logging.common.data.vo.param.TrackDocPagingParamVO;
import com.dortera.cbpl.logging.common.data.vo.param.TrackDocQueryParamVO;
import com.dortera.cbpl.logging.common.data.vo.resp.TrackDocPagingVO;
import com.dortera.cbpl.logging.common.data.vo.resp.TrackDocRespVO;
import com.dortera.cbpl.logging.common.domain.TrackDoc;
import com.dortera.cbpl.logging.common.domain.TrackType;
import com.dortera.cbpl.tool.core.bean.BeanUtils;
import com.dortera.cbpl.tool.db.PagingVO;

import java.time.LocalDateTime;
import java.util.List;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@RequiredArgsConstructor
public class TrackDocServiceImpl implements TrackDocService {

    private static final Logger logger = LoggerFactory.getLogger(TrackDocServiceImpl.class);

    private final TrackDocRepo trackDocRepo;

    private final TrackDocRepoProc trackDocRepoProc;

    @Override
    public PagingVO<TrackDocPagingVO> trackDocPageBy(TrackDocPagingParamVO query) {

        // The count runs first so the page query is made only when rows exist. With zero matches,
        // an empty PagingVO is returned and the list query is never made.
        long count = trackDocRepoProc.trackDocCountBy(query);

        if (count > 0) {
            List<TrackDocPagingVO> list = trackDocRepoProc.trackDocPageBy(query);
            return new PagingVO(count, list);
        }

        return new PagingVO();
    }

    @Override
    public List<TrackDocRespVO> trackDocByParam(TrackDocQueryParamVO query) {
        return trackDocRepoProc.trackDocByParam(query);
    }

    /**
     * Runs in a transaction that rolls back on checked as well as unchecked exceptions, so a
     * failed save leaves no partial row.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Long create(TrackDoc saveParam) {
        TrackDocDO trackDocDO = this.saveParamToDO(saveParam);
        trackDocRepo.save(trackDocDO);
        // The id is read from the same DO instance that was passed to save, after save returns.
        return trackDocDO.getId();
    }

    private TrackDocDO saveParamToDO(TrackDoc saveParam) {
        // Null input gives a null DO, which create passes on to save unchanged.
        if (saveParam == null) {
            return null;
        }

        TrackDocDO trackDocDO = new TrackDocDO();

        // createTime arrives as text in the form "yyyy-MM-dd HH:mm:ss", and text in another form
        // makes parse throw. When the time is absent, createTime stays unset on the DO.
        if (saveParam.getCreateTime() != null) {
            LocalDateTime createTime = LocalDateTimeUtil.parse(saveParam.getCreateTime(),
                "yyyy-MM-dd HH:mm:ss");
            trackDocDO.setCreateTime(createTime);
        }

        trackDocDO.setTraceId(saveParam.getTraceId());
        trackDocDO.setRequestUrl(saveParam.getRequestUrl());
        trackDocDO.setRequestMethod(saveParam.getRequestMethod());
        // Header, params, body and eventParam are stored as JSON text through toJsonOrEmpty, while
        // responseData, trackType, addressIp and errorMessage are copied as they are.
        trackDocDO.setRequestHeader(BeanUtils.toJsonOrEmpty(saveParam.getRequestHeader()));
        trackDocDO.setRequestParams(BeanUtils.toJsonOrEmpty(saveParam.getRequestParams()));
        trackDocDO.setRequestBody(BeanUtils.toJsonOrEmpty(saveParam.getRequestBody()));
        trackDocDO.setResponseData(saveParam.getResponseData());
        trackDocDO.setTrackType(saveParam.getTrackType());
        trackDocDO.setAddressIp(saveParam.getAddressIp());
        trackDocDO.setEventParam(BeanUtils.toJsonOrEmpty(saveParam.getEventParam()));
        trackDocDO.setErrorMessage(saveParam.getErrorMessage());

        return trackDocDO;
    }

    @Override
    public List<AuditLogVO> auditTrackByParam(AuditQueryParamVO query) {

        // Only trackType is set, so this loads all LOG_AUDIT records. The narrowing by biz type
        // and biz id happens after loading, not in the query.
        TrackDocQueryParamVO queryParam = new TrackDocQueryParamVO();
        queryParam.setTrackType(TrackType.LOG_AUDIT.getCode());

        List<TrackDocRespVO> docs = this.trackDocByParam(queryParam);

        // eventParam holds the JSON written by saveParamToDO and is read back as AuditLogVO. Rows
        // are kept only when bizType is in query.getBizTypes() and bizId equals query.getBizId().
        // A null bizTypes list throws NullPointerException; rows without a bizId are skipped.
        List<AuditLogVO> result = docs.stream()
            .map(doc -> BeanUtils.toBean(doc.getEventParam(), AuditLogVO.class))
            .filter(row -> query.getBizTypes().contains(row.getBizType()))
            .filter(row -> row.getBizId() != null && row.getBizId().equals(query.getBizId()))
            .collect(Collectors.toList());

        return result;
    }
}
