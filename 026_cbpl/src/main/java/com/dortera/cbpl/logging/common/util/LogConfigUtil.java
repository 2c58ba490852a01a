/*
 * Validates a logging configuration and then runs a supplied task on the consumer pipeline that
 * the configuration names. pipeline runs configIntegrity before it reads the pipeline code. supply
 * passes that code and the task to UnicomClient.supply, so a bad configuration fails before the
 * task is handed over.
 */
package com.dortera.cbpl.logging.common.util;

import cn.hutool.core.util.ObjectUtil;

import com.dortera.cbpl.logging.common.config.LoggingProperty;
import com.dortera.cbpl.tool.core.bean.BeanUtils;
import com.dortera.cbpl.tool.core.exceptions.PhoenixException;
import com.dortera.cbpl.unicom.util.UnicomClient;

import java.util.function.Supplier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 结构化日志配置用工具类
 */
public class LogConfigUtil {

    private static final Logger logger = LoggerFactory.getLogger(LogConfigUtil.class);

    /**
     * 配置完整性检查
     *
     * @param property 日志配置信息
     * @throws PhoenixException 日志类型未配置、消费方式未指定或日志功能未开启
     */
    public static void configIntegrity(LoggingProperty property) {
        // This check must come first because every later step calls getters on property and on
        // getLogType(). When property itself is null, the serialized null still goes into the
        // message.
        if (ObjectUtil.isNull(property) || ObjectUtil.isNull(property.getLogType())) {
            throw PhoenixException.unchecked("[LOG] " + "日志类型未正确配置：" + BeanUtils.toJsonStr(property));
        }

        if (ObjectUtil.isNull(property.getConsumerPipeline())) {
            throw PhoenixException.unchecked("[LOG] " + "日志消费方式未指定：" + BeanUtils.toJsonStr(property));
        }

        // The code is read only for the error message below. It cannot dereference null here
        // because the first check already rejected a missing log type.
        String logType = property.getLogType().getCode();
        if (!property.isEnabled()) {
            throw PhoenixException.unchecked("[LOG] " + "日志功能未开启：" + logType);
        }
    }

    /**
     * 校验结构化日志配置完整性，并返回该日志消息投递渠道
     *
     * @param property 日志配置信息
     * @return 投递渠道：Pipeline code
     */
    public static String pipeline(LoggingProperty property) {
        // The call throws before getConsumerPipeline() is read, so the returned code always comes
        // from a configuration that passed all three checks.
        configIntegrity(property);
        return property.getConsumerPipeline().getCode();
    }

    /**
     * 按日志配置的投递渠道执行结构化日志消费
     *
     * @param property 日志配置相关信息
     * @param executor 执行逻辑
     * @param <T>      返回值类型
     * @return 执行结果
     */
    public static <T> T supply(Supplier<T> executor, LoggingProperty property) {
        // pipeline(property) is evaluated before UnicomClient.supply is called. An invalid or
        // disabled configuration therefore throws, and the executor is never passed on.
        return UnicomClient.supply(executor, pipeline(property));
    }
}
