/*
 * Keeps a task-instance record around one flow execution. instanceLog saves a row in RUNNING state
 * and returns the parameter object with its generated id. record must then receive that same
 * object, run the supplier, set COMPLETE or INTERRUPT with an error message, stamp the end time
 * and update the row. The optional BpmnCompleteSpi is notified both before the run and after it.
 * Each side step (saving, updating, the two callbacks) has its own catch that only logs, so a
 * bookkeeping failure never changes the flow result returned to the caller.
 */
package com.dortera.cbpl.bpmn.data.service;

import com.dortera.cbpl.bpmn.data.convert.TaskInstanceConvert;
import com.dortera.cbpl.bpmn.data.vo.param.TaskInstanceSaveParamVO;
import com.dortera.cbpl.bpmn.data.vo.resp.TaskInstanceRespVO;
import com.dortera.cbpl.bpmn.spi.BpmnCompleteSpi;
import com.dortera.cbpl.bpmn.util.BpmnUtil;
import com.dortera.cbpl.scheduling.constant.InstanceStatus;
import com.dortera.cbpl.tool.core.exceptions.ExceptionUtils;
import com.dortera.cbpl.tool.core.util.StringUtils;
import com.yomahub.liteflow.flow.LiteflowResponse;

import java.time.LocalDateTime;
import java.util.function.Supplier;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 实例执行器
 */
public class InstanceExecutor {

    private static final Logger logger = LoggerFactory.getLogger(InstanceExecutor.class);

    @Resource
    private TaskInstanceService taskInstanceService;

    /**
     * Optional. When it is absent, both the start and the completion notifications are skipped.
     */
    @Autowired(required = false)
    private BpmnCompleteSpi bpmnCompleteSpi;

    /**
     * 记录实例日志
     * @param taskCode      任务编号
     * @param version       版本号
     * @param runType       执行类型
     */
    public TaskInstanceSaveParamVO instanceLog(String taskCode, Integer version, String runType) {
        try {
            TaskInstanceSaveParamVO saveParam = new TaskInstanceSaveParamVO();
            saveParam.setTaskCode(taskCode);
            saveParam.setVersion(version);
            saveParam.setStartTime(LocalDateTime.now());
            saveParam.setInstanceStatus(InstanceStatus.RUNNING.getCode());
            saveParam.setRemark(runType);

            Long instanceId = taskInstanceService.save(saveParam);
            saveParam.setId(instanceId);
            return saveParam;
        } catch (Exception e) {
            logger.error("[PHOENIX-BPMN] insert instanceLog error: {}", ExceptionUtils.formatException(e));
            // On a failed save the caller still gets an object, with id 0 and no task code,
            // version or status, so record can run anyway.
            TaskInstanceSaveParamVO saveParam = new TaskInstanceSaveParamVO();
            saveParam.setId(0L);
            return saveParam;
        }
    }

    /**
     * 执行流程，并更新实例状态、回调完成通知
     * @param instance      实例信息
     * @param supplier      流程执行
     */
    public LiteflowResponse record(TaskInstanceSaveParamVO instance,
                                   Supplier<LiteflowResponse> supplier) {
        // This preset fallback is what gets returned if the supplier throws, so the caller never
        // receives null.
        LiteflowResponse result = BpmnUtil.errorResponse();
        try {
            if (bpmnCompleteSpi != null) {
                TaskInstanceRespVO response = TaskInstanceConvert.INSTANCE.saveParamToVO(instance);
                // The callback sees the instance as saved by instanceLog, still in RUNNING state,
                // before the flow runs.
                bpmnCompleteSpi.start(response);
            }
        } catch (Exception e) {
            logger.error("[PHOENIX-BPMN] execute complete start error.", e);
        }
        Throwable throwable = null;
        try {
            result = supplier.get();
            if (result.isSuccess()) {
                instance.setInstanceStatus(InstanceStatus.COMPLETE.getCode());
            } else {
                instance.setInstanceStatus(InstanceStatus.INTERRUPT.getCode());
                // A response that reports failure without throwing has its message recorded,
                // passed through StringUtils.exceed with a limit of 255.
                instance.setErrorMessage(StringUtils.exceed(result.getMessage(),255));
            }
            // Replaces the run-type remark set in instanceLog. On the exception path below, the
            // remark is left as it was.
            instance.setRemark("执行步骤："+result.getExecuteStepStr());
        } catch (Exception e) {
            // Only a thrown exception reaches whenComplete. An unsuccessful response that did not
            // throw passes null there instead.
            throwable = e;
            instance.setInstanceStatus(InstanceStatus.INTERRUPT.getCode());
            instance.setErrorMessage(ExceptionUtils.formatException(e,255));
            logger.error("[PHOENIX-BPMN] execute error: {}", ExceptionUtils.formatException(e));
        }
        try {
            instance.setEndTime(LocalDateTime.now());
            taskInstanceService.update(instance);
        } catch (Exception e) {
            logger.error("[PHOENIX-BPMN] update instanceLog error: {}", ExceptionUtils.formatException(e));
        }
        try {
            if (bpmnCompleteSpi != null) {
                // Converted again after the update, so the callback sees the final status, end
                // time and error message.
                TaskInstanceRespVO response = TaskInstanceConvert.INSTANCE.saveParamToVO(instance);
                bpmnCompleteSpi.whenComplete(response, throwable);
            }
        } catch (Exception e) {
            logger.error("[PHOENIX-BPMN] execute complete callback error.", e);
        }
        return result;
    }

}
