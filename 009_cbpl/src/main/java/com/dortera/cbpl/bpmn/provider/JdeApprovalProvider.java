package com.dortera.cbpl.bpmn.provider;

import com.dortera.cbpl.bpmn.vo.resp.BpmnCfgRespVO;
import com.dortera.cbpl.bpmn.vo.resp.BpmnResultRespVO;
import com.dortera.cbpl.unicom.annotation.Unicom;

/**
 * JDE系统审批
 */
@Unicom
public interface JdeApprovalProvider {

    /**
     * 启动审批流程
     *
     * @param bpmnCfgRespVO 审批配置
     * @param bizKey        业务主键
     * @return 审批结果
     */
    BpmnResultRespVO startProcess(BpmnCfgRespVO bpmnCfgRespVO, String bizKey);
}
