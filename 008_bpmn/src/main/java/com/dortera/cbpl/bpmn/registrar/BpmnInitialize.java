/*
 * Registers the effective version of every enabled task definition as an executor chain at
 * startup. It does this on a separate thread, so bean initialization does not wait for it. When a
 * BpmnInitializeSpi bean exists, the thread polls it until it reports completion. Without one, it
 * starts at once. Tasks whose chain is already present are skipped, and a failure for one task is
 * logged without stopping the others.
 */
package com.dortera.cbpl.bpmn.registrar;

import com.dortera.cbpl.bpmn.data.service.TaskDefineService;
import com.dortera.cbpl.bpmn.data.vo.param.TaskDefineQueryParamVO;
import com.dortera.cbpl.bpmn.data.vo.resp.TaskDefineRespVO;
import com.dortera.cbpl.bpmn.registrar.execute.BpmnExecutor;
import com.dortera.cbpl.bpmn.spi.BpmnInitializeSpi;
import com.dortera.cbpl.common.constant.ActiveStatus;
import com.dortera.cbpl.common.constant.PublishStatus;
import com.dortera.cbpl.tool.core.exceptions.ExceptionUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * bpmn initialize: once the application says it is ready (BpmnInitializeSpi), the effective
 * version of every enabled task definition is registered as its chain, as enabling it does.
 */
public class BpmnInitialize implements InitializingBean {

    private static final Logger logger = LoggerFactory.getLogger(BpmnInitialize.class);

    @Autowired(required = false)
    private BpmnInitializeSpi bpmnInitializeSpi;

    private final TaskDefineService taskDefineService;

    private final BpmnExecutor bpmnExecutor;

    @Override
    public void afterPropertiesSet() {
        // A plain unmanaged thread, started once per bean initialization; afterPropertiesSet
        // returns at once.
        new Thread(() -> {
            try {
                // Checked every 100 ms; this loops for as long as initializeCompleted stays false.
                while (bpmnInitializeSpi != null && !bpmnInitializeSpi.initializeCompleted()) {
                    Thread.sleep(100L);
                }
                TaskDefineQueryParamVO query = new TaskDefineQueryParamVO();
                // Selects enabled definitions whose version is effective; getVersion and
                // getTaskSpel then come from that version.
                query.setStatus(ActiveStatus.ACTIVE.getCode());
                query.setVersionStatus(PublishStatus.EFFECTIVE.getCode());
                for (TaskDefineRespVO task : taskDefineService.taskDefineByParam(query)) {
                    // One broken expression does not stop the others.
                    try {
                        // Skips a code/version pair already held by the executor, so it is not
                        // registered a second time.
                        if (!bpmnExecutor.containChain(task.getTaskCode(), task.getVersion())) {
                            bpmnExecutor.register(task.getTaskCode(), task.getVersion(), task.getTaskSpel());
                        }
                    } catch (Exception e) {
                        logger.error("[BPMN] register {} failed: {}", task.getTaskCode(), ExceptionUtils.formatException(e));
                    }
                }
            } catch (Exception e) {
                // Reached on interruption of the wait or a failed definition query; the pass then
                // ends with no retry.
                logger.error("[BPMN] bpmn initialize failed: {}", ExceptionUtils.formatException(e));
            }
        }).start();
    }

    public BpmnInitialize(final TaskDefineService taskDefineService, final BpmnExecutor bpmnExecutor) {
        this.taskDefineService = taskDefineService;
        this.bpmnExecutor = bpmnExecutor;
    }
}
