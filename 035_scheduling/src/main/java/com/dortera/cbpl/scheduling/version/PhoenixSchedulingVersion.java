package com.dortera.cbpl.scheduling.version;

import com.dortera.cbpl.tool.version.annotation.PhoenixVersion;

/**
 * Schedule 定时管理 组件版本注解
 *
 */
@PhoenixVersion(code = "Schedule", description = "轻量化任务调度管理工具")
public class PhoenixSchedulingVersion {
}
