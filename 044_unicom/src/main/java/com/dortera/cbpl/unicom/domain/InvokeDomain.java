package com.dortera.cbpl.unicom.domain;

import lombok.Data;

/**
 * 调用域
 */
@Data
public class InvokeDomain {

    /**
     * 系统域
     */
    public static final String SYSTEM = "system";

    /**
     * 权限域
     */
    public static final String AUTH = "auth";

    /**
     * 工单
     */
    public static final String SUPPORT = "support";

    /**
     * 财务域
     */
    public static final String FINANCE = "fin";

    /**
     * 库存域
     */
    public static final String INVENTORY = "inv";

    /**
     * 维修域
     */
    public static final String FSM = "fsm";

    /**
     * 流程域
     */
    public static final String WORKFLOW = "workflow";

    /**
     * IM域
     */
    public static final String IM = "im";

    /**
     * 基础设施域
     */
    public static final String INFINITY = "infinity";

    /**
     * 订单域
     */
    public static final String ORDER = "order";

    /**
     * 采购域
     */
    public static final String PURCHASE = "pur";

    /**
     * 加盟(经销商)域
     */
    public static final String FRANCHISEE = "fos";

    /**
     * 供应商平台域
     */
    public static final String SUPPLIER = "srm";

    /**
     * 销售管理平台域
     */
    public static final String DMS = "dms";

    /**
     * 回传平台域
     */
    public static final String BOH = "boh";

    /**
     * WMS域
     */
    public static final String WMS = "wms";
}
