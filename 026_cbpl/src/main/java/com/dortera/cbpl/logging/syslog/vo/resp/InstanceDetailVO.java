package com.dortera.cbpl.logging.syslog.vo.resp;

import com.dortera.cbpl.logging.common.data.vo.resp.TrackDocRespVO;

import io.swagger.annotations.ApiModel;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * A system log record as a detail row: the same fields as the log record it is mapped from.
 */
@ApiModel("系统日志 - 明细")
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class InstanceDetailVO extends TrackDocRespVO {

    private static final long serialVersionUID = 1L;
}
