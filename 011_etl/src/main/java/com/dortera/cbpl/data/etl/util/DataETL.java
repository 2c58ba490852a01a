/*
 * Static helper, never instantiated, that turns data into text through a stored template. One
 * Velocity engine is set up when the class loads and shared by all calls. Each call builds a fresh
 * context, so objects put in by one call never reach another.
 */
package com.dortera.cbpl.data.etl.util;

import cn.hutool.extra.spring.SpringUtil;

import com.dortera.cbpl.data.etl.transform.spi.ToolContextSpi;
import com.dortera.cbpl.data.etl.transform.template.entity.TransformTemplateDO;
import com.dortera.cbpl.data.etl.transform.template.repo.TransformTemplateRepo;
import com.dortera.cbpl.tool.core.exceptions.PhoenixException;

import java.io.StringWriter;

import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.VelocityEngine;

/**
 * 数据转换：按模板编码取转换模板，以 Velocity 渲染其内容。模板中可用 $data（待转换的数据）、
 * $beanFormat（BeanFormat）、$dateFormat（DateFormat），以及 ToolContextSpi 实现登记的对象。
 */
public class DataETL {

    private static final VelocityEngine VELOCITY_ENGINE = new VelocityEngine();

    static {
        VELOCITY_ENGINE.init();
    }

    private DataETL() {
    }

    public static String transform(String templateCode, Object data) {
        TransformTemplateDO template = SpringUtil.getBean(TransformTemplateRepo.class).findByTemplateCode(templateCode)
                .orElseThrow(() -> PhoenixException.unexpected("[ETL] 转换模板不存在：" + templateCode));

        VelocityContext context = new VelocityContext();
        context.put("data", data);
        context.put("beanFormat", new BeanFormat());
        context.put("dateFormat", new DateFormat());
        // Runs after the built-in entries, so an SPI that puts data, beanFormat or dateFormat
        // replaces them.
        SpringUtil.getBeansOfType(ToolContextSpi.class).values().forEach(spi -> spi.register(context));

        StringWriter writer = new StringWriter();
        // templateCode serves as the log tag, naming the template in Velocity's messages.
        VELOCITY_ENGINE.evaluate(context, writer, templateCode, template.getContent());
        return writer.toString();
    }
}
