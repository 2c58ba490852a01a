/*
 * Writes a task instance row around one chain execution and reports it to an optional completion
 * provider. instanceLog comes first: it saves a RUNNING row and returns the form carrying the new
 * id. record then fills that form with the outcome and end time and updates the row. record calls
 * the provider's start before running the supplier and whenComplete after the update. Failures in
 * the save, the update or either callback are only logged.
 */
package com.dortera.cbpl.bpmn.service;

import com.dortera.cbpl.bpmn.convert.TaskInstanceConvert;
import com.dortera.cbpl.bpmn.spi.BpmnCompleteProvider;
import com.dortera.cbpl.bpmn.util.BpmnUtil;
import com.dortera.cbpl.bpmn.vo.param.TaskInstanceSaveParamVO;
import com.dortera.cbpl.bpmn.vo.resp.TaskInstanceRespVO;
import com.dortera.cbpl.scheduling.domain.InstanceStatus;
import com.dortera.cbpl.tool.core.exceptions.ExceptionUtils;
import com.yomahub.liteflow.flow.LiteflowResponse;

import java.time.LocalDateTime;
import java.util.function.Supplier;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 实例记录类
 *
 */
public class InstanceExecutor {

    private static final Logger logger = LoggerFactory.getLogger(InstanceExecutor.class);

    @Resource
    private TaskInstanceService taskInstanceService;
    /**
     * Optional hook; both callbacks are skipped when it is absent.
     */
    @Autowired(required = false)
    private BpmnCompleteProvider bpmnCompleteProvider;

    /**
     * 创建 instance 实例初始化 记录
     *
     * @param taskCode 实例 编码
     * @param version  实例 版本
     * @param runType  执行方式
     * @return saveParam 实例 保存表单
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
            TaskInstanceSaveParamVO saveParam = new TaskInstanceSaveParamVO();
            saveParam.setId(0L);
            return saveParam;
        }
    }

    /**
     * instance 执行器
     *
     * @param instance 实例保存表单
     * @param supplier 实例执行器
     * @return result 执行结果
     */
    public LiteflowResponse record(TaskInstanceSaveParamVO instance, Supplier<LiteflowResponse> supplier) {
        // Preset so that, when the supplier throws, the caller still gets an error response rather
        // than an exception.
        LiteflowResponse result = BpmnUtil.errorResponse();
        try {
            if (bpmnCompleteProvider != null) {
                TaskInstanceRespVO response = TaskInstanceConvert.INSTANCE.saveParamToVO(instance);
                bpmnCompleteProvider.start(response);
            }
        } catch (Exception e) {
            logger.error("[PHOENIX-BPMN] execute complete start error.", e);
        }
        Throwable throwable = null;
        try {
            result = supplier.get();
            // A response that is not successful is marked INTERRUPT with its message, but
            // throwable stays null. whenComplete therefore receives null in that case, and only a
            // thrown exception is passed on.
            if (result.isSuccess()) {
                instance.setInstanceStatus(InstanceStatus.COMPLETE.getCode());
            } else {
                instance.setInstanceStatus(InstanceStatus.INTERRUPT.getCode());
                instance.setErrorMessage(result.getMessage());
            }
            // Overwrites the run-type remark that instanceLog set with the step string from the
            // response.
            instance.setRemark("执行步骤：" + result.getExecuteStepStr());
        } catch (Exception e) {
            throwable = e;
            instance.setInstanceStatus(InstanceStatus.INTERRUPT.getCode());
            instance.setErrorMessage(ExceptionUtils.formatException(e, 255));
            logger.error("[PHOENIX-BPMN] execute error: {}", ExceptionUtils.formatException(e));
        }

        try {
            // The end time is stamped here for every outcome, just before the row is updated.
            instance.setEndTime(LocalDateTime.now());
            taskInstanceService.update(instance);
        } catch (Exception e) {
            logger.error("[PHOENIX-BPMN] update instanceLog error: {}", ExceptionUtils.formatException(e));
        }
        try {
            if (bpmnCompleteProvider != null) {
                TaskInstanceRespVO response = TaskInstanceConvert.INSTANCE.saveParamToVO(instance);
                bpmnCompleteProvider.whenComplete(response, throwable);
            }
        } catch (Exception e) {
            logger.error("[PHOENIX-BPMN] execute complete callback error.", e);
        }
        return result;
    }

}
