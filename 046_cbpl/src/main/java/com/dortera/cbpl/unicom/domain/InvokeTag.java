package com.dortera.cbpl.unicom.domain;

import lombok.Data;

/**
 * 调用标签
 *
 */
@Data
public class InvokeTag {

    /**
     * 通用标签，表示不需要路由功能，直接交给通用的服务提供者处理
     * 注意：
     * 1. 部署时候，带该标签的服务表示可以接受来自任何标签的调用
     * 2. 请求时候，携带该标签的服务调用，无法路由到带其他标签的服务
     */
    public static final String TAG_GENERAL = "GENERAL";
}
