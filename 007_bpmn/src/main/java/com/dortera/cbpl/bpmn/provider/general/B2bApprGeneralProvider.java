/*
 * Start-process provider registered under the GENERAL tag; it creates nothing and answers every
 * call with a BusinessException.
 */
package com.dortera.cbpl.bpmn.provider.general;

import com.dortera.cbpl.bpmn.provider.SrmApprovalProvider;
import com.dortera.cbpl.bpmn.vo.resp.BpmnCfgRespVO;
import com.dortera.cbpl.bpmn.vo.resp.BpmnResultRespVO;
import com.dortera.cbpl.unicom.annotation.UnicomTag;
import com.dortera.yst.common.exception.BusinessException;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;

@Slf4j
@Service
@UnicomTag("GENERAL")
public class B2bApprGeneralProvider implements SrmApprovalProvider {

    @Override
    public BpmnResultRespVO startProcess(BpmnCfgRespVO bpmnCfgRespVO, String bizKey) {
        throw new BusinessException("暂不支持外部B2B系统审批 敬请期待");
    }
}
