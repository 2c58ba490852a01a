/*
 * Starts, approves and rejects approval flows for business documents by choosing a provider from
 * the module's approval configuration. startProcess reads the configuration by module code and
 * returns an empty result when it is disabled. Otherwise it refuses a document that already has an
 * instance, then hands off to an external-system provider or an internal provider, depending on
 * the configured mode. agree and reject load an instance by id and check that the current user is
 * one of its listed approvers. They then re-read the configuration for the instance's module, and
 * only the ASSIGN_ROLE and ASSIGN_USER internal modes handle them. The class holds no mutable
 * state beyond its injected collaborators.
 */
package com.dortera.cbpl.bpmn.service;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.ObjectUtil;

import com.dortera.cbpl.bpmn.convert.BpmnInstanceConvert;
import com.dortera.cbpl.bpmn.entity.BpmnInstanceDO;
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 审批入口，按配置分发至内部或外部审批
 *
 */
@Component
public class BpmnService {

    private static final Logger logger = LoggerFactory.getLogger(BpmnService.class);
    /**
     * Configuration lookup by module code: startProcess queries it with the requested module,
     * while agree and reject query it with the module key stored on the instance.
     */
    private final BpmnCfgService bpmnCfgService;
    /**
     * Instance store, used to detect an earlier submission of the same document and to load an
     * instance by id.
     */
    private final BpmnInstanceService bpmnInstanceService;
    /**
     * External providers: the switch on fromExternal has no default, so these five cases cover
     * every constant it can return.
     */
    private final JdeApprovalProvider jdeApprovalProvider;
    private final SapApprovalProvider sapApprovalProvider;
    private final QdaApprovalProvider qdaApprovalProvider;
    private final OaApprovalProvider oaApprovalProvider;
    private final SrmApprovalProvider srmApprovalProvider;
    /**
     * Internal providers: the lexicon provider is the only one that also receives the
     * sensitive-word parameters.
     */
    private final LexiconApprovalProvider lexiconApprovalProvider;
    private final RoleApprovalProvider roleApprovalProvider;
    private final UserApprovalProvider userApprovalProvider;
    private final WorkflowApprovalProvider workflowApprovalProvider;

    /**
     * 启动审批
     * @param moduleKey 业务标识
     * @param bizKey 业务主键
     * @param wordParamVO 敏感词参数
     * @return BpmnResultRespVO
     */
    public BpmnResultRespVO startProcess(BpmnModule moduleKey, Long bizKey, SensitiveWordParamVO wordParamVO) {
        // String.valueOf resolves to the Object overload here, so a null Long becomes the text
        // "null" and is passed on as the business key.
        return this.startProcess(moduleKey, String.valueOf(bizKey), wordParamVO);
    }

    /**
     * 启动审批
     * @param moduleKey 业务标识
     * @param bizKey 业务主键
     * @param wordParamVO 敏感词参数
     * @return BpmnResultRespVO
     */
    public BpmnResultRespVO startProcess(BpmnModule moduleKey, String bizKey, SensitiveWordParamVO wordParamVO) {
        // 获取审批配置
        BpmnCfgRespVO bpmnCfgRespVO = bpmnCfgService.bpmnCfgByModule(moduleKey.getCode());
        // A disabled configuration returns before the duplicate check, so nothing is looked up or
        // started and the caller gets an empty result object.
        if (!bpmnCfgRespVO.isEnabled()) {
            logger.info("[CBPL-BPMN] {}的流程，无需审批。", moduleKey.getDesc());
            return new BpmnResultRespVO();
        }
        // A non-null instance for this module and business key means the document was already
        // submitted, so a second start throws.
        BpmnInstanceRespVO instanceVO = bpmnInstanceService.bpmnInstanceByModuleBizKey(moduleKey, bizKey);
        if (ObjectUtil.isNotNull(instanceVO)) throw new BusinessException("该单据已提交过审批，不能重复提交");
        // 发起审批
        if(bpmnCfgRespVO.isExternal()) {
            // Exhaustive enum switch without default: a new external constant without a case stops
            // compilation, and a null value from fromExternal throws NullPointerException.
            return switch (bpmnCfgRespVO.fromExternal()) {
                case JDE -> jdeApprovalProvider.startProcess(bpmnCfgRespVO, bizKey);
                case SAP -> sapApprovalProvider.startProcess(bpmnCfgRespVO, bizKey);
                case QDA -> qdaApprovalProvider.startProcess(bpmnCfgRespVO, bizKey);
                case OA -> oaApprovalProvider.startProcess(bpmnCfgRespVO, bizKey);
                case SRM -> srmApprovalProvider.startProcess(bpmnCfgRespVO, bizKey);
            };
        }else if(bpmnCfgRespVO.isInternal()) {
            // AUTO is the only mode that forwards wordParamVO; the other internal modes start with
            // the configuration and business key alone.
            return switch (bpmnCfgRespVO.fromInternal()) {
                case AUTO -> lexiconApprovalProvider.startProcess(bpmnCfgRespVO, bizKey, wordParamVO);
                case ASSIGN_ROLE -> roleApprovalProvider.startProcess(bpmnCfgRespVO, bizKey);
                case ASSIGN_USER -> userApprovalProvider.startProcess(bpmnCfgRespVO, bizKey);
                case WORKFLOW -> workflowApprovalProvider.startProcess(bpmnCfgRespVO, bizKey);
            };
        }
        // Reached only when the configuration is enabled but reports neither external nor
        // internal.
        throw new BusinessException("[系统配置] 审批方式缺失，请检查");
    }

    /**
     * 根据编号查询
     * @param bpmnInstId bpmnInstId
     * @return BpmnInstanceRespVO
     */
    public BpmnInstanceRespVO queryByBpmnInstId(Long bpmnInstId) {
        // Fetches the entity by id and maps it to the response VO through the shared converter
        // instance.
        BpmnInstanceDO instanceDO = bpmnInstanceService.bpmnInstanceById(bpmnInstId);
        return BpmnInstanceConvert.INSTANCE.doToVO(instanceDO);
    }

    /**
     * 审批
     * @param paramVO paramVO
     * @return 审批结果
     */
    public BpmnResultRespVO agree(BpmnParamVO paramVO) {
        BpmnInstanceRespVO instanceVO = this.queryByBpmnInstId(paramVO.getBpmnInstId());
        // Approver ids are stored comma-separated: "12,34" gives ["12","34"], and a current user
        // "34" passes the check. Matching is exact, so "12, 34" would not match "34". An empty
        // string gives [""] and fails the check, while "," splits to an empty list, which the
        // isEmpty test catches.
        List<String> userIds = Arrays.asList(instanceVO.getUserIds().split(","));
        // 判断是否有权限审批
        if (CollUtil.isEmpty(userIds) || !userIds.contains(IamUserUtil.currentUserIdStr())) {
            throw new BusinessException("您没有权限审批该单据");
        }
        // The route is decided by the configuration as it reads now, looked up with the module key
        // saved on the instance rather than one supplied by the caller.
        BpmnCfgRespVO bpmnCfgRespVO = bpmnCfgService.bpmnCfgByModule(instanceVO.getModuleKey());
        if(bpmnCfgRespVO.isExternal()) {
            // An externally routed document cannot be approved here, and the message names the
            // external source.
            throw new BusinessException("已提交至"+bpmnCfgRespVO.fromExternal()+"系统审批");
        }else if(bpmnCfgRespVO.isInternal()) {
            // Only role and user assignment support agree; AUTO and WORKFLOW fall to default and
            // throw an error carrying the mode's description.
            return switch (bpmnCfgRespVO.fromInternal()) {
                case ASSIGN_ROLE -> roleApprovalProvider.agree(bpmnCfgRespVO, instanceVO);
                case ASSIGN_USER -> userApprovalProvider.agree(bpmnCfgRespVO, instanceVO);
                default -> {
                    String errorMsg = "[系统配置] " + bpmnCfgRespVO.fromInternal().getDesc() + "不支持该操作";
                    throw new BusinessException(errorMsg);
                }
            };
        }else{
            throw new BusinessException("[系统配置] 审批方式缺失，请检查");
        }
    }

    /**
     * 驳回
     * @param paramVO paramVO
     * @return 审批结果
     */
    public BpmnResultRespVO reject(BpmnParamVO paramVO) {
        // Same lookup, approver check and routing as agree, but it ends in the providers' reject.
        BpmnInstanceRespVO instanceVO = this.queryByBpmnInstId(paramVO.getBpmnInstId());
        List<String> userIds = Arrays.asList(instanceVO.getUserIds().split(","));
        // 判断是否有权限审批
        if (CollUtil.isEmpty(userIds) || !userIds.contains(IamUserUtil.currentUserIdStr())) {
            throw new BusinessException("您没有权限审批该单据");
        }
        BpmnCfgRespVO bpmnCfgRespVO = bpmnCfgService.bpmnCfgByModule(instanceVO.getModuleKey());
        if(bpmnCfgRespVO.isExternal()) {
            // External routes are refused here in the same way as in agree.
            throw new BusinessException("已提交至"+bpmnCfgRespVO.fromExternal()+"系统审批");
        }else if(bpmnCfgRespVO.isInternal()) {
            return switch (bpmnCfgRespVO.fromInternal()) {
                // As in agree, only role and user assignment can reject, and every other internal
                // mode throws.
                case ASSIGN_ROLE -> roleApprovalProvider.reject(bpmnCfgRespVO, instanceVO);
                case ASSIGN_USER -> userApprovalProvider.reject(bpmnCfgRespVO, instanceVO);
                default -> {
                    String errorMsg = "[系统配置] " + bpmnCfgRespVO.fromInternal().getDesc() + "不支持该操作";
                    throw new BusinessException(errorMsg);
                }
            };
        }else{
            throw new BusinessException("[系统配置] 审批方式缺失，请检查");
        }
    }

    public BpmnService(final BpmnCfgService bpmnCfgService, final BpmnInstanceService bpmnInstanceService,
            final JdeApprovalProvider jdeApprovalProvider, final SapApprovalProvider sapApprovalProvider,
            final QdaApprovalProvider qdaApprovalProvider, final OaApprovalProvider oaApprovalProvider,
            final SrmApprovalProvider srmApprovalProvider, final LexiconApprovalProvider lexiconApprovalProvider,
            final RoleApprovalProvider roleApprovalProvider, final UserApprovalProvider userApprovalProvider,
            final WorkflowApprovalProvider workflowApprovalProvider) {
        this.bpmnCfgService = bpmnCfgService;
        this.bpmnInstanceService = bpmnInstanceService;
        this.jdeApprovalProvider = jdeApprovalProvider;
        this.sapApprovalProvider = sapApprovalProvider;
        this.qdaApprovalProvider = qdaApprovalProvider;
        this.oaApprovalProvider = oaApprovalProvider;
        this.srmApprovalProvider = srmApprovalProvider;
        this.lexiconApprovalProvider = lexiconApprovalProvider;
        this.roleApprovalProvider = roleApprovalProvider;
        this.userApprovalProvider = userApprovalProvider;
        this.workflowApprovalProvider = workflowApprovalProvider;
    }
}
