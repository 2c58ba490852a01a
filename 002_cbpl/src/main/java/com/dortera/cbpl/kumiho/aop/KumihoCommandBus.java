/*
 * After any method marked with Kumiho returns normally, this aspect hands the work to the
 * TaskExecutor so the caller does not wait. For each handler class in the annotation, it fetches
 * the handler bean, lets it build a list from the method's arguments and return value, and
 * bulk-inserts that list into an index named after the class of the list's first element. A method
 * that throws does not trigger the aspect. Any failure inside the task is only logged and never
 * reaches the caller.
 */
package com.dortera.cbpl.kumiho.aop;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.ObjectUtil;

import com.dortera.cbpl.elastic.repository.ElasticRepository;
import com.dortera.cbpl.iam.IamUserUtil;
import com.dortera.cbpl.kumiho.annotation.Kumiho;
import com.dortera.cbpl.kumiho.handler.KumihoHandler;
import com.dortera.cbpl.kumiho.util.KumihoEsUtil;
import com.dortera.cbpl.unicom.util.ApplicationContextGetBeanHelper;
import com.dortera.cbpl.util.ExceptionUtil;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.task.TaskExecutor;
import org.springframework.stereotype.Component;

@Aspect
@Component
public class KumihoCommandBus {

    private static final Logger logger = LoggerFactory.getLogger(KumihoCommandBus.class);

    @Autowired
    private TaskExecutor taskExecutor;
    @Autowired
    private ElasticRepository elasticRepository;

    @Pointcut("@annotation(com.dortera.cbpl.kumiho.annotation.Kumiho)")
    public void command() {}

    /**
     * AfterReturning fires only on a normal return, and retObj receives the method's return value.
     */
    @AfterReturning(value = "command()", returning = "retObj")
    public void after(JoinPoint point, Object retObj) {
        CompletableFuture.runAsync(() -> {
            MethodSignature signature = (MethodSignature) point.getSignature();
            Kumiho annotation = signature.getMethod().getAnnotation(Kumiho.class);
            var clazzArr = annotation.value();
            for (Class<? extends KumihoHandler> clazz : clazzArr) {
                KumihoHandler handler = (KumihoHandler) ApplicationContextGetBeanHelper.getBean(clazz.getName());
                if (ObjectUtil.isNull(handler)) {
                    // Throwing here stops the loop, so the handlers listed after this one do not
                    // run for this call; the exception is logged by whenComplete below.
                    throw new RuntimeException("[KUMIHO] " + clazz.getName() + "：未找到类实例");
                }
                List<?> data = handler.aggregate(point.getArgs(), retObj);
                // This runs on the executor thread, which carries the sign-in of the thread that
                // called the annotated method (the taskExecutor hands it on).
                String tenantId = IamUserUtil.currentTenantIdStr();
                logger.debug("[KUMIHO] 租户({}), 同步的实体类({}), 待同步数据：{}", tenantId, clazz.getName(), data);
                dataAsync(data);
            }
        }, taskExecutor).whenComplete((resp, ex) -> {
            // ex is non-null only when the async task failed; it is logged and nothing is
            // rethrown.
            if (ObjectUtil.isNotNull(ex)) {
                logger.error(ExceptionUtil.formatException(ex));
            }
        });
    }

    private void dataAsync(List<?> data) {
        // A null or empty list from a handler writes nothing.
        if (CollUtil.isEmpty(data)) {
            return;
        }
        // The index is chosen from the first element's class alone, so every element in the list
        // goes to that one index.
        Class<?> clazz = data.get(0).getClass();
        elasticRepository.batchInsert(data, KumihoEsUtil.indexNameByClz(clazz));
    }
}
