/*
 * Marks a method whose arguments and return value are passed to the listed handlers after it
 * returns, so the data they gather can be copied to Elasticsearch.
 */
package com.dortera.cbpl.kumiho.annotation;

import com.dortera.cbpl.kumiho.handler.KumihoDefaultHandler;
import com.dortera.cbpl.kumiho.handler.KumihoHandler;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * kumiho 变更捕获
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Kumiho {

    /**
     * The handler classes are processed in the order listed, and each is looked up as a bean by
     * its class name. The default is KumihoDefaultHandler.
     */
    Class<? extends KumihoHandler>[] value() default {KumihoDefaultHandler.class};
}
