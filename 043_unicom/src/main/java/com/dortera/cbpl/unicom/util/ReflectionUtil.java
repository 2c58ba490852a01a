/*
 * Builds a Reflections index over the classpath locations of each configured base package,
 * scanning annotated types, subtypes and annotated fields for later queries.
 */
package com.dortera.cbpl.unicom.util;

import com.dortera.cbpl.unicom.config.UnicomProperties;

import java.net.URL;
import java.util.Collection;
import java.util.LinkedHashSet;

import org.reflections.Reflections;
import org.reflections.scanners.Scanners;
import org.reflections.util.ClasspathHelper;
import org.reflections.util.ConfigurationBuilder;

public class ReflectionUtil {

    public static Reflections getReflections(UnicomProperties unicomProperties) {
        // A LinkedHashSet drops duplicate URLs when several base packages share one classpath
        // root, keeping first-seen order.
        Collection<URL> urls = new LinkedHashSet<>();
        unicomProperties.getBasePackage().forEach(basePackage -> urls.addAll(ClasspathHelper.forPackage(basePackage)));
        // No input filter is set, so the whole of each collected root is scanned.
        return new Reflections(new ConfigurationBuilder()
            .setUrls(urls)
            .addScanners(Scanners.TypesAnnotated, Scanners.SubTypes, Scanners.FieldsAnnotated));
    }
}
