/*
 * Wires the named-user approval route under the GENERAL tag, but every operation fails.
 * startProcess, agree and reject each throw a BusinessException instead of returning a result.
 * Because of this, no instance or comment is ever created or changed through this provider.
 */
package com.dortera.cbpl.bpmn.provider.general;

import com.dortera.cbpl.bpmn.provider.UserApprovalProvider;
import com.dortera.cbpl.bpmn.vo.resp.BpmnCfgRespVO;
import com.dortera.cbpl.bpmn.vo.resp.BpmnInstanceRespVO;
import com.dortera.cbpl.bpmn.vo.resp.BpmnResultRespVO;
import com.dortera.cbpl.unicom.annotation.UnicomTag;
import com.dortera.yst.common.exception.BusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
@UnicomTag("GENERAL")
public class UserApprGeneralProvider implements UserApprovalProvider {

    private static final Logger logger = LoggerFactory.getLogger(UserApprGeneralProvider.class);

    public UserApprGeneralProvider() {
    }

    @Override
    public BpmnResultRespVO startProcess(BpmnCfgRespVO bpmnCfgRespVO, String bizKey) {
        // The start message says approval by named users is not yet supported.
        throw new BusinessException("暂不支持指定人员审批 敬请期待");
    }

    @Override
    public BpmnResultRespVO agree(BpmnCfgRespVO bpmnCfgRespVO, BpmnInstanceRespVO instanceVO) {
        // agree and reject share one message, which tells the user to contact an administrator
        // about this operation. The instance status is left untouched.
        throw new BusinessException("暂不支持指定人员该操作 请联系管理员");
    }

    @Override
    public BpmnResultRespVO reject(BpmnCfgRespVO bpmnCfgRespVO, BpmnInstanceRespVO instanceVO) {
        throw new BusinessException("暂不支持指定人员该操作 请联系管理员");
    }
}
