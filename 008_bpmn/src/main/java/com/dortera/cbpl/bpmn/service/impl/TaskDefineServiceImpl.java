/*
 * Implements task definition storage and ties a definition's active or inactive status to the
 * chains registered in BpmnExecutor. Reads and saves go to the repositories, and
 * effectiveDefineById combines a definition with its single EFFECTIVE version from
 * TaskVersionService. Activating rebuilds the chain for that version's code, number and expression
 * before setting the status; deactivating removes the chain first. Both skip the chain step when
 * no executor bean is present. Each write method is transactional and rolls back on any exception.
 */
package com.dortera.cbpl.bpmn.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.ObjectUtil;

import com.dortera.cbpl.bpmn.convert.TaskDefineConvert;
import com.dortera.cbpl.bpmn.domain.TaskStatus;
import com.dortera.cbpl.bpmn.domain.VersionStatus;
import com.dortera.cbpl.bpmn.entity.TaskDefineDO;
import com.dortera.cbpl.bpmn.repo.TaskDefineRepo;
import com.dortera.cbpl.bpmn.repo.TaskDefineRepoProc;
import com.dortera.cbpl.bpmn.service.BpmnExecutor;
import com.dortera.cbpl.bpmn.service.TaskDefineService;
import com.dortera.cbpl.bpmn.service.TaskVersionService;
import com.dortera.cbpl.bpmn.vo.param.TaskDefinePagingParamVO;
import com.dortera.cbpl.bpmn.vo.param.TaskDefineQueryParamVO;
import com.dortera.cbpl.bpmn.vo.param.TaskDefineSaveParamVO;
import com.dortera.cbpl.bpmn.vo.param.TaskVersionQueryParamVO;
import com.dortera.cbpl.bpmn.vo.resp.TaskDefineDetailVO;
import com.dortera.cbpl.bpmn.vo.resp.TaskDefinePagingVO;
import com.dortera.cbpl.bpmn.vo.resp.TaskDefineRespVO;
import com.dortera.cbpl.bpmn.vo.resp.TaskVersionRespVO;
import com.dortera.cbpl.tool.core.exceptions.PhoenixException;
import com.dortera.cbpl.tool.db.PagingVO;

import java.util.List;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 任务定义表 服务接口实现
 * </p>
 *
 */
@Service
public class TaskDefineServiceImpl implements TaskDefineService {

    private static final Logger logger = LoggerFactory.getLogger(TaskDefineServiceImpl.class);

    private final TaskDefineRepo taskDefineRepo;
    private final TaskDefineRepoProc taskDefineRepoProc;
    private final TaskVersionService taskVersionService;

    /**
     * Optional; without it, status changes only touch the database.
     */
    @Autowired(required = false)
    private BpmnExecutor bpmnExecutor;

    @Override
    public PagingVO<TaskDefinePagingVO> taskDefinePageBy(TaskDefinePagingParamVO query) {
        // The count query runs first, and the page query runs only when the count is positive; a
        // zero count returns an empty PagingVO without loading rows.
        long count = taskDefineRepoProc.taskDefineCountBy(query);
        if (count > 0) {
            List<TaskDefinePagingVO> list = taskDefineRepoProc.taskDefinePageBy(query);
            return new PagingVO<>(count, list);
        }
        return new PagingVO<>();
    }

    @Override
    public List<TaskDefineRespVO> taskDefineByParam(TaskDefineQueryParamVO query) {
        return taskDefineRepoProc.taskDefineByParam(query);
    }

    @Override
    public TaskDefineDetailVO taskDefineById(Long id) {
        Optional<TaskDefineDO> taskDefineDO = taskDefineRepo.findById(id);
        // A missing id throws instead of returning null; effectiveDefineById and the status
        // methods that call it rely on that.
        if (taskDefineDO.isEmpty()) {
            throw PhoenixException.unexpected("Not Found Data");
        }
        return TaskDefineConvert.INSTANCE.doToVO(taskDefineDO.get());
    }

    @Override
    public TaskDefineDetailVO effectiveDefineById(Long id) {
        TaskDefineDetailVO defineVO = taskDefineById(id);
        TaskVersionQueryParamVO query = new TaskVersionQueryParamVO();
        query.setMasId(id);
        query.setStatus(VersionStatus.EFFECTIVE.getCode());
        List<TaskVersionRespVO> version = taskVersionService.taskVersionByParam(query);
        // Exactly one effective version is expected. With one, its number, parameters and
        // expression are copied onto the definition. With more than one it throws, and with none
        // it only logs a warning and returns the definition without them.
        if (CollUtil.size(version) == 1) {
            defineVO.setVersion(version.get(0).getVersion());
            defineVO.setTaskParam(version.get(0).getTaskParam());
            defineVO.setTaskSpel(version.get(0).getTaskSpel());
        } else if (CollUtil.size(version) > 1) {
            throw PhoenixException.unexpected("存在多个生效中的版本");
        } else {
            logger.warn("[PHOENIX-BPMN] Not Found Effective SpEL.");
        }
        return defineVO;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Long save(TaskDefineSaveParamVO saveParam) {
        // New records start ACTIVE whatever the form carries. Existing ones are loaded, merged
        // from the form and saved back, and a missing id throws.
        if (saveParam.isNew()) {
            TaskDefineDO taskDefineDO = TaskDefineConvert.INSTANCE.saveParamToDO(saveParam);
            taskDefineDO.setStatus(TaskStatus.ACTIVE.getCode());
            taskDefineRepo.save(taskDefineDO);
            return taskDefineDO.getId();
        } else {
            Optional<TaskDefineDO> taskDefineDO = taskDefineRepo.findById(saveParam.getId());
            if (taskDefineDO.isEmpty()) {
                throw PhoenixException.unexpected("Not Found Data");
            }
            TaskDefineDO taskDefine = taskDefineDO.get();
            TaskDefineConvert.INSTANCE.saveParamMergeToDO(saveParam, taskDefine);
            taskDefineRepo.save(taskDefine);
            return taskDefine.getId();
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Long updateStatusV(Long id) {
        if (ObjectUtil.isNotNull(bpmnExecutor)) {
            // Throws when the definition is missing or has several effective versions, which stops
            // the status update and rolls the transaction back.
            TaskDefineDetailVO defineVO = effectiveDefineById(id);
            // Any chain under the same code and version is removed first, so the current
            // expression replaces the old one. Registration then happens only when existsVersion
            // holds on the loaded definition.
            if (bpmnExecutor.containChain(defineVO.getTaskCode(), defineVO.getVersion())) {
                bpmnExecutor.destroy(defineVO.getTaskCode(), defineVO.getVersion());
            }
            if (defineVO.existsVersion()) {
                bpmnExecutor.register(defineVO.getTaskCode(), defineVO.getVersion(), defineVO.getTaskSpel());
            }
        }
        // The status row is written only after the chain change.
        return taskDefineRepoProc.updateStatus(id, TaskStatus.ACTIVE.getCode());
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Long updateStatusX(Long id) {
        if (ObjectUtil.isNotNull(bpmnExecutor)) {
            TaskDefineDetailVO defineVO = effectiveDefineById(id);
            // Removes the chain of the current effective version, so containChain reports false
            // for that key afterwards.
            if (bpmnExecutor.containChain(defineVO.getTaskCode(), defineVO.getVersion())) {
                bpmnExecutor.destroy(defineVO.getTaskCode(), defineVO.getVersion());
            }
        }
        return taskDefineRepoProc.updateStatus(id, TaskStatus.INACTIVE.getCode());
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public long updateDeleteFlag(List<Long> ids) {
        // Only the delete flag is updated here; registered chains are left as they are.
        return taskDefineRepoProc.updateDeleteFlag(ids);
    }

    /**
     * bpmnExecutor is not a constructor argument; it is field-injected and may stay null.
     */
    public TaskDefineServiceImpl(final TaskDefineRepo taskDefineRepo, final TaskDefineRepoProc taskDefineRepoProc,
                                 final TaskVersionService taskVersionService) {
        this.taskDefineRepo = taskDefineRepo;
        this.taskDefineRepoProc = taskDefineRepoProc;
        this.taskVersionService = taskVersionService;
    }
}
