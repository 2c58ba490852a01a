package com.dortera.cbpl.bpmn.service;

import com.dortera.cbpl.bpmn.vo.param.BpmnCfgPageParamVO;
import com.dortera.cbpl.bpmn.vo.param.BpmnCfgSaveParamVO;
import com.dortera.cbpl.bpmn.vo.resp.BpmnCfgListRespVO;
import com.dortera.cbpl.bpmn.vo.resp.BpmnCfgRespVO;
import com.dortera.yst.common.base.PagingVO;

/**
 * Approval configuration service. BpmnService reads a configuration by module code before
 * starting, agreeing or rejecting, and its enabled, external and internal flags decide which
 * provider handles the request.
 */
public interface BpmnCfgService {
    /**
     * 分页查询
     * @param pageParam pageParam
     * @return PagingVO<BpmnCfgListRespVO>
     */
    PagingVO<BpmnCfgListRespVO> bpmnCfgPageBy(BpmnCfgPageParamVO pageParam);

    /**
     * 根据id查询
     * @param id id
     * @return BpmnCfgRespVO
     */
    BpmnCfgRespVO bpmnCfgById(long id);

    /**
     * 根据业务标识查询
     * @param moduleKey moduleKey
     * @return BpmnCfgRespVO
     */
    BpmnCfgRespVO bpmnCfgByModule(String moduleKey);

    /**
     * 保存或修改
     * @param saveParam saveParam
     * @return 记录id
     */
    Long saveBpmnCfg(BpmnCfgSaveParamVO saveParam);

    /**
     * 删除
     * @param id id
     * @return Integer
     */
    Integer deleteBpmnCfg(long id);
}
