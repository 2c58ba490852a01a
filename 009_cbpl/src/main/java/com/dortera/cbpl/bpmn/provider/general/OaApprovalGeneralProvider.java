/*
 * Wires the OA approval route, registered as a Spring service under the GENERAL tag, but accepts
 * no requests. startProcess always throws a BusinessException saying OA approval is not yet
 * supported, so nothing is returned.
 */
package com.dortera.cbpl.bpmn.provider.general;

import com.dortera.cbpl.bpmn.provider.OaApprovalProvider;
import com.dortera.cbpl.bpmn.vo.resp.BpmnCfgRespVO;
import com.dortera.cbpl.bpmn.vo.resp.BpmnResultRespVO;
import com.dortera.cbpl.unicom.annotation.UnicomTag;
import com.dortera.yst.common.exception.BusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
@UnicomTag("GENERAL")
public class OaApprovalGeneralProvider implements OaApprovalProvider {
    private static final Logger logger = LoggerFactory.getLogger(OaApprovalGeneralProvider.class);

    public OaApprovalGeneralProvider() {
    }

    @Override
    public BpmnResultRespVO startProcess(BpmnCfgRespVO bpmnCfgRespVO, String bizKey) {
        // The message tells the user that OA approval is not available yet. No instance or comment
        // record is written before the throw.
        throw new BusinessException("暂不支持OA审批 敬请期待");
    }
}
