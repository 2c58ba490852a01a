/*
 * Routes approval actions to providers chosen by each module's approval config. startProcess loads
 * the config and returns an empty result when approval is disabled. Otherwise it dispatches to an
 * external or internal provider by the config's source type. agree and reject load the stored
 * instance, require the current user to be among its comma-separated user ids, and refuse external
 * configs. They forward only role- or user-assigned internal flows. Every path that matches no
 * config type ends in a BusinessException.
 */
package com.dortera.cbpl.bpmn.service;

import cn.hutool.core.collection.CollUtil;

import com.dortera.cbpl.bpmn.convert.BpmnInstanceConvert;
import com.dortera.cbpl.bpmn.entity.BpmnInstanceDO;
import com.dortera.cbpl.bpmn.provider.B2bApprovalProvider;
import com.dortera.cbpl.bpmn.provider.JdeApprovalProvider;
import com.dortera.cbpl.bpmn.provider.LexiconApprovalProvider;
import com.dortera.cbpl.bpmn.provider.OaApprovalProvider;
import com.dortera.cbpl.bpmn.provider.QdaApprovalProvider;
import com.dortera.cbpl.bpmn.provider.RoleApprovalProvider;
import com.dortera.cbpl.bpmn.provider.SapApprovalProvider;
import com.dortera.cbpl.bpmn.provider.SrmApprovalProvider;
import com.dortera.cbpl.bpmn.provider.UserApprovalProvider;
import com.dortera.cbpl.bpmn.provider.WorkflowApprovalProvider;
import com.dortera.cbpl.bpmn.udc.BpmnModule;
import com.dortera.cbpl.bpmn.vo.param.BpmnParamVO;
import com.dortera.cbpl.bpmn.vo.param.SensitiveWordParamVO;
import com.dortera.cbpl.bpmn.vo.resp.BpmnCfgRespVO;
import com.dortera.cbpl.bpmn.vo.resp.BpmnInstanceRespVO;
import com.dortera.cbpl.bpmn.vo.resp.BpmnResultRespVO;
import com.dortera.cbpl.iam.IamUserUtil;
import com.dortera.yst.common.exception.BusinessException;

import java.util.Arrays;
import java.util.List;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Component;

@Slf4j
@Component
@RequiredArgsConstructor
public class BpmnService {

    private final BpmnCfgService bpmnCfgService;

    private final BpmnInstanceService bpmnInstanceService;

    // 外部流程 审批提供者
    private final JdeApprovalProvider jdeApprovalProvider;
    private final SapApprovalProvider sapApprovalProvider;
    private final QdaApprovalProvider qdaApprovalProvider;
    private final OaApprovalProvider oaApprovalProvider;
    private final SrmApprovalProvider srmApprovalProvider;

    // 内部流程 审批提供者
    private final LexiconApprovalProvider lexiconApprovalProvider;
    private final RoleApprovalProvider roleApprovalProvider;
    private final UserApprovalProvider userApprovalProvider;
    private final WorkflowApprovalProvider workflowApprovalProvider;

    // 外部流程 审批提供者
    private final B2bApprovalProvider b2bApprovalProvider;

    /**
     * 创建并开始执行BPMN流程
     */
    public BpmnResultRespVO startProcess(BpmnModule moduleKey, Long bizKey, SensitiveWordParamVO wordParamVO) {
        // Converts the numeric key to decimal text, e.g. 1024L becomes "1024", so both overloads
        // share one flow.
        return this.startProcess(moduleKey, String.valueOf(bizKey), wordParamVO);
    }

    /**
     * 创建并开始执行BPMN流程
     */
    public BpmnResultRespVO startProcess(BpmnModule moduleKey, String bizKey, SensitiveWordParamVO wordParamVO) {
        // 0.根据moduleKey 查询bpmn流程配置
        BpmnCfgRespVO bpmnCfgRespVO = bpmnCfgService.bpmnCfgByModule(moduleKey.getCode());
        // A disabled config returns an empty result at once, so no provider runs.
        if (!bpmnCfgRespVO.isEnabled()) {
            log.info("[CBPL-BPMN] {}的流程，无需审批。", moduleKey.getDesc());
            return new BpmnResultRespVO();
        }

        // 1.根据流程配置 + 实际操作单据 --> 由对应的审批提供者生成 bpmnResult
        // 审批外部流程
        if (bpmnCfgRespVO.isExternal()) {
            // The external check comes first, so a config reporting both external and internal
            // only takes this branch. The enum switch expression has no default, so every source
            // constant must have a case for it to compile.
            return switch (bpmnCfgRespVO.fromExternal()) {
                case JDE -> jdeApprovalProvider.startProcess(bpmnCfgRespVO, bizKey);
                case QDA -> qdaApprovalProvider.startProcess(bpmnCfgRespVO, bizKey);
                case OA -> oaApprovalProvider.startProcess(bpmnCfgRespVO, bizKey);
                case SAP -> sapApprovalProvider.startProcess(bpmnCfgRespVO, bizKey);
                case SRM -> srmApprovalProvider.startProcess(bpmnCfgRespVO, bizKey);
                case B2B -> b2bApprovalProvider.startProcess(bpmnCfgRespVO, bizKey);
            };
        }

        // 审批内部流程
        if (bpmnCfgRespVO.isInternal()) {
            return switch (bpmnCfgRespVO.fromInternal()) {
                // Only the AUTO route receives the sensitive-word parameters; the other routes get
                // just the config and the key.
                case AUTO -> lexiconApprovalProvider.startProcess(bpmnCfgRespVO, bizKey, wordParamVO);
                case ASSIGN_ROLE -> roleApprovalProvider.startProcess(bpmnCfgRespVO, bizKey);
                case ASSIGN_USER -> userApprovalProvider.startProcess(bpmnCfgRespVO, bizKey);
                case WORKFLOW -> workflowApprovalProvider.startProcess(bpmnCfgRespVO, bizKey);
            };
        }

        // Reached when the config is enabled but reports neither external nor internal.
        throw new BusinessException("[系统配置] 审批方式缺失，请检查");
    }

    /**
     * 根据指定流程实例ID查询
     */
    public BpmnInstanceRespVO queryByBpmnInstId(Long bpmnInstId) {
        BpmnInstanceDO instanceDO = bpmnInstanceService.bpmnInstanceById(bpmnInstId);
        return BpmnInstanceConvert.INSTANCE.doToVO(instanceDO);
    }

    /**
     * 审批通过
     */
    public BpmnResultRespVO agree(BpmnParamVO paramVO) {
        BpmnInstanceRespVO instanceVO = queryByBpmnInstId(paramVO.getBpmnInstId());

        // 校验当前用户是否有审批权限
        List<String> userIds = Arrays.asList(instanceVO.getUserIds().split(","));
        String currentUserId = IamUserUtil.currentUserIdStr();

        // Requires an exact string match of the current user id against the split entries, e.g.
        // "7,12" admits user 12 but not user 1. Splitting always yields at least one element. An
        // empty stored string gives [""], which fails the contains test, not the empty test.
        if (CollUtil.isEmpty(userIds) || !userIds.contains(IamUserUtil.currentUserIdStr())) {
            throw new BusinessException("您没有权限审批该单据");
        }

        // 查询流程配置，外部流程不允许在此审批
        BpmnCfgRespVO bpmnCfgRespVO = bpmnCfgService.bpmnCfgByModule(instanceVO.getModuleKey());

        // External flows are approved in their own system, so the message names that source
        // instead of proceeding.
        if (bpmnCfgRespVO.isExternal()) {
            throw new BusinessException("已提交至" + bpmnCfgRespVO.fromExternal() + "系统审批");
        }

        // 审批内部流程
        if (bpmnCfgRespVO.isInternal()) {

            // Only role- and user-assigned flows can be agreed here. AUTO and WORKFLOW throw,
            // quoting the type's description.
            return switch (bpmnCfgRespVO.fromInternal()) {
                case ASSIGN_ROLE -> roleApprovalProvider.agree(bpmnCfgRespVO, instanceVO);
                case ASSIGN_USER -> userApprovalProvider.agree(bpmnCfgRespVO, instanceVO);
                case AUTO, WORKFLOW -> {
                    String errorMsg = "[系统配置] " + bpmnCfgRespVO.fromInternal().getDesc() + "不支持该操作";
                    throw new BusinessException(errorMsg);
                }
            };
        }

        throw new BusinessException("[系统配置] 审批方式缺失，请检查");
    }


    /**
     * 审批拒绝
     */
    public BpmnResultRespVO reject(BpmnParamVO paramVO) {
        // Mirrors agree step by step: same permission check, same external refusal and same
        // supported types. The only difference is that reject is called on the provider.
        BpmnInstanceRespVO instanceVO = queryByBpmnInstId(paramVO.getBpmnInstId());

        // 校验当前用户是否有审批权限
        List<String> userIds = Arrays.asList(instanceVO.getUserIds().split(","));
        String currentUserId = IamUserUtil.currentUserIdStr();

        if (CollUtil.isEmpty(userIds) || !userIds.contains(IamUserUtil.currentUserIdStr())) {
            throw new BusinessException("您没有权限审批该单据");
        }

        // 查询流程配置，外部流程不允许在此审批
        BpmnCfgRespVO bpmnCfgRespVO = bpmnCfgService.bpmnCfgByModule(instanceVO.getModuleKey());

        if (bpmnCfgRespVO.isExternal()) {
            throw new BusinessException("已提交至" + bpmnCfgRespVO.fromExternal() + "系统审批");
        }

        // 审批内部流程
        if (bpmnCfgRespVO.isInternal()) {

            // Delegates to the provider's reject, which stores the REJECTED status and a reject
            // comment for role-assigned flows.
            return switch (bpmnCfgRespVO.fromInternal()) {
                case ASSIGN_ROLE -> roleApprovalProvider.reject(bpmnCfgRespVO, instanceVO);
                case ASSIGN_USER -> userApprovalProvider.reject(bpmnCfgRespVO, instanceVO);
                case AUTO, WORKFLOW -> {
                    String errorMsg = "[系统配置] " + bpmnCfgRespVO.fromInternal().getDesc() + "不支持该操作";
                    throw new BusinessException(errorMsg);
                }
            };
        }

        // Reached when the stored module's config reports neither external nor internal.
        throw new BusinessException("[系统配置] 审批方式缺失，请检查");
    }
}
