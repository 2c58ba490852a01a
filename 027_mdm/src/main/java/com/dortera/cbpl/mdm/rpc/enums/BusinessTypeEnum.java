/*
 * Enumerates business record kinds, each pairing an owning service domain with a backing table
 * name and a Chinese display label, all exposed through plain getters.
 */
package com.dortera.cbpl.mdm.rpc.enums;

public enum BusinessTypeEnum {

    /**
     * FRANCHISEE and SUB_FRANCHISEE share the fos domain and differ only by table.
     */
    FRANCHISEE("fos", "fos_franchisee", "主加盟商"),

    SUB_FRANCHISEE("fos", "fos_franchisee_sub", "子加盟商"),

    AREA("system", "sys_platform_area", "省市区"),

    STORE("support", "org_store", "门店");


    private final String domain;

    private final String tableName;

    private final String description;

    BusinessTypeEnum(String domain, String tableName, String description) {
        this.domain = domain;
        this.tableName = tableName;
        this.description = description;
    }

    public String getDomain() {
        return domain;
    }

    public String getTableName() {
        return tableName;
    }

    public String getDescription() {
        return description;
    }

}
