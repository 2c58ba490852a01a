/*
 * Runs role-assigned internal approvals. Starting a process looks up the users of the configured
 * roles, records an approving instance, then records a submit comment. Agreeing or rejecting
 * writes the new status to the stored instance and records a matching comment. Each method builds
 * its result from the config with BpmnCfgConvert, then writes through BpmnInstanceService before
 * BpmnCommentService, because each comment points at the instance id. Users come from the remote
 * SysUserRpcService, and the acting user comes from SecurityContextUtil.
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
import com.dortera.cbpl.unicom.annotation.UnicomTag;
import com.dortera.cloudt.authorization.core.SecurityContextUtil;
import com.dortera.yst.system.provider.SysUserRpcService;
import com.dortera.yst.system.provider.dto.SysUserRpcDTO;
import com.dortera.yst.system.provider.param.SysUserRpcDtoParam;

import java.util.List;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.apache.dubbo.common.utils.StringUtils;
import org.apache.dubbo.config.annotation.DubboReference;
import org.springframework.stereotype.Service;

@Slf4j
@Service
@RequiredArgsConstructor
@UnicomTag("GENERAL")
public class RoleApprGeneralProvider implements RoleApprovalProvider {

    private final BpmnInstanceService bpmnInstanceService;

    private final BpmnCommentService bpmnCommentService;

    @DubboReference
    private SysUserRpcService sysUserRpcService;

    @Override
    public BpmnResultRespVO startProcess(BpmnCfgRespVO bpmnCfgRespVO, String bizKey) {

        BpmnResultRespVO bpmnResultRespVO = BpmnCfgConvert.INSTANCE.cfgToResultVO(bpmnCfgRespVO);

        // 找到该角色下对应的用户
        SysUserRpcDtoParam sysUserRpcDtoParam = new SysUserRpcDtoParam();
        // Role ids come from the result's biz keys converted to longs. The same keys are stored
        // unconverted as roleIds below.
        sysUserRpcDtoParam.setRoleIds(bpmnResultRespVO.bizKeysToLong());
        List<SysUserRpcDTO> userRpcDTOS = sysUserRpcService.findUserRpcDtoByParam(sysUserRpcDtoParam);

        // Joins the user ids with commas, e.g. users 7 and 12 give "7,12". This is the string
        // BpmnService.agree and reject split to check permission. An empty user list gives an
        // empty string.
        String userIds = userRpcDTOS.stream().map(SysUserRpcDTO::getId).map(String::valueOf).collect(Collectors.joining(","));
        bpmnResultRespVO.setUserIds(userIds);

        bpmnResultRespVO.setRoleIds(bpmnResultRespVO.getInternalBizKey());
        bpmnResultRespVO.setBpmnStatus(BpmnInstStatus.APPROVING.getCode());

        // 保存至流程实例记录
        Long bpmnInstId = bpmnInstanceService.insert(bpmnResultRespVO, bizKey);
        // The new instance id must be on the result before the comment is built, because the
        // comment is linked through it.
        bpmnResultRespVO.setBpmnInstId(bpmnInstId);

        // 保存评论
        BpmnCommentDO bpmnCommentDO = new BpmnCommentDO();
        bpmnCommentDO.setBpmnInstId(bpmnResultRespVO.getBpmnInstId());
        // Falls back to user id 0 when the security context has no current user.
        bpmnCommentDO.setUserId(SecurityContextUtil.currentUserId() != null ? SecurityContextUtil.currentUserId() : 0L);
        bpmnCommentDO.setType(BpmnOptType.SUBMIT.getCode());
        // The message is the current user's name, or fixed default text when no name is set.
        bpmnCommentDO.setMessage(StringUtils.isNotEmpty(SecurityContextUtil.currentUserName()) ? SecurityContextUtil.currentUserName() : "admin创建提交");
        bpmnCommentService.insert(bpmnCommentDO);

        return bpmnResultRespVO;
    }

    @Override
    public BpmnResultRespVO agree(BpmnCfgRespVO bpmnCfgRespVO, BpmnInstanceRespVO instanceVO) {
        // 完成审批 状态修改
        bpmnInstanceService.updateBpmnStatus(instanceVO.getId(), BpmnInstStatus.APPROVED.getCode());

        // The result is rebuilt from the config, not read back from the stored instance. Only the
        // instance id and the new status are added to it.
        BpmnResultRespVO bpmnResultRespVO = BpmnCfgConvert.INSTANCE.cfgToResultVO(bpmnCfgRespVO);
        bpmnResultRespVO.setBpmnStatus(BpmnInstStatus.APPROVED.getCode());
        bpmnResultRespVO.setBpmnInstId(instanceVO.getId());

        // 审批通过保存评论
        BpmnCommentDO bpmnCommentDO = new BpmnCommentDO();
        bpmnCommentDO.setBpmnInstId(bpmnResultRespVO.getBpmnInstId());
        bpmnCommentDO.setUserId(SecurityContextUtil.currentUserId() != null ? SecurityContextUtil.currentUserId() : 0L);
        bpmnCommentDO.setType(BpmnOptType.AGREE.getCode());
        bpmnCommentDO.setMessage(StringUtils.isNotEmpty(SecurityContextUtil.currentUserName()) ? SecurityContextUtil.currentUserName() : "admin审批通过");
        bpmnCommentService.insert(bpmnCommentDO);

        return bpmnResultRespVO;
    }

    @Override
    public BpmnResultRespVO reject(BpmnCfgRespVO bpmnCfgRespVO, BpmnInstanceRespVO instanceVO) {
        // 拒绝
        bpmnInstanceService.updateBpmnStatus(instanceVO.getId(), BpmnInstStatus.REJECTED.getCode());

        BpmnResultRespVO bpmnResultRespVO = BpmnCfgConvert.INSTANCE.cfgToResultVO(bpmnCfgRespVO);
        bpmnResultRespVO.setBpmnStatus(BpmnInstStatus.REJECTED.getCode());
        bpmnResultRespVO.setBpmnInstId(instanceVO.getId());

        // 审批拒绝保存评论
        BpmnCommentDO bpmnCommentDO = new BpmnCommentDO();
        bpmnCommentDO.setBpmnInstId(bpmnResultRespVO.getBpmnInstId());
        bpmnCommentDO.setUserId(SecurityContextUtil.currentUserId() != null ? SecurityContextUtil.currentUserId() : 0L);
        bpmnCommentDO.setType(BpmnOptType.REJECT.getCode());
        bpmnCommentDO.setMessage(StringUtils.isNotEmpty(SecurityContextUtil.currentUserName()) ? SecurityContextUtil.currentUserName() : "admin审批拒绝");
        bpmnCommentService.insert(bpmnCommentDO);

        return bpmnResultRespVO;
    }

}
