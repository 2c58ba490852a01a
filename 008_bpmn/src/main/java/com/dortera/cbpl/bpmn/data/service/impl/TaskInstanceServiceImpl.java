/*
 * Service over the run records that sits between callers and TaskInstanceRepoProc or the JPA
 * repository. Paging counts first and only loads rows when the count is positive. Save inserts or
 * merges in its own transaction, while update and deleteInstance join the caller's. The deletion
 * preview reads the cron that BpmnProperties copies into a static field.
 */
package com.dortera.cbpl.bpmn.data.service.impl;

import com.dortera.cbpl.bpmn.config.BpmnProperties;
import com.dortera.cbpl.bpmn.data.convert.TaskInstanceConvert;
import com.dortera.cbpl.bpmn.data.entity.TaskInstanceDO;
import com.dortera.cbpl.bpmn.data.repo.TaskInstanceRepo;
import com.dortera.cbpl.bpmn.data.repo.TaskInstanceRepoProc;
import com.dortera.cbpl.bpmn.data.service.TaskInstanceService;
import com.dortera.cbpl.bpmn.data.vo.param.TaskInstanceDeleteParamVO;
import com.dortera.cbpl.bpmn.data.vo.param.TaskInstancePagingParamVO;
import com.dortera.cbpl.bpmn.data.vo.param.TaskInstanceSaveParamVO;
import com.dortera.cbpl.bpmn.data.vo.resp.TaskInstanceDetailVO;
import com.dortera.cbpl.bpmn.data.vo.resp.TaskInstancePagingVO;
import com.dortera.cbpl.tool.core.exceptions.PhoenixException;
import com.dortera.cbpl.tool.cron.CronPatternUtils;
import com.dortera.cbpl.tool.db.PagingVO;

import java.util.Collections;
import java.util.List;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * 任务-执行实例(TaskInstance)表服务实现
 */
@Slf4j
@Service
@RequiredArgsConstructor
public class TaskInstanceServiceImpl implements TaskInstanceService {

    private final TaskInstanceRepo taskInstanceRepo;
    private final TaskInstanceRepoProc taskInstanceRepoProc;

    @Override
    public PagingVO<TaskInstancePagingVO> taskInstancePageBy(TaskInstancePagingParamVO query) {
        // Counting first skips the page query when nothing matches.
        long count = taskInstanceRepoProc.taskInstanceCountBy(query);
        if (count > 0) {
            List<TaskInstancePagingVO> list = taskInstanceRepoProc.taskInstancePageBy(query);
            return new PagingVO<>(count, list);
        }
        // No rows yields an empty PagingVO rather than one built from a zero count.
        return new PagingVO<>();
    }

    @Override
    public TaskInstanceDetailVO taskInstanceById(Long id) {
        // A missing id throws instead of returning null.
        TaskInstanceDO taskInstance = taskInstanceRepo.findById(id)
                .orElseThrow(() -> PhoenixException.unexpected("Not Found Data"));
        return TaskInstanceConvert.INSTANCE.doToVO(taskInstance);
    }

    /**
     * The record of a run commits on its own, whatever the caller's transaction does.
     */
    @Override
    @Transactional(rollbackFor = Exception.class, propagation = Propagation.REQUIRES_NEW)
    public Long save(TaskInstanceSaveParamVO saveParam) {
        // New parameters are converted and inserted, and the generated id is read back from the
        // saved entity.
        if (saveParam.isNew()) {
            TaskInstanceDO taskInstanceDO = TaskInstanceConvert.INSTANCE.saveParamToDO(saveParam);
            taskInstanceRepo.save(taskInstanceDO);
            return taskInstanceDO.getId();
        }
        // An existing row is loaded, the parameter's values are merged into it, and the row is
        // saved. A missing id throws, and nothing is written.
        TaskInstanceDO taskInstance = taskInstanceRepo.findById(saveParam.getId())
                .orElseThrow(() -> PhoenixException.unexpected("Not Found Data"));
        TaskInstanceConvert.INSTANCE.saveParamMergeToDO(saveParam, taskInstance);
        taskInstanceRepo.save(taskInstance);
        return taskInstance.getId();
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void update(TaskInstanceSaveParamVO saveParam) {
        // Partial bulk update, joining the caller's transaction. Blank fields keep their stored
        // values.
        taskInstanceRepoProc.update(saveParam);
    }

    /**
     * Deletes nothing when every condition is empty.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<String> deleteInstance(TaskInstanceDeleteParamVO deleteParam, String batchId) {
        // An empty parameter returns before any query, so a missing task code cannot match every
        // run.
        if (deleteParam.isEmpty()) {
            return Collections.emptyList();
        }
        List<String> traceIds = taskInstanceRepoProc.delete(deleteParam);
        // The batch id only labels this log line.
        log.info("[BPMN] {} deleted instances of {}: {} trace ids", batchId, deleteParam.getTaskCode(), traceIds.size());
        return traceIds;
    }

    /**
     * The next fire times of the instance deletion cron.
     */
    @Override
    public List<String> strategyPreview() {
        // Lists the next 10 fire times of the static cron. BpmnProperties sets that value only
        // after it is bound, which happens through the flow module's configuration.
        return CronPatternUtils.preview(BpmnProperties.BPMN_DELETION_CRON, 10);
    }
}
