/*
 * Manages task definition records and links them to their effective published version, the BPMN
 * executor's chain registry and the schedule configuration. Lookups go through the repo (by id) or
 * the repo-proc query helper, and effectiveDefineById adds the single EFFECTIVE version's number,
 * parameters and SpEL to the definition. Activation and deactivation first resync the executor's
 * chain for that code and version, then write the status. The executor and the scheduling
 * registrar are optional beans, so each use checks them for null, and cronPublish turns a
 * definition into a saved schedule config.
 */
package com.dortera.cbpl.bpmn.data.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.ObjectUtil;

import com.dortera.cbpl.bpmn.data.convert.TaskDefineConvert;
import com.dortera.cbpl.bpmn.data.entity.TaskDefineDO;
import com.dortera.cbpl.bpmn.data.repo.TaskDefineRepo;
import com.dortera.cbpl.bpmn.data.repo.TaskDefineRepoProc;
import com.dortera.cbpl.bpmn.data.service.TaskDefineService;
import com.dortera.cbpl.bpmn.data.service.TaskVersionService;
import com.dortera.cbpl.bpmn.data.vo.param.TaskCronPublishVO;
import com.dortera.cbpl.bpmn.data.vo.param.TaskDefinePagingParamVO;
import com.dortera.cbpl.bpmn.data.vo.param.TaskDefineQueryParamVO;
import com.dortera.cbpl.bpmn.data.vo.param.TaskDefineSaveParamVO;
import com.dortera.cbpl.bpmn.data.vo.param.TaskVersionQueryParamVO;
import com.dortera.cbpl.bpmn.data.vo.resp.TaskDefineDetailVO;
import com.dortera.cbpl.bpmn.data.vo.resp.TaskDefinePagingVO;
import com.dortera.cbpl.bpmn.data.vo.resp.TaskDefineRespVO;
import com.dortera.cbpl.bpmn.data.vo.resp.TaskVersionRespVO;
import com.dortera.cbpl.bpmn.registrar.execute.BpmnExecutor;
import com.dortera.cbpl.bpmn.util.BpmnParamUtil;
import com.dortera.cbpl.common.constant.ActiveStatus;
import com.dortera.cbpl.common.constant.PublishStatus;
import com.dortera.cbpl.scheduling.data.service.ScheduleConfigService;
import com.dortera.cbpl.scheduling.data.vo.param.ScheduleConfigSaveParamVO;
import com.dortera.cbpl.scheduling.registrar.DefaultSchedulingRegistrar;
import com.dortera.cbpl.tool.core.exceptions.PhoenixException;
import com.dortera.cbpl.tool.db.PagingVO;

import java.util.List;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class TaskDefineServiceImpl implements TaskDefineService {

    private static final Logger logger = LoggerFactory.getLogger(TaskDefineServiceImpl.class);

    private final TaskDefineRepo taskDefineRepo;
    private final TaskDefineRepoProc taskDefineRepoProc;

    private final TaskVersionService taskVersionService;

    /**
     * Optional injection: when no BpmnExecutor bean exists this stays null, and updateStatusV and
     * updateStatusX then only change the stored status.
     */
    @Autowired(required = false)
    private BpmnExecutor bpmnExecutor;

    /**
     * Also optional; cronPublish refuses to run while this is null.
     */
    @Autowired(required = false)
    private DefaultSchedulingRegistrar schedulingRegistrar;
    private final ScheduleConfigService scheduleConfigService;

    @Override
    public PagingVO<TaskDefinePagingVO> taskDefinePageBy(final TaskDefinePagingParamVO query) {
        // Counts first so the list query runs only when rows match; a zero count returns an empty
        // PagingVO without the second query.
        final long count = taskDefineRepoProc.taskDefineCountBy(query);
        if (count > 0) {
            final List<TaskDefinePagingVO> list = taskDefineRepoProc.taskDefinePageBy(query);
            return new PagingVO<>(count, list);
        }
        return new PagingVO<>();
    }

    @Override
    public List<TaskDefineRespVO> taskDefineByParam(final TaskDefineQueryParamVO query) {
        return taskDefineRepoProc.taskDefineByParam(query);
    }

    @Override
    public TaskDefineDetailVO taskDefineById(final Long id) {
        // A missing id throws an unexpected PhoenixException instead of returning null, so
        // effectiveDefineById and cronPublish can use the result directly.
        final Optional<TaskDefineDO> taskDefineDO = taskDefineRepo.findById(id);
        if (taskDefineDO.isEmpty()) {
            throw PhoenixException.unexpected("Not Found Data");
        }

        return TaskDefineConvert.INSTANCE.doToVO(taskDefineDO.get());
    }

    @Override
    public TaskDefineDetailVO effectiveDefineById(Long id) {
        final TaskDefineDetailVO defineVO = taskDefineById(id);
        TaskVersionQueryParamVO query = new TaskVersionQueryParamVO();
        query.setMasId(id);
        query.setStatus(PublishStatus.EFFECTIVE.getCode());
        // Exactly one EFFECTIVE version for this definition copies its version, parameters and
        // SpEL onto the VO. Two or more throw. None only logs a warning, so the returned version
        // may stay unset and existsVersion can be false.
        List<TaskVersionRespVO> version = taskVersionService.taskVersionByParam(query);
        if (CollUtil.size(version) == 1) {
            defineVO.setVersion(version.get(0).getVersion());
            defineVO.setTaskParam(version.get(0).getTaskParam());
            defineVO.setTaskSpel(version.get(0).getTaskSpel());
        } else if (CollUtil.size(version) > 1) {
            throw PhoenixException.unexpected("存在多个生效中的版本");
        } else {
            logger.warn("[BPMN] Not Found Effective SpEL.");
        }
        return defineVO;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Long save(final TaskDefineSaveParamVO saveParam) {
        // New records are forced to ACTIVE whatever status the parameter carries; updates load the
        // existing row and merge the parameter into it rather than building a fresh entity.
        if (saveParam.isNew()) {
            final TaskDefineDO taskDefineDO = TaskDefineConvert.INSTANCE
                .saveParamToDO(saveParam);
            taskDefineDO.setStatus(ActiveStatus.ACTIVE.getCode());
            taskDefineRepo.save(taskDefineDO);
            return taskDefineDO.getId();
        }

        final Optional<TaskDefineDO> taskDefineDO = taskDefineRepo.findById(saveParam.getId());
        if (taskDefineDO.isEmpty()) {
            throw PhoenixException.unexpected("Not Found Data");
        }

        final TaskDefineDO taskDefine = taskDefineDO.get();
        TaskDefineConvert.INSTANCE.saveParamMergeToDO(saveParam, taskDefine);
        taskDefineRepo.save(taskDefine);

        return taskDefine.getId();
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Long updateStatusV(final Long id) {
        if (ObjectUtil.isNotNull(bpmnExecutor)) {
            // Throws if several versions are effective, which also blocks the status change below.
            final TaskDefineDetailVO defineVO = effectiveDefineById(id);

            // An already registered chain for this code and version is destroyed before
            // registering again, so activation rebuilds it from the current SpEL; registration is
            // skipped when no effective version exists.
            if (bpmnExecutor.containChain(defineVO.getTaskCode(), defineVO.getVersion())) {
                bpmnExecutor.destroy(defineVO.getTaskCode(), defineVO.getVersion());
            }
            if (defineVO.existsVersion()) {
                bpmnExecutor.register(defineVO.getTaskCode(), defineVO.getVersion(), defineVO.getTaskSpel());
            }
        }
        return taskDefineRepoProc.updateStatus(id, ActiveStatus.ACTIVE.getCode());
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Long updateStatusX(Long id) {
        if (ObjectUtil.isNotNull(bpmnExecutor)) {
            final TaskDefineDetailVO defineVO = effectiveDefineById(id);

            // Deactivation only tears the chain down and never registers one.
            if (bpmnExecutor.containChain(defineVO.getTaskCode(), defineVO.getVersion())) {
                bpmnExecutor.destroy(defineVO.getTaskCode(), defineVO.getVersion());
            }
        }
        return taskDefineRepoProc.updateStatus(id, ActiveStatus.INACTIVE.getCode());
    }

    /**
     * 逻辑删除
     *
     * @param ids : 参数
     * @return long
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public long updateDeleteFlag(final List<Long> ids) {

        // Only flags the rows; nothing here removes executor chains or schedules already
        // registered for these definitions.
        return taskDefineRepoProc.updateDeleteFlag(ids);
    }

    /**
     * Schedule Publish
     *
     * @param saveParam : 参数
     * @return boolean
     */
    @Override
    public boolean cronPublish(TaskCronPublishVO saveParam) {
        // Fails fast with a RuntimeException when scheduling is not available, before any lookup.
        if (ObjectUtil.isNull(schedulingRegistrar)) {
            logger.error("[BPMN] Schedule Not Initialize.");
            throw new RuntimeException("[BPMN] Schedule Not Initialize.");
        }
        TaskDefineDetailVO defineVO = taskDefineById(saveParam.getTaskId());
        // A task code the registrar already holds is rejected, so this path adds at most one
        // schedule per code.
        if (schedulingRegistrar.hasTask(defineVO.getTaskCode())) {
            logger.warn("[BPMN] TaskCode({}) Registered.", defineVO.getTaskCode());
            throw new RuntimeException("[BPMN] TaskCode(" + defineVO.getTaskCode() + ") Registered.");
        }
        // The schedule config is built from the definition's code and name plus the requested
        // cron; saving it is the only side effect, and the method either returns true or throws.
        ScheduleConfigSaveParamVO saveParamVO = BpmnParamUtil.bpmnParamInit(defineVO.getTaskCode(), defineVO.getTaskName(), saveParam.getCron());
        scheduleConfigService.save(saveParamVO);

        return true;
    }

    /**
     * Constructor injection covers the four required dependencies; the executor and registrar are
     * field-injected because they may be absent.
     */
    public TaskDefineServiceImpl(final TaskDefineRepo taskDefineRepo,
        final TaskDefineRepoProc taskDefineRepoProc,
        final TaskVersionService taskVersionService,
        final ScheduleConfigService scheduleConfigService) {
        this.taskDefineRepo = taskDefineRepo;
        this.taskDefineRepoProc = taskDefineRepoProc;
        this.taskVersionService = taskVersionService;
        this.scheduleConfigService = scheduleConfigService;
    }
}
