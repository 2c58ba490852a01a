/*
 * Tenant isolation strategies; NONE is the only constant defined here.
 */
package com.dortera.cbpl.common.constant;

/**
 * 多租户隔离策略：NONE 不按租户隔离
 */
public enum TenantIsolateStrategy {

    NONE
}
