/*
 * Manages task versions, with paging, lookup by filter or id, save, publish and delete, by passing
 * each call to TaskVersionRepo (entity load and save) or TaskVersionRepoProc (queries and bulk
 * updates). A new version gets the task code's highest version plus one and starts as a draft. An
 * edit loads the stored row and merges the parameters onto it. Publishing first loads the row,
 * then calls published for it and unPublished with its id and task definition id, both in one
 * transaction.
 */
package com.dortera.cbpl.bpmn.data.service.impl;

import com.dortera.cbpl.bpmn.data.convert.TaskVersionConvert;
import com.dortera.cbpl.bpmn.data.entity.TaskVersionDO;
import com.dortera.cbpl.bpmn.data.repo.TaskVersionRepo;
import com.dortera.cbpl.bpmn.data.repo.TaskVersionRepoProc;
import com.dortera.cbpl.bpmn.data.service.TaskVersionService;
import com.dortera.cbpl.bpmn.data.vo.param.TaskVersionPagingParamVO;
import com.dortera.cbpl.bpmn.data.vo.param.TaskVersionQueryParamVO;
import com.dortera.cbpl.bpmn.data.vo.param.TaskVersionSaveParamVO;
import com.dortera.cbpl.bpmn.data.vo.resp.TaskVersionDetailVO;
import com.dortera.cbpl.bpmn.data.vo.resp.TaskVersionPagingVO;
import com.dortera.cbpl.bpmn.data.vo.resp.TaskVersionRespVO;
import com.dortera.cbpl.common.constant.PublishStatus;
import com.dortera.cbpl.tool.core.exceptions.PhoenixException;
import com.dortera.cbpl.tool.db.PagingVO;

import java.util.List;

import lombok.RequiredArgsConstructor;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 任务-版本(TaskVersion)表服务实现：新版本号为该任务编码的最大版本号加一，生效时同任务的其他生效版本转为已发布
 */
@Service
@RequiredArgsConstructor
public class TaskVersionServiceImpl implements TaskVersionService {

    private final TaskVersionRepo taskVersionRepo;
    private final TaskVersionRepoProc taskVersionRepoProc;

    @Override
    public PagingVO<TaskVersionPagingVO> taskVersionPageBy(TaskVersionPagingParamVO query) {
        // The count runs first, so a count of zero skips the page query and returns an empty
        // PagingVO.
        long count = taskVersionRepoProc.taskVersionCountBy(query);
        if (count > 0) {
            List<TaskVersionPagingVO> list = taskVersionRepoProc.taskVersionPageBy(query);
            return new PagingVO<>(count, list);
        }
        return new PagingVO<>();
    }

    @Override
    public List<TaskVersionRespVO> taskVersionByParam(TaskVersionQueryParamVO query) {
        return taskVersionRepoProc.taskVersionByParam(query);
    }

    @Override
    public TaskVersionDetailVO taskVersionById(Long id) {
        return TaskVersionConvert.INSTANCE.doToVO(findById(id));
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Long save(TaskVersionSaveParamVO saveParam) {
        // isNew is true only for a null id. Creating assigns the version and draft status here.
        // Editing loads the row first, so an unknown id fails with "Not Found Data" before
        // anything is written.
        if (saveParam.isNew()) {
            TaskVersionDO taskVersionDO = TaskVersionConvert.INSTANCE.saveParamToDO(saveParam);
            // The next number comes from the stored maximum for this task code, e.g. a highest
            // version of 3 gives 4.
            taskVersionDO.setVersion(queryMaxVersion(saveParam.getTaskCode()) + 1);
            taskVersionDO.setStatus(PublishStatus.DRAFT.getCode());
            taskVersionRepo.save(taskVersionDO);
            return taskVersionDO.getId();
        }
        TaskVersionDO taskVersion = findById(saveParam.getId());
        TaskVersionConvert.INSTANCE.saveParamMergeToDO(saveParam, taskVersion);
        taskVersionRepo.save(taskVersion);
        return taskVersion.getId();
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public long published(Long id) {
        // Loading first makes an unknown id throw before any update, and it supplies the masId
        // passed to unPublished.
        TaskVersionDO taskVersion = findById(id);
        // published runs before unPublished; both receive the same id, and they roll back together
        // on any exception.
        taskVersionRepoProc.published(id);
        taskVersionRepoProc.unPublished(id, taskVersion.getMasId());
        return id;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public long delete(Long id) {
        taskVersionRepoProc.delete(id);
        return id;
    }

    @Override
    public int queryMaxVersion(String taskCode) {
        return taskVersionRepoProc.queryMaxVersion(taskCode);
    }

    @Override
    public int queryEffectiveVersion(String taskCode) {
        return taskVersionRepoProc.queryEffectiveVersion(taskCode);
    }

    private TaskVersionDO findById(Long id) {
        // A missing row becomes PhoenixException.unexpected rather than an empty result.
        return taskVersionRepo.findById(id).orElseThrow(() -> PhoenixException.unexpected("Not Found Data"));
    }
}
