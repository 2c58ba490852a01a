package com.dortera.cbpl.bpmn.service;

import com.dortera.cbpl.bpmn.entity.BpmnInstanceDO;
import com.dortera.cbpl.bpmn.udc.BpmnModule;
import com.dortera.cbpl.bpmn.vo.resp.BpmnInstanceRespVO;
import com.dortera.cbpl.bpmn.vo.resp.BpmnResultRespVO;

/**
 * Approval record service. BpmnService treats a non-null bpmnInstanceByModuleBizKey result as an
 * earlier submission, and reads userIds and moduleKey from records fetched by id.
 */
public interface BpmnInstanceService {
    /**
     * 新增
     * @param resultVO resultVO
     * @param bizKey 业务id
     * @return 记录id
     */
    Long insert(BpmnResultRespVO resultVO, String bizKey);

    /**
     * 根据id查询
     * @param id id
     * @return BpmnInstanceDO
     */
    BpmnInstanceDO bpmnInstanceById(Long id);

    /**
     * 修改审批状态
     * @param id id
     * @param status 审批状态
     * @return 修改数量
     */
    long updateBpmnStatus(long id, String status);

    /**
     * 根据业务标识+主键查询
     * @param moduleKey moduleKey
     * @param bizKey bizKey
     * @return BpmnInstanceRespVO
     */
    BpmnInstanceRespVO bpmnInstanceByModuleBizKey(BpmnModule moduleKey, String bizKey);
}
