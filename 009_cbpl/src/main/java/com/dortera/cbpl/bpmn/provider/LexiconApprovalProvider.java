package com.dortera.cbpl.bpmn.provider;

import com.dortera.cbpl.bpmn.vo.param.SensitiveWordParamVO;
import com.dortera.cbpl.bpmn.vo.resp.BpmnCfgRespVO;
import com.dortera.cbpl.bpmn.vo.resp.BpmnResultRespVO;
import com.dortera.cbpl.unicom.annotation.Unicom;

/**
 * 自动审核（敏感词）
 */
@Unicom
public interface LexiconApprovalProvider {

    /**
     * 启动审批流程
     *
     * @param bpmnCfgRespVO 审批配置
     * @param bizKey        业务主键
     * @param wordParamVO   敏感词参数
     * @return 审批结果
     */
    BpmnResultRespVO startProcess(BpmnCfgRespVO bpmnCfgRespVO, String bizKey, SensitiveWordParamVO wordParamVO);
}
