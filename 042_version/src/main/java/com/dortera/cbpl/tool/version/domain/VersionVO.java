/*
 * Plain value holder for one module's version data: class name, git origin fields, Maven
 * coordinates, build JDK and time, and custom dependency versions, all kept as strings.
 */
package com.dortera.cbpl.tool.version.domain;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString, and there is no no-argument
 * constructor. The all-args constructor is package-private, so outside code builds instances
 * through VersionVO.builder(), and fields left unset stay null.
 */
@Builder
@Data
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class VersionVO {

    /**
     * 实体类名称
     */
    private String className;
    /**
     * 模块名称
     */
    private String moduleName;
    /**
     * 模块编码
     */
    private String moduleCode;
    /**
     * 代码仓库URL
     */
    private String repositoryUrl;
    /**
     * 代码仓库分支
     */
    private String repositoryBranch;
    /**
     * 代码提交COMMIT ID
     */
    private String commitId;
    /**
     * 模块 group
     */
    private String mavenGroup;
    /**
     * 模块 module
     */
    private String mavenModule;
    /**
     * 模块 version
     */
    private String mavenVersion;
    /**
     * JDK编译版本
     */
    private String jdkSpec;
    /**
     * 打包时间
     */
    private String buildTime;

    /**
     * Gradle 插件版本，定制
     */
    private String gradlePluginVersion;
    /**
     * 三方依赖包固定版本，定制
     */
    private String supportDepsVersion;
    /**
     * 工具包版本，定制
     */
    private String toolDepsVersion;

    /**
     * 市场版本号
     */
    private String phoenixVersion;

}
