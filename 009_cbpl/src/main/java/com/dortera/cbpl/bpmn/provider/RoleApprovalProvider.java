package com.dortera.cbpl.bpmn.provider;

import com.dortera.cbpl.bpmn.vo.resp.BpmnCfgRespVO;
import com.dortera.cbpl.bpmn.vo.resp.BpmnInstanceRespVO;
import com.dortera.cbpl.bpmn.vo.resp.BpmnResultRespVO;
import com.dortera.cbpl.unicom.annotation.Unicom;

/**
 * 指定角色审批
 */
@Unicom
public interface RoleApprovalProvider {

    /**
     * 启动审批流程
     *
     * @param bpmnCfgRespVO 审批配置
     * @param bizKey        业务主键
     * @return 审批结果
     */
    BpmnResultRespVO startProcess(BpmnCfgRespVO bpmnCfgRespVO, String bizKey);

    /**
     * 流程实例同意
     *
     * @param bpmnCfgRespVO 审批配置
     * @param instanceVO    单据审批实例
     * @return 审批结果
     */
    BpmnResultRespVO agree(BpmnCfgRespVO bpmnCfgRespVO, BpmnInstanceRespVO instanceVO);

    /**
     * 流程实例拒绝
     *
     * @param bpmnCfgRespVO 审批配置
     * @param instanceVO    单据审批实例
     * @return 审批结果
     */
    BpmnResultRespVO reject(BpmnCfgRespVO bpmnCfgRespVO, BpmnInstanceRespVO instanceVO);
}
