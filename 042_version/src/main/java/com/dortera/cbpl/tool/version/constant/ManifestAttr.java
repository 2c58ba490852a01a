/*
 * Header names for a JAR manifest's main attributes, several of them custom keys rather than
 * standard ones.
 */
package com.dortera.cbpl.tool.version.constant;

/**
 * 注意：部分信息为定制属性
 */
public interface ManifestAttr {

    public static final String MAVEN_GROUP = "Maven-Group";

    public static final String MAVEN_MODULE = "Maven-Module";

    public static final String MAVEN_VERSION = "Maven-Version";

    /**
     * Specification-Version is a standard manifest header.
     */
    public static final String SPECIFICATION_VERSION = "Specification-Version";

    public static final String BUILD_JDK_SPEC = "Build-Jdk-Spec";

    public static final String BUILD_TIME = "Build-Time";

    /**
     * Created-By is the standard manifest header, exposed here under the name BUILD_CREATOR.
     */
    public static final String BUILD_CREATOR = "Created-By";

    public static final String GRADLE_PLUGIN_VERSION = "Gradle-Plugin-Version";

    public static final String SUPPORT_DEPS_VERSION = "Support-Dependency-Version";

    public static final String TOOL_DEPS_VERSION = "Tool-Dependency-Version";

    public static final String PHOENIX_DEPS_VERSION = "Phoenix-Dependency-Version";


}
