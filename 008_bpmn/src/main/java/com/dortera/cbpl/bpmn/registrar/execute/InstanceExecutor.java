/*
 * Records each flow run as a task instance. instanceLog saves a RUNNING row with trace id, task
 * code, version, start time and run type, and record wraps the execution itself. record calls an
 * optional BpmnCompleteSpi before and after the run and maps the outcome to COMPLETE or INTERRUPT,
 * together with error text and executed steps. It then stamps the end time and updates the row.
 * Each stage catches and logs its own exceptions, so persistence or callback failures do not stop
 * the later stages or replace the returned result.
 */
package com.dortera.cbpl.bpmn.registrar.execute;

import com.dortera.cbpl.bpmn.data.convert.TaskInstanceConvert;
import com.dortera.cbpl.bpmn.data.service.TaskInstanceService;
import com.dortera.cbpl.bpmn.data.vo.param.TaskInstanceSaveParamVO;
import com.dortera.cbpl.bpmn.data.vo.resp.TaskInstanceRespVO;
import com.dortera.cbpl.bpmn.spi.BpmnCompleteSpi;
import com.dortera.cbpl.bpmn.util.BpmnUtil;
import com.dortera.cbpl.logging.syslog.util.LogUtil;
import com.dortera.cbpl.rosefinch.common.constant.InstanceStatus;
import com.dortera.cbpl.tool.core.exceptions.ExceptionUtils;
import com.dortera.cbpl.tool.core.util.StringUtils;
import com.lzhpo.tracer.util.TracerUtils;
import com.yomahub.liteflow.flow.LiteflowResponse;

import java.time.LocalDateTime;
import java.util.function.Supplier;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class InstanceExecutor {

    private static final Logger logger = LoggerFactory.getLogger(InstanceExecutor.class);

    @Resource
    private TaskInstanceService taskInstanceService;

    @Autowired(required = false)
    private BpmnCompleteSpi bpmnCompleteSpi;

    public TaskInstanceSaveParamVO instanceLog(String taskCode, Integer version, String runType) {
        try {
            TaskInstanceSaveParamVO saveParam = new TaskInstanceSaveParamVO();
            saveParam.setTraceId(TracerUtils.getTraceId());
            saveParam.setTaskCode(taskCode);
            saveParam.setVersion(version);
            saveParam.setStartTime(LocalDateTime.now());
            saveParam.setInstanceStatus(InstanceStatus.RUNNING.getCode());
            saveParam.setRemark(runType);
            Long instanceId = taskInstanceService.save(saveParam);
            saveParam.setId(instanceId);
            return saveParam;
        } catch (Exception e) {
            logger.error("[BPMN] insert instanceLog error: {}", ExceptionUtils.formatException(e));
            TaskInstanceSaveParamVO saveParam = new TaskInstanceSaveParamVO();
            saveParam.setId(0L);
            return saveParam;
        }
    }

    public LiteflowResponse record(TaskInstanceSaveParamVO instance, Supplier<LiteflowResponse> supplier) {
        // Starts as BpmnUtil's error response, so a caller still receives a response object when
        // the supplier throws.
        LiteflowResponse result = BpmnUtil.errorResponse();

        try {
            // 执行前回调
            if (bpmnCompleteSpi != null) {
                TaskInstanceRespVO response = TaskInstanceConvert.INSTANCE.saveParamToVO(instance);
                bpmnCompleteSpi.start(response);
            }
        } catch (Exception e) {
            logger.error("[BPMN] execute complete start error.", e);
        }

        // Holds the exception from a run that threw, so the completion callback can receive it. It
        // stays null when the supplier returns, even if the response is unsuccessful.
        Throwable throwable = null;
        try {
            result = supplier.get();

            // An unsuccessful response counts as an interruption: its message goes through
            // StringUtils.exceed before it is stored, and its cause is logged.
            if (result.isSuccess()) {
                instance.setInstanceStatus(InstanceStatus.COMPLETE.getCode());
            } else {
                instance.setInstanceStatus(InstanceStatus.INTERRUPT.getCode());
                instance.setErrorMessage(StringUtils.exceed(result.getMessage()));
                LogUtil.error("[BPMN][Main] 任务中断：", result.getCause());
            }
            // The executed-step string is appended to the existing remark, so a manual run's
            // remark becomes the run-type label followed by the steps.
            instance.setRemark(instance.getRemark() + "；执行步骤：" + result.getExecuteStepStr());
            LogUtil.info("[BPMN][Main] 任务节点执行步骤: " + result.getExecuteStepStr());
        } catch (Exception e) {
            throwable = e;
            instance.setInstanceStatus(InstanceStatus.INTERRUPT.getCode());
            String errorMessage = ExceptionUtils.formatException(e);
            instance.setErrorMessage(StringUtils.exceed(errorMessage));
            logger.error("[BPMN] execute error: {}", errorMessage);
            LogUtil.error("[BPMN][Main] 任务执行异常：", e);
        }

        // The update runs in its own try block, so a database failure here does not skip the
        // completion callback.
        try {
            instance.setEndTime(LocalDateTime.now());
            taskInstanceService.update(instance);
        } catch (Exception e) {
            logger.error("[BPMN] update instanceLog error: {}", ExceptionUtils.formatException(e));
            LogUtil.error("[BPMN][Main] 更新实例状态失败：", e);
        }

        try {
            // 执行后回调
            if (bpmnCompleteSpi != null) {
                // The callback receives a VO converted after the update. It carries the final
                // status, end time and error message, along with the caught exception or null.
                TaskInstanceRespVO response = TaskInstanceConvert.INSTANCE.saveParamToVO(instance);
                bpmnCompleteSpi.whenComplete(response, throwable);
            }
        } catch (Exception e) {
            logger.error("[BPMN] execute complete callback error.", e);
        }

        return result;
    }
}
