/*
 * Serializable record of one operation, held entirely as plain strings. It gives the application,
 * module and business key the operation touched, the host it came from, its type as code and name,
 * and its content.
 */
package com.dortera.cbpl.history.vo.save;

import java.io.Serializable;

import lombok.Data;

/**
 * 操作历史记录
 */
@Data
public class OperationHistoryVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 应用名称
     */
    private String appName;

    /**
     * 业务模块
     */
    private String module;

    /**
     * 业务主键
     */
    private String bizKey;

    /**
     * 操作主机
     */
    private String host;

    /**
     * 操作类型编码
     */
    private String operationType;

    /**
     * 操作类型名称
     */
    private String operationTypeName;

    /**
     * 操作内容（修改时为字段差异）
     */
    private String content;
}
