/*
 * String constants in two groups: upper-case attribute names such as MODULE_NAME and COMMIT_ID,
 * and the git.properties file name with the dotted keys of entries in that file.
 */
package com.dortera.cbpl.tool.version.constant;

/**
 * Interface fields are implicitly public static final, so each name is a compile-time constant
 * that works in switch labels and annotation values.
 */
public interface GitAttr {

    /**
     * 模块名称
     */
    public String MODULE_NAME = "MODULE_NAME";

    /**
     * 模块CODE编码
     */
    public String MODULE_CODE = "MODULE_CODE";

    /**
     * 代码仓库URL
     */
    public String REPOSITORY_URL = "REPOSITORY_URL";

    /**
     * 代码仓库分支
     */
    public String REPOSITORY_BRANCH = "REPOSITORY_BRANCH";

    /**
     * 代码提交COMMIT ID
     */
    public String COMMIT_ID = "COMMIT_ID";

    /**
     * 市场版本号
     */
    public String BUILD_VERSION = "BUILD_VERSION";

    /**
     * git properties
     */
    public String GIT_PROPERTIES = "git.properties";

    /**
     * git.build.module.name，commit module name
     */
    public String GIT_COMMIT_MODULE = "git.build.module.name";

    /**
     * git.branch，commit branch
     */
    public String GIT_COMMIT_BRANCH = "git.branch";

    /**
     * git.commit.id，commit id
     */
    public String GIT_COMMIT_COMMIT_ID = "git.commit.id";

    /**
     * git.build.version, 市场版本号
     */
    public String GIT_COMMIT_VERSION = "git.build.version";

    /**
     * remote url
     */
    public String GIT_COMMIT_REMOTE_URL = "git.remote.origin.url";

}
