/*
 * Reports version information for each class under com.dortera that carries PhoenixVersion.
 * dependencies scans the class path, loads each class it finds and builds a VersionVO through
 * toVersion. toVersion locates the class's code root with root and reads git.properties and the
 * main manifest attributes from there through open. A missing or unreadable file leaves its fields
 * null instead of failing, and the list is sorted by class name.
 */
package com.dortera.cbpl.tool.version.service;

import com.dortera.cbpl.tool.version.annotation.PhoenixVersion;
import com.dortera.cbpl.tool.version.constant.GitAttr;
import com.dortera.cbpl.tool.version.constant.ManifestAttr;
import com.dortera.cbpl.tool.version.domain.VersionVO;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Properties;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.context.annotation.ClassPathScanningCandidateComponentProvider;
import org.springframework.core.type.filter.AnnotationTypeFilter;
import org.springframework.stereotype.Service;
import org.springframework.util.ClassUtils;

/**
 * Lists the components in the build: every class marked with {@link PhoenixVersion}, with the
 * git.properties and MANIFEST.MF attributes found beside it on the class path.
 */
@Slf4j
@Service
public class VersionProvider {

    private static final String BASE_PACKAGE = "com.dortera";
    private static final String MANIFEST = "META-INF/MANIFEST.MF";

    public List<VersionVO> dependencies() {
        // Passing false turns off the default stereotype filters, so only the PhoenixVersion
        // filter decides which classes are found.
        ClassPathScanningCandidateComponentProvider scanner = new ClassPathScanningCandidateComponentProvider(false);
        scanner.addIncludeFilter(new AnnotationTypeFilter(PhoenixVersion.class));
        List<VersionVO> versions = new ArrayList<>();
        for (BeanDefinition definition : scanner.findCandidateComponents(BASE_PACKAGE)) {
            // Loads the class with this class's loader; a class that cannot be loaded throws
            // IllegalArgumentException and ends the whole listing.
            Class<?> clazz = ClassUtils.resolveClassName(definition.getBeanClassName(), getClass().getClassLoader());
            versions.add(toVersion(clazz));
        }
        // Sorting by class name gives a stable order whatever order the scan returns.
        versions.sort(Comparator.comparing(VersionVO::getClassName));
        return versions;
    }

    private VersionVO toVersion(Class<?> clazz) {
        PhoenixVersion version = clazz.getAnnotation(PhoenixVersion.class);
        URL root = root(clazz);
        Properties git = new Properties();
        Attributes manifest = new Attributes();
        // open returns null when there is no root or no file. The null check then leaves the
        // properties empty, and try-with-resources accepts a null resource without closing it.
        try (InputStream in = open(root, GitAttr.GIT_PROPERTIES)) {
            if (in != null) {
                git.load(in);
            }
        } catch (IOException e) {
            log.debug("[PHOENIX-VERSION] no git properties for {}", clazz.getName());
        }
        try (InputStream in = open(root, MANIFEST)) {
            if (in != null) {
                // Only the manifest's main section is read; without a manifest the empty default
                // Attributes stays.
                manifest = new Manifest(in).getMainAttributes();
            }
        } catch (IOException e) {
            log.debug("[PHOENIX-VERSION] no manifest for {}", clazz.getName());
        }
        // Properties.getProperty and Attributes.getValue return null for absent keys, so missing
        // metadata gives null fields.
        return VersionVO.builder()
                .className(clazz.getName())
                .moduleCode(version.code())
                .moduleName(version.description())
                .repositoryUrl(git.getProperty(GitAttr.GIT_COMMIT_REMOTE_URL))
                .repositoryBranch(git.getProperty(GitAttr.GIT_COMMIT_BRANCH))
                .commitId(git.getProperty(GitAttr.GIT_COMMIT_COMMIT_ID))
                .phoenixVersion(git.getProperty(GitAttr.GIT_COMMIT_VERSION))
                .mavenGroup(manifest.getValue(ManifestAttr.MAVEN_GROUP))
                .mavenModule(manifest.getValue(ManifestAttr.MAVEN_MODULE))
                .mavenVersion(manifest.getValue(ManifestAttr.MAVEN_VERSION))
                .jdkSpec(manifest.getValue(ManifestAttr.BUILD_JDK_SPEC))
                .buildTime(manifest.getValue(ManifestAttr.BUILD_TIME))
                .gradlePluginVersion(manifest.getValue(ManifestAttr.GRADLE_PLUGIN_VERSION))
                .supportDepsVersion(manifest.getValue(ManifestAttr.SUPPORT_DEPS_VERSION))
                .toolDepsVersion(manifest.getValue(ManifestAttr.TOOL_DEPS_VERSION))
                .build();
    }

    /**
     * The class path root (directory or jar) the class was loaded from.
     */
    private URL root(Class<?> clazz) {
        try {
            // getCodeSource can be null, for example for classes from the bootstrap loader; the
            // NullPointerException catch turns that into a null root.
            URL location = clazz.getProtectionDomain().getCodeSource().getLocation();
            String text = location.toString();
            // A jar location becomes a jar: URL ending in !/ so that names resolve inside the
            // archive. For example, file:/lib/a.jar becomes jar:file:/lib/a.jar!/, which gives
            // jar:file:/lib/a.jar!/META-INF/MANIFEST.MF. A directory location is used as it is.
            return text.endsWith(".jar") ? new URL("jar:" + text + "!/") : location;
        } catch (IOException | SecurityException | NullPointerException e) {
            return null;
        }
    }

    /**
     * A null root or a file that cannot be opened gives null instead of an exception, so
     * toVersion's catch only sees errors raised while reading.
     */
    private InputStream open(URL root, String name) throws IOException {
        if (root == null) {
            return null;
        }
        try {
            return new URL(root, name).openStream();
        } catch (IOException e) {
            return null;
        }
    }
}
