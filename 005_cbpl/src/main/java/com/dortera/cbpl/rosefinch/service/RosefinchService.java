package com.dortera.cbpl.rosefinch.service;

import com.dortera.cbpl.rosefinch.entity.RosefinchDetailDO;
import com.dortera.cbpl.rosefinch.entity.RosefinchLogDO;
import com.dortera.cbpl.rosefinch.vo.param.RosefinchPageParamVO;
import com.dortera.cbpl.rosefinch.vo.resp.RosefinchListRespVO;
import com.dortera.cbpl.rosefinch.vo.resp.RosefinchRespVO;
import com.dortera.yst.common.base.PagingVO;

import java.util.List;

/**
 * init stores a head row before work starts, save writes the finished head with its detail rows,
 * and the query methods read them back.
 */
public interface RosefinchService {

    /**
     * 初始化日志数据
     *
     * @param asyncType  日志类型
     * @param totalCount 总记录数
     * @return 日志数据
     */
    RosefinchLogDO init(String asyncType, int totalCount);

    /***
     * 保存日志
     * @param headLog 日志表头
     * @param detailLogList 日志明细
     */
    void save(RosefinchLogDO headLog, List<RosefinchDetailDO> detailLogList);

    /***
     * 日志分页查询
     * @param paramVO 条件
     * @return 分页参数
     */
    PagingVO<RosefinchListRespVO> rosefinchPageBy(RosefinchPageParamVO paramVO);

    /***
     * 根据id查询日志
     * @param logId 日志唯一id
     * @return 日志详情
     */
    RosefinchRespVO rosefinchById(long logId);
}
