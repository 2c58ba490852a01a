/*
 * Service for the asynchronous task log: it creates and saves head logs with their details, and
 * pages through heads and through the details of one head.
 */
package com.dortera.cbpl.rosefinch.service;

import com.dortera.cbpl.rosefinch.entity.RosefinchDetailDO;
import com.dortera.cbpl.rosefinch.entity.RosefinchLogDO;
import com.dortera.cbpl.rosefinch.vo.param.RosefinchDetailPageParamVO;
import com.dortera.cbpl.rosefinch.vo.param.RosefinchPageParamVO;
import com.dortera.cbpl.rosefinch.vo.resp.RosefinchDetailRespVO;
import com.dortera.cbpl.rosefinch.vo.resp.RosefinchListRespVO;
import com.dortera.yst.common.base.PagingVO;

import java.util.List;

public interface RosefinchService {

    /**
     * Creates and stores a head log for a task type and item count, returning it so later saves
     * update the same row.
     */
    RosefinchLogDO init(final String asyncType, final int totalCount);

    //保存
    void save(final RosefinchLogDO headLog, final List<RosefinchDetailDO> detailLogList);

    //PageQuery List 表头 rosefinchPageBy
    PagingVO<RosefinchListRespVO> rosefinchPageBy(final RosefinchPageParamVO rosefinchPageParamVO);

    //明细log rosefinchDetails
    PagingVO<RosefinchDetailRespVO> rosefinchDetails(final RosefinchDetailPageParamVO paramVO);

}
