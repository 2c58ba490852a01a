/*
 * Declares a lookup that turns audit query parameters into a list of audit log views.
 */
package com.dortera.cbpl.logging.common.data.service;

import com.dortera.cbpl.logging.audit.data.vo.param.AuditQueryParamVO;
import com.dortera.cbpl.logging.audit.domain.AuditLogVO;

import java.util.List;

public interface TrackDocService {

    List<AuditLogVO> auditTrackByParam(AuditQueryParamVO query);

}
