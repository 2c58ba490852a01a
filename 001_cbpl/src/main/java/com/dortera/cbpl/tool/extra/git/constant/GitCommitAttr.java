/*
 * Names of the git.properties resource and the property keys for module, branch, commit id, build
 * version and origin URL.
 */
package com.dortera.cbpl.tool.extra.git.constant;

public interface GitCommitAttr {
    String GIT_PROPERTIES = "git.properties";
    String GIT_COMMIT_MODULE = "git.build.module.name";
    String GIT_COMMIT_BRANCH = "git.branch";
    String GIT_COMMIT_COMMIT_ID = "git.commit.id";
    String GIT_COMMIT_VERSION = "git.build.version";
    String GIT_COMMIT_REMOTE_URL = "git.remote.origin.url";
}
