/*
 * Wires the workflow approval route, registered as a Spring service under the GENERAL tag. It
 * holds a Dubbo-injected WorkflowService, but startProcess never calls it. Instead it always
 * throws a BusinessException saying workflow approval is not yet supported.
 */
package com.dortera.cbpl.bpmn.provider.general;

import com.dortera.cbpl.bpmn.provider.WorkflowApprovalProvider;
import com.dortera.cbpl.bpmn.vo.resp.BpmnCfgRespVO;
import com.dortera.cbpl.bpmn.vo.resp.BpmnResultRespVO;
import com.dortera.cbpl.unicom.annotation.UnicomTag;
import com.dortera.workflow.WorkflowService;
import com.dortera.yst.common.exception.BusinessException;

import org.apache.dubbo.config.annotation.DubboReference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
@UnicomTag("GENERAL")
public class WorkflowApprGeneralProvider implements WorkflowApprovalProvider {
    private static final Logger logger = LoggerFactory.getLogger(WorkflowApprGeneralProvider.class);

    @DubboReference
    private WorkflowService workflowService;

    public WorkflowApprGeneralProvider() {
    }

    @Override
    public BpmnResultRespVO startProcess(BpmnCfgRespVO bpmnCfgRespVO, String bizKey) {
        // The message tells the user that workflow approval is not available yet. The method
        // returns no result.
        throw new BusinessException("暂不支持工作流审批 敬请期待");
    }
}
