package com.dortera.cbpl.unicom.domain;

import lombok.Data;

/**
 * 调用服务域
 *
 */
@Data
public class InvokeDomain {

    /** 系统服务 */
    public static final String SYSTEM = "cloudt-system";

    /** 权限服务 */
    public static final String AUTH = "cloudt-authorization";

    /** 云表服务 */
    public static final String SUPPORT = "yst-support";

    /** 财务服务 */
    public static final String FINANCE = "yst-fin";

    /** 仓储服务 */
    public static final String INVENTORY = "inv";

    /** 工单服务 */
    public static final String FSM = "tims-fsm";

    /** 工作流平台 */
    public static final String WORKFLOW = "workflow";

    /** UI服务 */
    public static final String IM = "im";

    /** BI服务 */
    public static final String INFINITY = "infinity";
}
