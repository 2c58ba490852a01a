/*
 * Scheduled cleanup of BPMN task instances and their log traces. When BPMN is enabled the class
 * offers itself for auto-registration with a deletion cron. Each run loads effective task
 * definitions and deletes each definition's instances older than a cutoff taken from its deletion
 * strategy. It then removes the matching trace documents through the logging pipeline. The trace
 * IDs returned by instance deletion feed the track-doc deletion, so instance deletion must come
 * first.
 */
package com.dortera.cbpl.bpmn.registrar.task;

import com.dortera.cbpl.bpmn.config.BpmnProperties;
import com.dortera.cbpl.bpmn.data.service.TaskDefineService;
import com.dortera.cbpl.bpmn.data.service.TaskInstanceService;
import com.dortera.cbpl.bpmn.data.vo.param.TaskDefineQueryParamVO;
import com.dortera.cbpl.bpmn.data.vo.param.TaskInstanceDeleteParamVO;
import com.dortera.cbpl.bpmn.data.vo.resp.TaskDefineRespVO;
import com.dortera.cbpl.common.constant.PublishStatus;
import com.dortera.cbpl.logging.common.config.LoggingProperties;
import com.dortera.cbpl.logging.common.data.vo.param.TrackDocDeleteParamVO;
import com.dortera.cbpl.logging.common.pipeline.PipelineService;
import com.dortera.cbpl.logging.common.util.LogConfigUtil;
import com.dortera.cbpl.rosefinch.common.constant.InstanceStatus;
import com.dortera.cbpl.scheduling.data.vo.param.ScheduleConfigSaveParamVO;
import com.dortera.cbpl.scheduling.spi.SchedulingDeletionSpi;
import com.dortera.cbpl.scheduling.spi.SchedulingRegistrarSpi;
import com.dortera.cbpl.scheduling.util.SchedulingParamUtil;
import com.dortera.cbpl.scheduling.util.SchedulingUtil;
import com.dortera.cbpl.unicom.annotation.UnicomTag;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@UnicomTag("__BpmnInstanceDeletionTask")
public class BpmnInstanceDeletionTask
    implements SchedulingRegistrarSpi, SchedulingDeletionSpi {

  private static final Logger logger =
      LoggerFactory.getLogger(BpmnInstanceDeletionTask.class);

  private final TaskDefineService defineService;

  private final TaskInstanceService instanceService;

  private final PipelineService pipelineService;

  @Override
  public boolean autoRegister() {
    return BpmnProperties.BPMN_ENABLED;
  }

  @Override
  public ScheduleConfigSaveParamVO registerTask() {
    // The schedule config is built from this class, a display name and the BPMN deletion cron
    // property.
    return SchedulingParamUtil.deletionParamInit(
        this.getClass(),
        "流程编排实例-定时删除",
        BpmnProperties.BPMN_DELETION_CRON
    );
  }

  @Override
  public void deletion() {

    TaskDefineQueryParamVO query = new TaskDefineQueryParamVO();

    // Only definitions in the effective publish status are queried, so definitions in any other
    // status get no cleanup in a run.
    query.setVersionStatus(PublishStatus.EFFECTIVE.getCode());

    List<TaskDefineRespVO> tasks = defineService.taskDefineByParam(query);

    for (TaskDefineRespVO task : tasks) {

      // Definitions flagged noDeletion are only logged with their strategy name, and their
      // instances stay in place.
      if (task.noDeletion()) {
        logger.warn("[BPMN] {} deletion strategy: {}",
            task.getTaskCode(),
            task.getDeletionStrategyName()
        );
      } else {

        TaskInstanceDeleteParamVO deleteParam = new TaskInstanceDeleteParamVO();

        deleteParam.setTaskCode(task.getTaskCode());

        // Instances are limited to the statuses that InstanceStatus.deletionStatus() returns.
        deleteParam.setInstanceStatus(InstanceStatus.deletionStatus());

        // The cutoff time comes from passing the definition's deletion strategy to minusDays.
        deleteParam.setBeforeTime(SchedulingUtil.minusDays(task.getDeletionStrategy()));

        // The returned trace IDs are the only link to the log documents removed below.
        List<String> traceIds = instanceService.deleteInstance(deleteParam,
            "AUTO");

        TrackDocDeleteParamVO trackDeleteParam = new TrackDocDeleteParamVO();

        trackDeleteParam.setTraceIds(traceIds);

        // Track-doc deletion is wrapped by LogConfigUtil.supply together with the syslog logging
        // config.
        LogConfigUtil.supply(() -> pipelineService.trackDocDelete(trackDeleteParam),
            LoggingProperties.LOG_SYSLOG_CFG);
      }
    }
  }

  public BpmnInstanceDeletionTask(final TaskDefineService defineService,
                                  final TaskInstanceService instanceService,
                                  final PipelineService pipelineService) {
    this.defineService = defineService;
    this.instanceService = instanceService;
    this.pipelineService = pipelineService;
  }
}
