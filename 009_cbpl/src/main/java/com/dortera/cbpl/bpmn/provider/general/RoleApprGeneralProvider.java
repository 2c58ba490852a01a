/*
 * Runs role-based approval locally, with no external engine. The configuration is turned into a
 * result object, and each action writes two records through the services: the instance status,
 * then a comment naming the current user. startProcess finds the role members over Dubbo and
 * stores a new APPROVING instance. agree and reject set an existing instance to APPROVED or
 * REJECTED. Each method returns the result object built from the configuration.
 */
package com.dortera.cbpl.bpmn.provider.general;

import com.dortera.cbpl.bpmn.convert.BpmnCfgConvert;
import com.dortera.cbpl.bpmn.entity.BpmnCommentDO;
import com.dortera.cbpl.bpmn.provider.RoleApprovalProvider;
import com.dortera.cbpl.bpmn.service.BpmnCommentService;
import com.dortera.cbpl.bpmn.service.BpmnInstanceService;
import com.dortera.cbpl.bpmn.udc.BpmnInstStatus;
import com.dortera.cbpl.bpmn.udc.BpmnOptType;
import com.dortera.cbpl.bpmn.vo.resp.BpmnCfgRespVO;
import com.dortera.cbpl.bpmn.vo.resp.BpmnInstanceRespVO;
import com.dortera.cbpl.bpmn.vo.resp.BpmnResultRespVO;
import com.dortera.cbpl.iam.IamUserUtil;
import com.dortera.cbpl.unicom.annotation.UnicomTag;
import com.dortera.yst.system.provider.SysUserRpcService;
import com.dortera.yst.system.provider.dto.SysUserRpcDTO;
import com.dortera.yst.system.provider.param.SysUserRpcDtoParam;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.dubbo.config.annotation.DubboReference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
@UnicomTag("GENERAL")
public class RoleApprGeneralProvider implements RoleApprovalProvider {
    private static final Logger logger = LoggerFactory.getLogger(RoleApprGeneralProvider.class);
    private final BpmnInstanceService bpmnInstanceService;
    private final BpmnCommentService bpmnCommentService;
    /**
     * Filled by Dubbo reference injection rather than by the constructor. It is used only to look
     * up the users who hold the configured roles.
     */
    @DubboReference
    private SysUserRpcService sysUserRpcService;

    public RoleApprGeneralProvider(final BpmnInstanceService bpmnInstanceService,
                                   final BpmnCommentService bpmnCommentService) {
        this.bpmnInstanceService = bpmnInstanceService;
        this.bpmnCommentService = bpmnCommentService;
    }

    /**
     * 启动审批流程
     *
     * @param bpmnCfgRespVO 审批配置
     */
    @Override
    public BpmnResultRespVO startProcess(final BpmnCfgRespVO bpmnCfgRespVO, final String bizKey) {
        // Starts from a fresh result object derived from the configuration, so every later setter
        // fills that copy rather than the configuration itself.
        final BpmnResultRespVO resultVO = BpmnCfgConvert.INSTANCE.cfgToResultVO(bpmnCfgRespVO);
        final SysUserRpcDtoParam param = new SysUserRpcDtoParam();
        // The role IDs queried are the result's business keys converted to Long values by
        // bizKeysToLong.
        param.setRoleIds(resultVO.bizKeysToLong());
        final List<SysUserRpcDTO> users = this.sysUserRpcService.findUserRpcDtoByParam(param);
        // Collects the returned user IDs into one comma-separated string in list order, so users 7
        // and 12 become "7,12".
        final String userIds = users.stream()
                .map(SysUserRpcDTO::getId)
                .map(String::valueOf)
                .collect(Collectors.joining(","));
        resultVO.setUserIds(userIds);
        // The role IDs stored on the result come from getInternalBizKey as given. They are not
        // rebuilt from the users that were found.
        resultVO.setRoleIds(resultVO.getInternalBizKey());
        resultVO.setBpmnStatus(BpmnInstStatus.APPROVING.getCode());

        // The instance must be inserted first, because the comment below needs the instance ID
        // that this insert returns.
        final Long bpmnInstId = this.bpmnInstanceService.insert(resultVO, bizKey);
        resultVO.setBpmnInstId(bpmnInstId);

        /// 保存实例评论表
        final BpmnCommentDO bpmnCommentDO = new BpmnCommentDO();
        bpmnCommentDO.setBpmnInstId(resultVO.getBpmnInstId());
        bpmnCommentDO.setUserId(IamUserUtil.currentUserId());
        bpmnCommentDO.setType(BpmnOptType.SUBMIT.getCode());
        // The comment text is the current user's name followed by a fixed phrase meaning "created
        // and submitted".
        bpmnCommentDO.setMessage(IamUserUtil.currentUserName() + "创建提交");

        this.bpmnCommentService.insert(bpmnCommentDO);

        return resultVO;
    }

    /**
     * 流程实例同意
     *
     * @param bpmnCfgRespVO 审批配置
     * @param instanceVO    单据审批实例
     */
    @Override
    public BpmnResultRespVO agree(final BpmnCfgRespVO bpmnCfgRespVO, final BpmnInstanceRespVO instanceVO) {
        // The stored status is updated before the result is built. If the update throws, no
        // comment is written.
        this.bpmnInstanceService.updateBpmnStatus(instanceVO.getId(), BpmnInstStatus.APPROVED.getCode());
        final BpmnResultRespVO resultVO = BpmnCfgConvert.INSTANCE.cfgToResultVO(bpmnCfgRespVO);
        resultVO.setBpmnStatus(BpmnInstStatus.APPROVED.getCode());
        // The instance ID comes from the caller's instanceVO, so no new instance is created here.
        resultVO.setBpmnInstId(instanceVO.getId());
        /// 保存实例评论表
        final BpmnCommentDO bpmnCommentDO = new BpmnCommentDO();
        bpmnCommentDO.setBpmnInstId(resultVO.getBpmnInstId());
        bpmnCommentDO.setUserId(IamUserUtil.currentUserId());
        bpmnCommentDO.setType(BpmnOptType.AGREE.getCode());
        // The comment is typed AGREE, and its text is the current user's name plus a phrase
        // meaning "approved".
        bpmnCommentDO.setMessage(IamUserUtil.currentUserName() + "审批通过");
        this.bpmnCommentService.insert(bpmnCommentDO);
        return resultVO;
    }

    /**
     * 流程实例拒绝
     *
     * @param bpmnCfgRespVO 审批配置
     * @param instanceVO    单据审批实例
     */
    @Override
    public BpmnResultRespVO reject(final BpmnCfgRespVO bpmnCfgRespVO, final BpmnInstanceRespVO instanceVO) {
        // Like agree, this updates the stored status first, here to REJECTED, and then records a
        // REJECT comment.
        this.bpmnInstanceService.updateBpmnStatus(instanceVO.getId(), BpmnInstStatus.REJECTED.getCode());
        final BpmnResultRespVO resultVO = BpmnCfgConvert.INSTANCE.cfgToResultVO(bpmnCfgRespVO);
        resultVO.setBpmnStatus(BpmnInstStatus.REJECTED.getCode());
        resultVO.setBpmnInstId(instanceVO.getId());
        final BpmnCommentDO bpmnCommentDO = new BpmnCommentDO();
        bpmnCommentDO.setBpmnInstId(resultVO.getBpmnInstId());
        bpmnCommentDO.setUserId(IamUserUtil.currentUserId());
        bpmnCommentDO.setType(BpmnOptType.REJECT.getCode());
        // The comment text is the current user's name plus a phrase meaning "rejected".
        bpmnCommentDO.setMessage(IamUserUtil.currentUserName() + "审批拒绝");

        this.bpmnCommentService.insert(bpmnCommentDO);
        return resultVO;
    }
}
